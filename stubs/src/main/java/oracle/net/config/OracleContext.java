// Stand-in for the directory naming configuration library: a context entry (cn=OracleContext)
// with its orclVersion and the containers under it.
package oracle.net.config;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

public class OracleContext
{
  Config config;
  String dn;

  OracleContext(Config config, String dn)
  {
    this.config = config;
    this.dn = dn;
  }

  public boolean exists() throws ConfigException
  {
    return read() != null;
  }

  /**
   * The orclVersion value, or null when the entry or the value is missing.
   */
  public String getVersion() throws ConfigException
  {
    Attributes attrs = read();
    if (attrs == null || attrs.get("orclVersion") == null)
      return null;
    try
    {
      return attrs.get("orclVersion").get().toString();
    }
    catch (NamingException ne)
    {
      throw new ConfigException(3, "Cannot read " + dn + ": " + ne);
    }
  }

  public boolean isUpToDate() throws ConfigException
  {
    return Config.isCurrent(getVersion());
  }

  /**
   * Sets orclVersion to the current version and creates the containers that are missing.
   */
  public void upgrade() throws ConfigException
  {
    ModificationItem[] mods = {
      new ModificationItem(DirContext.REPLACE_ATTRIBUTE,
                           new BasicAttribute("orclVersion", Config.CURRENT_VERSION))};
    try
    {
      config.getContext().modifyAttributes(dn, mods);
    }
    catch (NamingException ne)
    {
      throw new ConfigException(16, "Cannot upgrade " + dn + ": " + ne);
    }
    createContainers();
  }

  /**
   * Creates cn=Products, cn=Common,cn=Products and cn=pwdpolicyentry,cn=Common,cn=Products under
   * the context; existing ones are kept.
   */
  void createContainers() throws ConfigException
  {
    add("cn=Products," + dn, entry("Products", "orclContainer"));
    add("cn=Common,cn=Products," + dn, entry("Common", "orclContainer"));
    add("cn=pwdpolicyentry,cn=Common,cn=Products," + dn, entry("pwdpolicyentry", "pwdpolicy"));
  }

  /**
   * Attributes of a new entry: objectclass top and the one given, and the cn value.
   */
  static Attributes entry(String cn, String objectclass)
  {
    Attributes attrs = new BasicAttributes(true);
    Attribute oc = new BasicAttribute("objectclass", "top");
    oc.add(objectclass);
    attrs.put(oc);
    attrs.put("cn", cn);
    return attrs;
  }

  /**
   * Adds the entry; an existing entry is kept as it is.
   */
  void add(String entryDn, Attributes attrs) throws ConfigException
  {
    try
    {
      config.getContext().createSubcontext(entryDn, attrs).close();
    }
    catch (NameAlreadyBoundException e)
    {
      // kept as it is
    }
    catch (NamingException ne)
    {
      throw new ConfigException(16, "Cannot create " + entryDn + ": " + ne);
    }
  }

  /**
   * The entry's orclVersion attribute set, or null when the entry is missing.
   */
  private Attributes read() throws ConfigException
  {
    try
    {
      return config.getContext().getAttributes(dn, new String[] {"orclVersion"});
    }
    catch (NameNotFoundException e)
    {
      return null;
    }
    catch (NamingException ne)
    {
      throw new ConfigException(3, "Cannot read " + dn + ": " + ne);
    }
  }
}
