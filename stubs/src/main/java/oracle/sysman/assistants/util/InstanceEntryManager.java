// Stand-in for the instance registry library: hands out the registry view of one Oracle home.
package oracle.sysman.assistants.util;

public class InstanceEntryManager
{
  public static InstanceEntryManipulator getInstanceEntryManipulator(String ohome)
  {
    return new InstanceEntryManipulator(ohome);
  }
}
