// Stand-in for the directory integration engine: runs one integration profile.
package oracle.ldap.odip.engine;

import java.io.File;
import java.io.IOException;

public class AgentThread extends Thread
{
  private Profile profile;

  public AgentThread(Profile profile)
  {
    this.profile = profile;
  }

  /**
   * Executes the profile once: its agent command, when it has one, runs through /bin/sh -c in the
   * directory named by the property oracle.ldap.odi.ohome (when set), and is waited for.
   */
  public void run()
  {
    if (profile.getCommand() == null)
      return;
    ProcessBuilder pb = new ProcessBuilder("/bin/sh", "-c", profile.getCommand());
    pb.inheritIO();
    String ohome = System.getProperty("oracle.ldap.odi.ohome");
    if (ohome != null)
      pb.directory(new File(ohome));
    try
    {
      int status = pb.start().waitFor();
      if (status != 0)
        System.err.println("Agent " + profile.getName() + " ended with status " + status);
    }
    catch (IOException | InterruptedException e)
    {
      System.err.println("Agent " + profile.getName() + " failed: " + e);
    }
  }
}
