// Stand-in for the instance registry library: looks database instances up in the oratab.
package oracle.sysman.assistants.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The oratab is the file named by the environment variable ORATAB, else /etc/oratab. Its lines
 * read "sid:ohome:flag"; blank lines and lines starting with # are skipped.
 */
public class InstanceEntryManipulator
{
  private String ohome;

  InstanceEntryManipulator(String ohome)
  {
    this.ohome = ohome;
  }

  /**
   * True when a line registers sid under this Oracle home (both compared as written).
   */
  public boolean isSIDPresent(String sid) throws InstanceAccessException
  {
    String oratab = System.getenv("ORATAB");
    if (oratab == null)
      oratab = "/etc/oratab";
    try
    {
      BufferedReader in = new BufferedReader(new FileReader(oratab));
      try
      {
        String line;
        while ((line = in.readLine()) != null)
        {
          line = line.trim();
          if (line.length() == 0 || line.startsWith("#"))
            continue;
          String[] fields = line.split(":");
          if (fields.length > 1 && fields[0].equals(sid) && fields[1].equals(ohome))
            return true;
        }
        return false;
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException ioe)
    {
      throw new InstanceAccessException("Cannot read " + oratab + ": " + ioe.getMessage());
    }
  }
}
