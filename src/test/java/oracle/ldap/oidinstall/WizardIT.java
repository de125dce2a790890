/*
 * Drives the OiDCA wizard on a thread in this JVM, as a user would click through it. Pages are
 * found by title, text fields are filled and buttons clicked through the Swing event thread, and
 * alerts are read and closed. Each test first creates OIDDB and starts it on its own listener
 * port. The configure test goes from the menu through database information and credentials to the
 * end page. The upgrade test seeds old database rows and version 90000 directory entries, then
 * migrates them. Both tests make one step fail on purpose, check the alert, and retry. The @After
 * method stops the directory and kills the listener through its pid file.
 */
package oracle.ldap.oidinstall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.unboundid.ldap.sdk.LDAPConnection;

import oracle.ewt.alert.Alert;
import oracle.ewt.wizard.WizardDialog;

import org.junit.After;
import org.junit.Test;

/**
 * The wizard's configure and upgrade paths, driven in this JVM as a user clicks through them,
 * with the directory and database stand-ins of a home of their own.
 */
public class WizardIT
{
  /**
   * Every wizard page's title starts with this text, followed by the page label.
   */
  private static final String TITLE = "OID Configuration Assistant:";

  private StandInHome oh;
  /**
   * Listener port of the database, chosen in startDatabase.
   */
  private int dbPort;
  /**
   * Port the directory server is configured or started on.
   */
  private int port;

  @After
  public void stop() throws Exception
  {
    oh.stopDirectory();
    oh.exec(null, "/bin/sh", "-c", "kill $(cat " + oh.path("oradata/listener.pid") + ")");
  }

  /**
   * Creates a new home and runs launch.exe with the database assistant script to create OIDDB. It
   * then starts OIDDB through sqlplus with LSNR_PORT set, so that db() can reach it on dbPort.
   */
  private void startDatabase() throws Exception
  {
    oh = new StandInHome();
    String[] env = {"ORACLE_HOME", oh.home.getPath(), "ORACLE_SID", "OIDDB"};
    assertEquals(oh.output, 0, oh.exec(env, oh.path("bin/launch.exe"), oh.path("ldap/postcfg"),
                                       "OiDdbassist.cl"));
    dbPort = StandInHome.freePort();
    port = StandInHome.freePort();
    String[] listener = {"ORACLE_HOME", oh.home.getPath(), "ORACLE_SID", "OIDDB",
                         "LSNR_PORT", "" + dbPort};
    assertEquals(oh.output, 0, oh.exec(listener, "/bin/sh", "-c",
                                       "echo startup | " + oh.path("bin/sqlplus") + " /as sysdba"));
  }

  private Connection db(String user, String pwd) throws Exception
  {
    Class.forName("oracle.jdbc.OracleDriver");
    // Uses the thin driver to reach the listener port and the OIDDB SID.
    return DriverManager.getConnection("jdbc:oracle:thin:@localhost:" + dbPort + ":OIDDB", user,
                                       pwd);
  }

  private String query(String sql) throws Exception
  {
    // Runs sql as system and returns the first column of the first row, or null when there is no
    // row.
    try (Connection c = db("system", "manager"); ResultSet r = c.createStatement().executeQuery(sql))
    {
      return r.next() ? r.getString(1) : null;
    }
  }

  /**
   * start runs on its own thread, so the test can wait for the windows and act on them. The thread
   * is returned for close to join.
   */
  private Thread wizard(String... args)
  {
    Thread t = new Thread(() -> new OiDCA(args).start());
    t.start();
    return t;
  }

  /** Waits for the wizard to show the page with this label. */
  private static JDialog page(String label, int seconds) throws Exception
  {
    // Polls every 200 ms until the deadline. Only showing WizardDialogs count, and the title must
    // match exactly, so a disposed page or one with a longer label is passed over.
    for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end; )
    {
      for (Window w : Window.getWindows())
        if (w instanceof WizardDialog && w.isShowing() && (TITLE + label).equals(((JDialog)w).getTitle()))
          return (JDialog)w;
      Thread.sleep(200);
    }
    throw new AssertionError("the wizard did not show " + label);
  }

  /**
   * Collects showing components of the given type in depth-first page order, and looks inside
   * every showing container, including those that match. Hidden components and all their children
   * are skipped.
   */
  private static List showing(Container c, Class type)
  {
    List found = new ArrayList();
    for (Component child : c.getComponents())
    {
      if (!child.isShowing())
        continue;
      if (type.isInstance(child))
        found.add(child);
      if (child instanceof Container)
        found.addAll(showing((Container)child, type));
    }
    return found;
  }

  /** Fills the page's text fields in their order on the page; null leaves one as it is. */
  private static void fill(JDialog d, String... values) throws Exception
  {
    List fields = showing(d.getContentPane(), JTextField.class);
    // The counts must match, so a page with more or fewer fields than expected fails here instead
    // of filling the wrong one.
    assertEquals(values.length, fields.size());
    // The text is set on the event thread, and invokeAndWait returns only once every field is set.
    SwingUtilities.invokeAndWait(() -> {
      for (int i = 0; i < values.length; i++)
        if (values[i] != null)
          ((JTextField)fields.get(i)).setText(values[i]);
    });
  }

  /**
   * A button matches by its visible text or by its component name, and the first showing match is
   * clicked. doClick is queued with invokeLater, so the test thread does not wait on whatever the
   * click opens.
   */
  private static void click(Container c, String text) throws Exception
  {
    for (Object b : showing(c, AbstractButton.class))
      if (text.equals(((AbstractButton)b).getText()) || text.equals(((AbstractButton)b).getName()))
      {
        SwingUtilities.invokeLater(((AbstractButton)b)::doClick);
        return;
      }
    fail("no button " + text);
  }

  /** Waits for an alert, closes it and returns its message. */
  private static String alert() throws Exception
  {
    // Up to 300 polls 200 ms apart, about one minute.
    for (int i = 0; i < 300; i++)
    {
      for (Window w : Window.getWindows())
        if (w instanceof Alert && w.isShowing())
        {
          // The message is taken from the alert's first showing JTextArea before OK closes it.
          String text = ((JTextArea)showing((Container)w, JTextArea.class).get(0)).getText();
          click((Container)w, "OK");
          return text;
        }
      Thread.sleep(200);
    }
    throw new AssertionError("no alert");
  }

  private static void close(JDialog d, Thread wizard) throws Exception
  {
    // The page is disposed on the event thread, and the wizard thread then gets up to 10 seconds.
    // join returns after that even if the thread is still running.
    SwingUtilities.invokeAndWait(d::dispose);
    wizard.join(10000);
  }

  @Test
  public void configuresDatabaseAndDirectory() throws Exception
  {
    startDatabase();
    String[] home = {"/orahome", oh.home.getPath()};

    // With /config the wizard opens straight on Database Information. This run only checks that
    // and closes it.
    Thread t = wizard("/orahome", oh.home.getPath(), "/config");
    close(page("Database Information", 60), t);

    t = wizard(home);
    click(page("Welcome", 60), "Next");
    JDialog d = page("Menu", 30);
    click(d, "OID Configuration of a Database");
    click(d, "Next");
    d = page("Database Information", 30);
    // The second field gets a wrong value, which must bring up the error alert. The retry below
    // changes only that field, to manager.
    fill(d, "OIDDB", "wrong", "" + dbPort);
    click(d, "Next");
    assertEquals("Error in Database Information provided", alert());
    // The wizard stays on Database Information after the alert, and null keeps the first and third
    // fields as they were.
    page("Database Information", 5);
    fill(d, null, "manager", null);
    click(d, "Next");
    d = page("Oracle Internet Directory Credentials", 120);
    // After the database step the ODS catalog must be LOADED and the schema CREATED.
    assertEquals("LOADED", query("select status from ods.ds_version where component = 'CATALOG'"));
    assertEquals("CREATED", query("select status from ods.ds_version where component = 'SCHEMA'"));
    File ldapOra = new File(oh.path("network/admin/ldap.ora"));
    // Making ldap.ora a directory makes the next step fail with the alert below. Once it is
    // deleted, the same Next goes on.
    ldapOra.mkdirs();
    // Directory port and a fresh SSL port; the last two fields are left as they are.
    fill(d, "" + port, "" + StandInHome.freePort(), null, null);
    click(d, "Next");
    assertEquals("An error was encountered during the previous operation", alert());
    page("Oracle Internet Directory Credentials", 5);
    ldapOra.delete();
    click(d, "Next");
    // The configuration gets up to 300 seconds to reach the end page.
    d = page("End of OID Configuration", 300);

    try (LDAPConnection c = StandInHome.ldap(port, "cn=orcladmin", "welcome"))
    {
      SilentConfigurationIT.assertDefaultSubscriber(c, "dc=example,dc=com");
    }
    assertEquals("OID Server is started on port: " + port + "\n",
                 Files.readString(Paths.get(oh.path("ldap/install/oidca.out"))));
    close(d, t);
  }

  @Test
  public void upgradesDatabaseDirectoryAndUserData() throws Exception
  {
    startDatabase();
    // Registers OIDDB under /old/home, the old home that is later typed on the migration page.
    Files.writeString(StandInHome.ORATAB.toPath(), "OIDDB:/old/home:N\n",
                      java.nio.file.StandardOpenOption.APPEND);
    // Seeds user1's userpassword row in the old entry table, with the value given in hex. The LDAP
    // check at the end reads back what the migration made of it.
    try (Connection c = db("ods", "ods");
         PreparedStatement s = c.prepareStatement("insert into ods.old_entries values (?, ?, ?)"))
    {
      s.setString(1, "cn=user1,o=acme,dc=com");
      s.setString(2, "userpassword");
      s.setString(3, "7b5348417d6f6c64");
      s.executeUpdate();
    }
    // The directory is started before the wizard and filled as an older release: schema and root
    // context at version 90000, a password policy under the OID container, and the acme subscriber
    // with user1.
    oh.startDirectory(port);
    try (LDAPConnection c = StandInHome.ldap(port, "cn=orcladmin", "welcome"))
    {
      c.add("dn: cn=OracleSchemaVersion", "objectclass: orclSchemaVersion",
            "orclProductVersion: 90000");
      c.add("dn: cn=OracleContext", "objectclass: orclRootContext", "orclVersion: 90000");
      c.add("dn: cn=Products,cn=OracleContext", "objectclass: orclContainer");
      c.add("dn: cn=Common,cn=Products,cn=OracleContext", "objectclass: orclContainer");
      c.add("dn: cn=pwdpolicyentry,cn=oracle internet directory", "objectclass: pwdpolicy",
            "pwdmaxage: 5184000");
      c.add("dn: dc=com", "objectclass: domain");
      c.add("dn: o=acme,dc=com", "objectclass: organization");
      c.add("dn: cn=user1,o=acme,dc=com", "objectclass: person", "sn: one", "userpassword: x");
    }

    // /upgrade opens the wizard on Database Migration. This run only checks that and closes it.
    Thread t = wizard("/orahome", oh.home.getPath(), "/upgrade");
    close(page("Database Migration", 60), t);

    t = wizard("/orahome", oh.home.getPath());
    click(page("Welcome", 60), "Next");
    // The menu's default choice is kept, and it leads to Database Migration.
    click(page("Menu", 30), "Next");
    JDialog d = page("Database Migration", 30);
    // Six fields in page order: OIDDB, the system password, the ODS password, the old home from
    // oratab, the listener port, and OIDDB again.
    fill(d, "OIDDB", "manager", "ods", "/old/home", "" + dbPort, "OIDDB");
    click(d, "Next");
    click(page("Upgrade", 60), "Next");
    d = page("Oracle Internet Directory Credentials", 120);
    assertEquals("UPGRADED", query("select status from ods.ds_version where component = 'SCHEMA'"));
    // The tablespace script is written from its template with this home's oradata path and OIDDB
    // filled in.
    assertTrue(Files.readString(Paths.get(oh.path("ldap/admin/oiducret.sql")))
                    .contains(oh.path("oradata") + "/OIDDB/attrstore.dbf', '2M', '1M'"));
    File ldapOra = new File(oh.path("network/admin/ldap.ora"));
    ldapOra.mkdirs();
    fill(d, "" + port, "" + StandInHome.freePort(), null, null);
    click(d, "Next");
    // The same ldap.ora directory makes this step fail, with Upgrade failed.
    assertEquals("Upgrade failed", alert());
    page("Oracle Internet Directory Credentials", 5);
    ldapOra.delete();
    click(d, "Next");
    d = page("Upgrading Subscriber", 300);
    // A subscriber that does not exist is refused with an alert. The page stays open, so the right
    // DN goes into the same field.
    fill(d, "o=nosuch,dc=com");
    click(d, "Next");
    assertEquals("Invalid domain name specified", alert());
    fill(d, "o=acme,dc=com");
    click(d, "Next");
    click(page("User Data Migration", 60), "Next");
    d = page("End of OID Configuration", 300);
    close(d, t);

    try (LDAPConnection c = StandInHome.ldap(port, "cn=orcladmin", "welcome"))
    {
      assertEquals("92000", c.getEntry("cn=OracleSchemaVersion").getAttributeValue("orclProductVersion"));
      assertEquals("92000", c.getEntry("cn=OracleContext").getAttributeValue("orclVersion"));
      // The password policy has moved from the OID container to the root and the acme Oracle
      // Contexts, and each keeps its pwdmaxage of 5184000.
      assertNull(c.getEntry("cn=pwdpolicyentry,cn=oracle internet directory"));
      for (String context : new String[] {"cn=OracleContext", "cn=OracleContext,o=acme,dc=com"})
        assertEquals("5184000", c.getEntry("cn=pwdpolicyentry,cn=Common,cn=Products," + context)
                                 .getAttributeValue("pwdmaxage"));
      SilentConfigurationIT.assertDefaultSubscriber(c, "o=acme,dc=com");
      assertArrayEquals("{SHA}old".getBytes(), c.getEntry("cn=user1,o=acme,dc=com")
                                                .getAttributeValueBytes("userpassword"));
    }

    // a database of this home and an ODS password of its own: the SQL upgrade runs at once
    try (Connection c = db("system", "manager"))
    {
      // Changes the ODS password, so the run below must use the value typed on its page.
      c.createStatement().execute("alter user ods set password 'secret'");
    }
    t = wizard("/orahome", oh.home.getPath(), "/upgrade");
    d = page("Database Migration", 60);
    // The old home here differs from the one in oratab, and the wizard goes from migration
    // straight to the credentials page, without the Upgrade page.
    fill(d, "OIDDB", "manager", "secret", "/other/home", "" + dbPort, "OIDDB");
    click(d, "Next");
    close(page("Oracle Internet Directory Credentials", 120), t);
    // The bind as ods with secret must still succeed after the run.
    db("ods", "secret").close();
  }
}
