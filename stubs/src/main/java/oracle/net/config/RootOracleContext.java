// Stand-in for the directory naming configuration library: the root context cn=OracleContext.
package oracle.net.config;

import javax.naming.directory.Attributes;

public class RootOracleContext extends OracleContext
{
  public RootOracleContext(Config config)
  {
    super(config, "cn=OracleContext");
  }

  /**
   * Makes cn=OracleContext (objectclass orclRootContext, orclVersion current) and its containers;
   * entries that exist already are kept.
   */
  public void create() throws ConfigException
  {
    Attributes attrs = entry("OracleContext", "orclContainer");
    attrs.get("objectclass").add("orclRootContext");
    attrs.put("orclVersion", Config.CURRENT_VERSION);
    add(dn, attrs);
    createContainers();
  }
}
