// Stand-in for the directory naming configuration library: the directory server settings, the
// connection the library's other classes work through, and the ldap.ora file.
package oracle.net.config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class Config
{
  /**
   * The version of the schema and of the root context that this library writes; older
   * directories carry a lower one (90000, 81600).
   */
  public static final String CURRENT_VERSION = "92000";

  private String ohome;
  private String[] servers;
  private String directoryType;
  private String defaultContext;
  private DirContext ctx;

  /**
   * The authentication method and credentials are given again to bind().
   */
  public Config(String ohome, int authMethod, String[] creds)
  {
    this.ohome = ohome;
  }

  /**
   * Servers as "host:port:sslport".
   */
  public void setDirectoryServers(String[] servers)
  {
    this.servers = servers;
  }

  public void setDirectoryType(String type)
  {
    directoryType = type;
  }

  public void setDefaultOracleContext(String dn)
  {
    defaultContext = dn;
  }

  /**
   * Binds simply to the first server with creds {dn, password}; every method of the schema and
   * context classes uses this connection.
   */
  public void bind(int authMethod, String[] creds) throws ConfigException
  {
    if (servers == null || servers.length == 0)
      throw new ConfigException(1, "No directory server set");
    String[] parts = servers[0].split(":");
    Hashtable env = new Hashtable();
    env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
    env.put(Context.PROVIDER_URL, "ldap://" + parts[0] + ":" + parts[1]);
    env.put(Context.SECURITY_AUTHENTICATION, "simple");
    env.put(Context.SECURITY_PRINCIPAL, creds[0]);
    env.put(Context.SECURITY_CREDENTIALS, creds[1]);
    try
    {
      ctx = new InitialDirContext(env);
    }
    catch (NamingException ne)
    {
      throw new ConfigException(1, "Cannot bind to " + servers[0] + ": " + ne);
    }
  }

  /**
   * Writes <ohome>/network/admin/ldap.ora with the servers, the default context and the
   * directory type.
   */
  public void save() throws ConfigException
  {
    File dir = new File(new File(ohome, "network"), "admin");
    dir.mkdirs();
    File file = new File(dir, "ldap.ora");
    try
    {
      PrintWriter out = new PrintWriter(new FileWriter(file));
      out.println("DIRECTORY_SERVERS=(" + String.join(",", servers) + ")");
      out.println("DEFAULT_ADMIN_CONTEXT=\"" + defaultContext + "\"");
      out.println("DIRECTORY_SERVER_TYPE=" + directoryType);
      out.close();
      if (out.checkError())
        throw new IOException("write error");
    }
    catch (IOException ioe)
    {
      throw new ConfigException(2, "Cannot write " + file + ": " + ioe.getMessage());
    }
  }

  /**
   * The connection made by bind().
   */
  DirContext getContext() throws ConfigException
  {
    if (ctx == null)
      throw new ConfigException(1, "Not bound to a directory server");
    return ctx;
  }

  String getDirectoryType()
  {
    return directoryType;
  }

  /**
   * True when version is a number at least CURRENT_VERSION.
   */
  static boolean isCurrent(String version)
  {
    if (version == null)
      return false;
    try
    {
      return Integer.parseInt(version.trim()) >= Integer.parseInt(CURRENT_VERSION);
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }
}
