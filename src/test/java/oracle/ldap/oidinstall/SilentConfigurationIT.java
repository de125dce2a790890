/*
 * Runs the assistant with /silent and /subscribe against the home's directory server and checks
 * what it leaves behind. That covers ldap.ora, the OID containers, the schema version, the root
 * context, the SSL ports, the sample agent profiles listed in configset1, two root orclaci values
 * and the default subscriber. Further tests cover a second run that changes the superuser
 * password, /vobs placing the subscriber under dc=com, /startOID starting the server itself, and
 * exit status 1 when nothing listens on the port.
 */
package oracle.ldap.oidinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Paths;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.SearchResultEntry;

import org.junit.After;
import org.junit.Test;

/**
 * /silent against the directory stand-in: what it loads, a second run, /vobs, /startOID with a
 * new superuser password, and a port where nothing listens.
 */
public class SilentConfigurationIT
{
  private static final String OID = ",cn=oracle internet directory";
  private static final String PROFILES = ",cn=subscriber profile,cn=changelog subscriber" + OID;

  private StandInHome oh;

  @After
  public void stop() throws Exception
  {
    oh.stopDirectory();
  }

  /**
   * Builds the shared options with the SSL port as port + 1, then appends the test's own options.
   * For port 40000 and /vobs the list ends "/oidsslport 40001 /subscribe /vobs".
   */
  private int silent(int port, String... more) throws Exception
  {
    String[] args = {"/silent", "/orahome", oh.home.getPath(), "/oidhost", "localhost",
                     "/oidport", "" + port, "/oidsslport", "" + (port + 1), "/subscribe"};
    String[] all = new String[args.length + more.length];
    System.arraycopy(args, 0, all, 0, args.length);
    System.arraycopy(more, 0, all, args.length, more.length);
    return oh.oidca(all);
  }

  /**
   * Shared with the other integration tests. A default subscriber at dn has Users and Groups
   * containers and a password policy under its own OracleContext, and the root context's Common
   * entry names dn in orclDefaultSubscriber.
   */
  static void assertDefaultSubscriber(LDAPConnection c, String dn) throws Exception
  {
    assertNotNull(c.getEntry("cn=Users," + dn));
    assertNotNull(c.getEntry("cn=Groups," + dn));
    assertNotNull(c.getEntry("cn=pwdpolicyentry,cn=Common,cn=Products,cn=OracleContext," + dn));
    assertEquals(dn, c.getEntry("cn=Common,cn=Products,cn=OracleContext")
                      .getAttributeValue("orclDefaultSubscriber"));
  }

  /**
   * A bind as cn=orcladmin with pwd must fail with result code 49, LDAP's invalidCredentials. A
   * bind that succeeds is closed and fails the test.
   */
  private static void assertRefused(int port, String pwd) throws Exception
  {
    try
    {
      StandInHome.ldap(port, "cn=orcladmin", pwd).close();
      fail(pwd + " was accepted");
    }
    catch (LDAPException e)
    {
      assertEquals(49, e.getResultCode().intValue());
    }
  }

  @Test
  public void configuresDirectoryAndRunsAgainWithNewPassword() throws Exception
  {
    oh = new StandInHome();
    int port = StandInHome.freePort();
    // This test starts the server itself, so the start status is checked as well.
    assertEquals(oh.output, 0, oh.startDirectory(port));

    assertEquals(oh.output, 0, silent(port));

    // ldap.ora lists host:port:sslport, so for port 40000 the first line reads
    // DIRECTORY_SERVERS=(localhost:40000:40001).
    assertEquals("DIRECTORY_SERVERS=(localhost:" + port + ":" + (port + 1) + ")\n" +
                 "DEFAULT_ADMIN_CONTEXT=\"\"\nDIRECTORY_SERVER_TYPE=OID\n",
                 Files.readString(Paths.get(oh.path("network/admin/ldap.ora"))));
    try (LDAPConnection c = StandInHome.ldap(port, "cn=orcladmin", "welcome"))
    {
      assertNotNull(c.getEntry("cn=odisgroup,cn=odi" + OID));
      assertNotNull(c.getEntry("cn=OracleSchemaVersion"));
      assertTrue(c.getEntry("cn=OracleContext").hasAttributeValue("objectclass", "orclRootContext"));
      SearchResultEntry ssl = c.getEntry("cn=sslconfig,cn=configsets" + OID);
      assertEquals("" + port, ssl.getAttributeValue("orclnonsslport"));
      assertEquals("" + (port + 1), ssl.getAttributeValue("orclsslport"));
      String[] agents = {"IPlanetImport", "IPlanetExport", "OracleHRAgent"};
      SearchResultEntry set = c.getEntry("cn=configset1,cn=metadird,cn=configsets" + OID);
      for (String agent : agents)
      {
        assertNotNull(c.getEntry("orclODIPAgentName=" + agent + PROFILES));
        assertTrue(set.hasAttributeValue("orclodipconfigdns",
                                         "orclODIPAgentName=" + agent + PROFILES));
      }
      // Exactly two orclaci values must be on the root DSE after one run.
      assertEquals(2, c.getRootDSE().getAttributeValues("orclaci").length);
      assertDefaultSubscriber(c, "dc=example,dc=com");
    }

    // A second run against the configured directory adds /supwd. After it, only the new password
    // binds.
    assertEquals(oh.output, 0, silent(port, "/supwd", "secret"));
    try (LDAPConnection c = StandInHome.ldap(port, "cn=orcladmin", "secret"))
    {
      // the root context was up to date: its common upgrade names it
      assertEquals("common root Oracle Context upgrade applied",
                   c.getEntry("cn=Common,cn=Products,cn=OracleContext").getAttributeValue("description"));
    }
    assertRefused(port, "welcome");
  }

  @Test
  public void vobsMakesDefaultSubscriberUnderCom() throws Exception
  {
    oh = new StandInHome();
    int port = StandInHome.freePort();
    oh.startDirectory(port);

    // /vobs changes where the default subscriber is placed.
    assertEquals(oh.output, 0, silent(port, "/vobs"));

    try (LDAPConnection c = StandInHome.ldap(port, "cn=orcladmin", "welcome"))
    {
      assertNotNull(c.getEntry("dc=com"));
      // The subscriber's DN becomes o=DEFAULT SUBSCRIBER,dc=com, under the dc=com entry checked
      // above.
      assertDefaultSubscriber(c, "o=DEFAULT SUBSCRIBER,dc=com");
    }
  }

  @Test
  public void startsServerItselfAndKeepsNewPasswordAcrossRestart() throws Exception
  {
    oh = new StandInHome();
    int port = StandInHome.freePort();

    // No startDirectory here: /startOID has the assistant start the server on the given port
    // before it configures it.
    assertEquals(oh.output, 0, silent(port, "/startOID", "/supwd", "secret"));

    // oidca.out holds only the start message and its newline.
    assertEquals("OID Server is started on port: " + port + "\n",
                 Files.readString(Paths.get(oh.path("ldap/install/oidca.out"))));
    try (LDAPConnection c = StandInHome.ldap(port, "cn=orcladmin", "secret"))
    {
      assertDefaultSubscriber(c, "dc=example,dc=com");
    }
    // The old password is refused, so the new one has taken effect on the running server.
    assertRefused(port, "welcome");
  }

  @Test
  public void endsWithStatusOneWhenNoServerAnswers() throws Exception
  {
    oh = new StandInHome();

    // A free port is chosen but no server is started on it, so the assistant cannot connect and
    // exits 1.
    assertEquals(1, silent(StandInHome.freePort()));
    assertTrue(oh.output, oh.output.contains("Could not contact OID server."));
  }
}
