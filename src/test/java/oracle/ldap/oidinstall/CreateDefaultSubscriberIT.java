/*
 * Runs /createDefaultSubscriber against a directory that a /silent run has already configured,
 * first with /subscriberDN and then without it. The first run must build the subscriber's Users,
 * Groups and password-policy entries and make it the default. The second run still exits 0, but it
 * prints usage and an error that names NO_VALUE as the subscriber. The directory is stopped in
 * finally whatever the assertions do.
 */
package oracle.ldap.oidinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unboundid.ldap.sdk.LDAPConnection;

import org.junit.Test;

/**
 * /createDefaultSubscriber on a configured directory, and without /subscriberDN.
 */
public class CreateDefaultSubscriberIT
{
  @Test
  public void createsDefaultSubscriberAndReportsMissingDN() throws Exception
  {
    StandInHome oh = new StandInHome();
    int port = StandInHome.freePort();
    oh.startDirectory(port);
    try
    {
      String[] server = {"/orahome", oh.home.getPath(), "/oidhost", "localhost",
                         "/oidport", "" + port, "/oidsslport", "" + (port + 1)};
      // /silent goes first, so the shared server options are copied one slot to the right.
      String[] silent = new String[server.length + 1];
      silent[0] = "/silent";
      System.arraycopy(server, 0, silent, 1, server.length);
      // The configuration must succeed, or the subscriber mode has no Oracle Context to build
      // under.
      assertEquals(oh.output, 0, oh.oidca(silent));

      assertEquals(0, oh.oidca("/createDefaultSubscriber", "/orahome", oh.home.getPath(),
                               "/host", "localhost", "/port", "" + port, "/userDN", "cn=orcladmin",
                               "/userPwd", "welcome", "/subscriberDN", "o=acme,dc=com"));
      assertTrue(oh.output, !oh.output.contains("Cannot create subscriber"));
      try (LDAPConnection c = StandInHome.ldap(port, "cn=orcladmin", "welcome"))
      {
        SilentConfigurationIT.assertDefaultSubscriber(c, "o=acme,dc=com");
      }

      // No /subscriberDN this time: the exit status is still 0, so the failure shows only in the
      // output.
      assertEquals(0, oh.oidca("/createDefaultSubscriber", "/orahome", oh.home.getPath(),
                               "/host", "localhost", "/port", "" + port, "/userDN", "cn=orcladmin",
                               "/userPwd", "welcome"));
      assertTrue(oh.output, oh.output.contains("Usage:"));
      // With no subscriber DN given, the message names NO_VALUE where the DN would stand.
      assertTrue(oh.output, oh.output.contains("Cannot create subscriber under NO_VALUE"));
    }
    finally
    {
      oh.stopDirectory();
    }
  }
}
