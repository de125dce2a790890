// Stand-in for the directory utility library: creating a subscriber (a naming-context entry with
// its own context, users and groups) and making it the default one.
package oracle.ldap.util;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.ldap.LdapName;

import oracle.net.config.Config;

/**
 * The name is a DN (it has "=") or a dotted domain ("example.com" is dc=example,dc=com).
 * Entries that exist already are kept, so running a creation twice passes.
 */
public class SubscriberCreation
{
  private String dn;

  public SubscriberCreation(String name)
  {
    if (name.indexOf('=') >= 0)
    {
      dn = name.trim();
    }
    else
    {
      String[] labels = name.split("\\.");
      dn = "";
      for (int i = 0; i < labels.length; i++)
      {
        if (labels[i].trim().length() == 0)
          continue;
        if (dn.length() > 0)
          dn = dn + ",";
        dn = dn + "dc=" + labels[i].trim();
      }
    }
  }

  /**
   * Creates the subscriber (and its missing parents) for an install and makes it the default.
   * The Oracle home is not needed by this stand-in.
   */
  public void createInstall(DirContext ctx, String ohome) throws UtilException
  {
    create(ctx, true);
  }

  /**
   * Creates the subscriber named by the user (and its missing parents) and makes it the default.
   */
  public void createDefault(DirContext ctx, String ohome) throws UtilException
  {
    create(ctx, true);
  }

  /**
   * As createDefault(ctx, ohome), but with create false the subscriber entry must exist already.
   */
  public void createDefault(DirContext ctx, String ohome, boolean create) throws UtilException
  {
    create(ctx, create);
  }

  private void create(DirContext ctx, boolean createEntry) throws UtilException
  {
    if (dn.length() == 0)
      throw new UtilException("No subscriber name given");
    String contextDn = "cn=OracleContext," + dn;
    try
    {
      LdapName name = new LdapName(dn);

      // an 81600 context cannot be taken over
      Attributes octx = read(ctx, contextDn, "orclVersion");
      if (octx != null && octx.get("orclVersion") != null
          && octx.get("orclVersion").contains("81600"))
        throw new UtilException(dn + " has an 81600 Oracle Context");

      // the subscriber entry, its parents first
      Attributes entry = read(ctx, dn, "objectclass");
      if (entry == null)
      {
        if (!createEntry)
          throw new UtilException("Subscriber " + dn + " does not exist");
        for (int i = 1; i < name.size(); i++)
        {
          LdapName parent = (LdapName) name.getPrefix(i);
          if (read(ctx, parent.toString(), "objectclass") == null)
            add(ctx, parent.toString(), rdnEntry(parent));
        }
        Attributes attrs = rdnEntry(name);
        attrs.get("objectclass").add("orclSubscriber");
        add(ctx, dn, attrs);
      }
      else if (!hasValue(entry.get("objectclass"), "orclSubscriber"))
      {
        ModificationItem[] mods = {
          new ModificationItem(DirContext.ADD_ATTRIBUTE,
                               new BasicAttribute("objectclass", "orclSubscriber"))};
        ctx.modifyAttributes(dn, mods);
      }

      // its context with the current version, and the containers
      if (octx == null)
      {
        Attributes attrs = container("OracleContext", "orclContext");
        attrs.put("orclVersion", Config.CURRENT_VERSION);
        add(ctx, contextDn, attrs);
      }
      else
      {
        ModificationItem[] mods = {
          new ModificationItem(DirContext.REPLACE_ATTRIBUTE,
                               new BasicAttribute("orclVersion", Config.CURRENT_VERSION))};
        ctx.modifyAttributes(contextDn, mods);
      }
      add(ctx, "cn=Products," + contextDn, container("Products", "orclContainer"));
      add(ctx, "cn=Common,cn=Products," + contextDn, container("Common", "orclContainer"));
      add(ctx, "cn=pwdpolicyentry,cn=Common,cn=Products," + contextDn,
          container("pwdpolicyentry", "pwdpolicy"));
      add(ctx, "cn=Users," + dn, container("Users", "orclContainer"));
      add(ctx, "cn=Groups," + dn, container("Groups", "orclContainer"));

      // the default subscriber, on the root context
      ModificationItem[] mods = {
        new ModificationItem(DirContext.REPLACE_ATTRIBUTE,
                             new BasicAttribute("orclDefaultSubscriber", dn))};
      ctx.modifyAttributes("cn=Common,cn=Products,cn=OracleContext", mods);
    }
    catch (NamingException ne)
    {
      throw new UtilException("Cannot create subscriber " + dn + ": " + ne);
    }
  }

  /**
   * Attributes of a new entry named by the last RDN of name: its RDN values and objectclass top
   * plus domain (dc), organization (o), organizationalUnit (ou) or country (c).
   */
  private static Attributes rdnEntry(LdapName name)
  {
    Attributes attrs = name.getRdn(name.size() - 1).toAttributes();
    Attribute oc = new BasicAttribute("objectclass", "top");
    String[] types = {"dc", "o", "ou", "c"};
    String[] classes = {"domain", "organization", "organizationalUnit", "country"};
    for (int i = 0; i < types.length; i++)
    {
      if (attrs.get(types[i]) != null)
        oc.add(classes[i]);
    }
    attrs.put(oc);
    return attrs;
  }

  private static Attributes container(String cn, String objectclass)
  {
    Attributes attrs = new BasicAttributes(true);
    Attribute oc = new BasicAttribute("objectclass", "top");
    oc.add(objectclass);
    attrs.put(oc);
    attrs.put("cn", cn);
    return attrs;
  }

  private static boolean hasValue(Attribute attr, String value) throws NamingException
  {
    if (attr == null)
      return false;
    for (int i = 0; i < attr.size(); i++)
    {
      if (attr.get(i).toString().equalsIgnoreCase(value))
        return true;
    }
    return false;
  }

  /**
   * The entry's attribute set for attrName, or null when the entry is missing.
   */
  private static Attributes read(DirContext ctx, String entryDn, String attrName)
    throws NamingException
  {
    try
    {
      return ctx.getAttributes(entryDn, new String[] {attrName});
    }
    catch (NameNotFoundException e)
    {
      return null;
    }
  }

  /**
   * Adds the entry; an existing one is kept.
   */
  private static void add(DirContext ctx, String entryDn, Attributes attrs) throws NamingException
  {
    try
    {
      ctx.createSubcontext(entryDn, attrs).close();
    }
    catch (NameAlreadyBoundException e)
    {
      // kept as it is
    }
  }
}
