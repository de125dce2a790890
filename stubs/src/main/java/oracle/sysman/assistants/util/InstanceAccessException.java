// Stand-in for the instance registry library: raised when the registry (oratab) cannot be read.
package oracle.sysman.assistants.util;

public class InstanceAccessException extends Exception
{
  InstanceAccessException(String message)
  {
    super(message);
  }
}
