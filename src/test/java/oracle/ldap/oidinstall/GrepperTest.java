package oracle.ldap.oidinstall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The error scan that decides whether the SQL upgrade of a database failed.
 */
public class GrepperTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Writes the text to a fresh temporary file and returns that file's path.
   */
  private String log(String text) throws Exception
  {
    File f = tmp.newFile();
    Files.writeString(f.toPath(), text);
    return f.getPath();
  }

  @Test
  public void findsAnyTokenAndReportsNoMatch() throws Exception
  {
    String file = log("ORA-01034: ORACLE not available\n");
    Grepper grepper = new Grepper();

    // Any single token found in the file is enough for a match.
    assertTrue(grepper.grep(new String[] {"19510", "01034"}, file, false));
    assertFalse(grepper.grep(new String[] {"01552", "27072"}, file, false));
    // A missing file gives false, not an exception.
    assertFalse(grepper.grep(new String[] {"01034"}, file + ".missing", false));
  }

  @Test
  public void findsMatchStartingInsidePartialOne() throws Exception
  {
    // The partial "0" breaks off at the next '0', which must start the real match.
    assertTrue(new Grepper().grep(new String[] {"01034"}, log("ORA-001034\n"), false));
  }
}
