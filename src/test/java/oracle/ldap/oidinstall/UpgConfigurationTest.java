/*
 * Calls UpgConfiguration's private static substitute through reflection, passing a Vector of
 * alternating key and value entries. Each %key% in the text is replaced by its value, while a key
 * preceded by a backslash keeps its percent signs and loses the backslash.
 */
package oracle.ldap.oidinstall;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.util.Vector;

import org.junit.Test;

/**
 * The %key% substitution that writes the tablespace script from its template.
 */
public class UpgConfigurationTest
{
  @Test
  public void substitutesPairsAndKeepsEscapedKey() throws Exception
  {
    Method substitute = UpgConfiguration.class.getDeclaredMethod("substitute", String.class,
                                                                 Vector.class);
    // substitute is private, so it must be made accessible before invoke. The null target works
    // because the method is static.
    substitute.setAccessible(true);
    Vector pairs = new Vector();
    pairs.add("s_dbname");
    pairs.add("OIDDB");
    pairs.add("s_mountPoint");
    pairs.add("/oh/oradata");

    // Here %s_mountPoint%/%s_dbname% becomes /oh/oradata/OIDDB, and %s_dbname% with a single
    // backslash before it stays as %s_dbname% in the result.
    assertEquals("/oh/oradata/OIDDB/OIDDB.dbf %s_dbname%",
                 substitute.invoke(null, "%s_mountPoint%/%s_dbname%/%s_dbname%.dbf \\%s_dbname%",
                                   pairs));
  }
}
