/*
 * Reads one LDIF file holding an add, a modify and a delete record through LDIFReader, and checks
 * the JNDI forms that Utils makes of them. An add becomes Attributes, a modify becomes an ordered
 * Vector of ModificationItems, and a delete keeps just its DN. A second test runs a shell command
 * that writes a million bytes to each of stderr and stdout and exits 3. It expects execSecureCmd
 * and runUtility both to return false within the timeout rather than hang on full pipes.
 */
package oracle.ldap.oidinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

import oracle.ldap.util.LDIFReader;
import oracle.ldap.util.LDIFRecord;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The LDIF to JNDI conversions through which every LDIF file of the configuration is applied.
 */
public class UtilsTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void convertsAddModifyAndDeleteRecords() throws Exception
  {
    File desc = tmp.newFile("desc.txt");
    Files.writeString(desc.toPath(), "from a file");
    File ldif = tmp.newFile("changes.ldif");
    // The description value is the path of desc.txt. The converted attribute holds that file's
    // text with a newline added.
    Files.writeString(ldif.toPath(),
        "dn: cn=a,cn=oracle internet directory\n" +
        "objectclass: top\n" +
        "objectclass: orclContainer\n" +
        "description;lang-en: " + desc.getPath() + "\n" +
        "\n" +
        "dn: cn=a,cn=oracle internet directory\n" +
        "changetype: modify\n" +
        "add: cn\n" +
        "cn: b\n" +
        "-\n" +
        "delete: description\n" +
        "-\n" +
        "replace: orclversion\n" +
        "orclversion: 92000\n" +
        "-\n" +
        "\n" +
        "dn: cn=a,cn=oracle internet directory\n" +
        "changetype: delete\n");
    LDIFReader reader = new LDIFReader(ldif.getPath());

    LDIFRecord add = reader.nextRecord();
    // The reader gives add as 1, delete as 2 and modify as 3, as these three records show.
    assertEquals(1, add.getChangeType());
    Attributes attrs = Utils.convertLDIFToAttrs(add);
    // Looking up OBJECTCLASS in capitals finds both objectclass values.
    assertEquals(2, attrs.get("OBJECTCLASS").size());
    assertEquals("from a file\n", attrs.get("description").get());

    LDIFRecord modify = reader.nextRecord();
    assertEquals(3, modify.getChangeType());
    Vector mods = Utils.convertLDIFToMods(modify);
    // The three blocks separated by "-" become three items, in file order, each with its own
    // operation.
    assertEquals(3, mods.size());
    int[] ops = {DirContext.ADD_ATTRIBUTE, DirContext.REMOVE_ATTRIBUTE,
                 DirContext.REPLACE_ATTRIBUTE};
    for (int i = 0; i < ops.length; i++)
      assertEquals(ops[i], ((ModificationItem)mods.get(i)).getModificationOp());
    // The replace item carries the new orclversion value.
    assertEquals("92000", ((ModificationItem)mods.get(2)).getAttribute().get());

    LDIFRecord delete = reader.nextRecord();
    assertEquals(2, delete.getChangeType());
    assertEquals("cn=a,cn=oracle internet directory", delete.getDN());
    // Past the last record nextRecord returns null.
    assertNull(reader.nextRecord());
    reader.close();
  }

  @Test(timeout = 60000)
  public void runsUtilitiesWritingMoreThanAPipeHolds() throws Exception
  {
    // A Utils instance is built from freshly initialised options before its static run methods are
    // used.
    CmdlineArgs args = new CmdlineArgs();
    args.initArgs(args);
    new Utils(args);
    // A million bytes on each stream is more than a pipe buffer holds. A runner that waits for the
    // exit before draining both streams would block, and the 60-second timeout turns that into a
    // failure.
    String[] noisy = {"/bin/sh", "-c", "/usr/bin/head -c 1000000 /dev/zero >&2; " +
                      "/usr/bin/head -c 1000000 /dev/zero; exit 3"};

    // Exit status 3 makes both runners return false.
    assertFalse(Utils.execSecureCmd(noisy, new String[] {"pwd"}));
    assertFalse(Utils.runUtility(noisy, true));
  }
}
