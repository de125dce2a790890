// Stand-in for the directory utility library: the exception its helpers throw.
package oracle.ldap.util;

/**
 * Raised by the utility helpers, for example when a subscriber cannot be created.
 */
public class UtilException extends Exception
{
  UtilException(String message)
  {
    super(message);
  }
}
