// Stand-in for the database vendor's thin JDBC driver: serves jdbc:oracle:thin:@host:port:sid URLs
// from the stand-in database, an H2 database per SID on the home's H2 TCP server.
package oracle.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A java.sql.Driver, registered when the class is loaded. For jdbc:oracle:thin:@host:port:sid it
 * opens the database of that SID on the H2 TCP server at host:port, in H2's Oracle mode.
 */
public class OracleDriver implements Driver
{
  /** host, port and SID of a thin URL */
  private static final Pattern URL =
    Pattern.compile("jdbc:oracle:thin:@([^:/]+):(\\d+):(\\w+)");

  /** an anonymous block that assigns a function's result: BEGIN ? := pkg.fn; END; */
  private static final Pattern CALL_BLOCK =
    Pattern.compile("\\s*BEGIN\\s+\\?\\s*:=\\s*([^;]+?)\\s*;\\s*END\\s*;\\s*",
                    Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

  static
  {
    try
    {
      DriverManager.registerDriver(new OracleDriver());
    }
    catch (SQLException e)
    {
      throw new ExceptionInInitializerError(e);
    }
  }

  public boolean acceptsURL(String url)
  {
    // Only the host:port:sid form is accepted here; the vendor's thin driver also takes
    // //host:port/service URLs and connect descriptors.
    return url != null && URL.matcher(url).matches();
  }

  /**
   * Opens the SID's database, with the user and password in info; null for a URL of another
   * driver.
   */
  public Connection connect(String url, Properties info) throws SQLException
  {
    if (!acceptsURL(url))
      return null;
    Matcher m = URL.matcher(url);
    m.matches();
    // The server's base directory is the home's oradata; the SID's database is <SID>/<SID> there.
    String h2url = "jdbc:h2:tcp://" + m.group(1) + ":" + m.group(2) + "/" + m.group(3) + "/" +
                   m.group(3) + ";MODE=Oracle;NON_KEYWORDS=VALUE";
    return wrap(DriverManager.getConnection(h2url, info));
  }

  /**
   * Passes every call through to the H2 connection, except that prepareCall turns an anonymous
   * block "BEGIN ? := pkg.fn; END;" into the call escape "{? = call pkg.fn()}".
   */
  private static Connection wrap(final Connection conn)
  {
    InvocationHandler handler = new InvocationHandler()
    {
      public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
      {
        if (method.getName().equals("prepareCall"))
        {
          Matcher m = CALL_BLOCK.matcher((String) args[0]);
          if (m.matches())
          {
            String fn = m.group(1);
            // The vendor's driver runs such PL/SQL blocks as given; H2 needs the call escape
            // instead.
            args[0] = "{? = call " + fn + (fn.indexOf('(') < 0 ? "()" : "") + "}";
          }
        }
        try
        {
          return method.invoke(conn, args);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
      }
    };
    return (Connection) Proxy.newProxyInstance(OracleDriver.class.getClassLoader(),
                                               new Class[] { Connection.class }, handler);
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion()
  {
    return 1;
  }

  public int getMinorVersion()
  {
    return 0;
  }

  public boolean jdbcCompliant()
  {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException();
  }
}
