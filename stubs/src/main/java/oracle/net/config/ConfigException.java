// Stand-in for the directory naming configuration library: its exception, with an error number.
package oracle.net.config;

/**
 * errno: 1 no bind to the directory server, 2 ldap.ora not written, 3 directory read failed,
 * 16 directory update failed (entries of the schema version or the root context).
 */
public class ConfigException extends Exception
{
  public int errno;

  ConfigException(int errno, String message)
  {
    super(message);
    this.errno = errno;
  }
}
