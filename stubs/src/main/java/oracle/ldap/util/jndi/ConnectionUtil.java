// Stand-in for the directory utility library: opening a directory connection through JNDI.
package oracle.ldap.util.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.ldap.InitialLdapContext;

public class ConnectionUtil
{
  /**
   * A context bound simply as dn/pwd to ldap://host:port; NamingException when the server cannot
   * be reached or refuses the bind.
   */
  public static InitialLdapContext getDefaultDirCtx(String host, String port, String dn, String pwd)
    throws NamingException
  {
    Hashtable env = new Hashtable();
    env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
    env.put(Context.PROVIDER_URL, "ldap://" + host + ":" + port);
    env.put(Context.SECURITY_AUTHENTICATION, "simple");
    env.put(Context.SECURITY_PRINCIPAL, dn);
    env.put(Context.SECURITY_CREDENTIALS, pwd);
    return new InitialLdapContext(env, null);
  }
}
