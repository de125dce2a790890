// Stand-in for the directory integration engine: registers the integration server in the
// directory.
package oracle.ldap.odip.engine;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

/**
 * The integration server's own entry is cn=odisrv under the root context cn=OracleContext.
 */
public class OdiReg
{
  private static final String DN = "cn=odisrv,cn=OracleContext";

  private DirContext ctx;
  private String ohome;

  public OdiReg()
  {
  }

  public void setDIPCtx(DirContext ctx)
  {
    this.ctx = ctx;
  }

  /**
   * The Oracle home of the integration server; the entry written here does not depend on it.
   */
  public void setOH(String ohome)
  {
    this.ohome = ohome;
  }

  /**
   * Creates the server's entry with this password, or sets the password of the existing entry.
   * A failure is printed.
   */
  public void registerDIP(String pwd)
  {
    try
    {
      Attributes attrs = new BasicAttributes(true);
      Attribute oc = new BasicAttribute("objectclass", "top");
      oc.add("orclApplicationEntity");
      attrs.put(oc);
      attrs.put("cn", "odisrv");
      attrs.put("userpassword", pwd);
      try
      {
        ctx.createSubcontext(DN, attrs).close();
      }
      catch (NameAlreadyBoundException e)
      {
        ModificationItem[] mods = {
          new ModificationItem(DirContext.REPLACE_ATTRIBUTE,
                               new BasicAttribute("userpassword", pwd))};
        ctx.modifyAttributes(DN, mods);
      }
    }
    catch (NamingException ne)
    {
      System.err.println("Cannot register the integration server " + DN + ": " + ne);
    }
  }
}
