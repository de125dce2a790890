/*
 * Runs DIPUpg as its own process with HOST, PORT, BINDDN and BINDPASS on a directory configured by
 * /silent. It must run the odiupgrade agent and then remove that agent's profile, leave odisgroup
 * with one member, and turn configset2 into an orclodisconfig set that lists OracleHRAgent. Run
 * with no arguments, it reports an initialisation error and still exits 0. A second test calls
 * configureNewProfiles directly through a JNDI context after loading odi.ldif. It checks that
 * configset1 lists the three sample agents both as loaded and after the set is recreated empty.
 */
package oracle.ldap.oidinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.naming.directory.DirContext;

import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.SearchResultEntry;

import oracle.ldap.util.Util;

import org.junit.Test;

/**
 * The integration profile upgrade on a configured directory, and configureNewProfiles with and
 * without an existing configset1.
 */
public class DIPUpgIT
{
  private static final String OID = ",cn=oracle internet directory";
  /**
   * DN suffix under which the integration agents' profiles are kept.
   */
  private static final String PROFILES = ",cn=subscriber profile,cn=changelog subscriber" + OID;
  /**
   * DN suffix of the metadird config sets.
   */
  private static final String CONFIGSETS = ",cn=metadird,cn=configsets" + OID;

  @Test
  public void upgradesProfilesAndConfigSets() throws Exception
  {
    StandInHome oh = new StandInHome();
    int port = StandInHome.freePort();
    oh.startDirectory(port);
    try
    {
      assertEquals(oh.output, 0, oh.oidca("/silent", "/orahome", oh.home.getPath(), "/oidhost",
                                          "localhost", "/oidport", "" + port));

      // The JVM running the tests also runs DIPUpg and the LDAPSearch tool, each from the built
      // jar.
      String java = System.getProperty("java.home") + "/bin/java";
      // the agent looks for its own profile while it runs
      Path profile = Paths.get(oh.path("ldap/install/odiupgrade.ldif"));
      // The agent command is rewritten to wait a second and then search for its own odiupgrade
      // profile, asking for no attributes with 1.1, and to append the result to odiupgrade.log.
      // The log read after the run proves that the profile existed while the agent ran, and the
      // null lookup below proves that it was removed afterwards.
      Files.writeString(profile, Files.readString(profile).replaceAll(
          "orclodipagentexecommand: .*", "orclodipagentexecommand: sleep 1; " + java + " -cp " +
          StandInHome.JAR + " com.unboundid.ldap.sdk.unboundidds.tools.LDAPSearch -p " + port +
          " -b 'orclodipAgentName=odiupgrade" + PROFILES + "' -s base '(objectclass=*)' 1.1" +
          " >> ldap/log/odiupgrade.log"));
      String[] dipupg = {java, "-cp", StandInHome.JAR.getPath(),
                         "oracle.ldap.oidinstall.DIPUpg", oh.home.getPath(), "HOST=localhost",
                         "PORT=" + port, "BINDDN=cn=orcladmin", "BINDPASS=welcome"};
      // A null env adds nothing but ORATAB to the child's environment.
      assertEquals(oh.output, 0, oh.exec(null, dipupg));
      assertFalse(oh.output, oh.output.contains("Error"));

      assertTrue(Files.readString(Paths.get(oh.path("ldap/log/odiupgrade.log")))
                      .contains("dn: orclodipAgentName=odiupgrade"));
      try (LDAPConnection c = StandInHome.ldap(port, "cn=orcladmin", "welcome"))
      {
        assertNull(c.getEntry("orclodipAgentName=odiupgrade" + PROFILES));
        // Exactly one uniquemember value must be left in odisgroup after the upgrade.
        assertEquals(1, c.getEntry("cn=odisgroup,cn=odi" + OID)
                         .getAttributeValues("uniquemember").length);
        SearchResultEntry set = c.getEntry("cn=configset2" + CONFIGSETS);
        assertTrue(set.hasAttributeValue("objectclass", "orclodisconfig"));
        assertEquals("0", set.getAttributeValue("orclodipconfigrefreshflag"));
        assertTrue(set.hasAttributeValue("orclodipconfigdns",
                                         "orclODIPAgentName=OracleHRAgent" + PROFILES));
      }

      // Without the home and connection arguments DIPUpg still exits 0, so only its output shows
      // the failure.
      assertEquals(0, oh.exec(null, java, "-cp", StandInHome.JAR.getPath(),
                              "oracle.ldap.oidinstall.DIPUpg"));
      assertTrue(oh.output, oh.output.contains("Error in Initialisation"));
    }
    finally
    {
      oh.stopDirectory();
    }
  }

  /**
   * Each of the three sample agents must have a profile entry and be listed in configset1's
   * orclodipconfigdns. The listed values are parsed into DN objects, and matching is done on those
   * rather than on the raw strings.
   */
  private static void assertListsSampleAgents(LDAPConnection c) throws Exception
  {
    // the values are DNs, written with other case and spacing than the profiles' own
    Set listed = new HashSet();
    for (String dn : c.getEntry("cn=configset1" + CONFIGSETS).getAttributeValues("orclodipconfigdns"))
      listed.add(new DN(dn));
    for (String agent : new String[] {"IPlanetImport", "IPlanetExport", "OracleHRAgent"})
    {
      assertTrue(c.getEntry("orclODIPAgentName=" + agent + PROFILES) != null);
      assertTrue(agent, listed.contains(new DN("orclODIPAgentName=" + agent + PROFILES)));
    }
  }

  @Test
  public void configureNewProfilesListsSampleAgents() throws Exception
  {
    StandInHome oh = new StandInHome();
    int port = StandInHome.freePort();
    oh.startDirectory(port);
    try (LDAPConnection c = StandInHome.ldap(port, "cn=orcladmin", "welcome"))
    {
      // configureNewProfiles takes a JNDI context, so a separate bind is opened next to the SDK
      // connection that does the checks.
      DirContext ctx = Utils.bind("localhost", port, "cn=orcladmin", "welcome");
      // odi.ldif is loaded with an empty Vector, giving the profiles and the configset1 entry that
      // the first call works on.
      Util.subAndLoadLdif(ctx, oh.path("ldap/admin/odi.ldif"), new Vector());

      new DIPUpg().configureNewProfiles(ctx, oh.home.getPath());
      assertListsSampleAgents(c);

      // configset1 is replaced by a bare entry with no orclodipconfigdns values, so the second
      // call has to add all three agents itself.
      c.delete("cn=configset1" + CONFIGSETS);
      c.add("dn: cn=configset1" + CONFIGSETS, "objectclass: orclodisconfig", "cn: configset1");
      new DIPUpg().configureNewProfiles(ctx, oh.home.getPath());
      assertListsSampleAgents(c);
      ctx.close();
    }
    finally
    {
      oh.stopDirectory();
    }
  }
}
