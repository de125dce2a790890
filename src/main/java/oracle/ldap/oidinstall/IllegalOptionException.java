/*
 * Checked Throwable subclass that only carries the given message text.
 */
package oracle.ldap.oidinstall;

class IllegalOptionException extends Throwable {
  IllegalOptionException(String mssg)  {    super(mssg);  }
}
