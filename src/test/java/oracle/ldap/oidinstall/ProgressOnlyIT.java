package oracle.ldap.oidinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unboundid.ldap.sdk.LDAPConnection;

import org.junit.Test;

/**
 * /progressonly under Xvfb: it starts the server, configures it behind its progress dialog and
 * restarts it; a port already in use stops it first.
 */
public class ProgressOnlyIT
{
  @Test
  public void configuresBehindProgressDialogUnlessPortIsTaken() throws Exception
  {
    StandInHome oh = new StandInHome();
    int port = StandInHome.freePort();
    // /startOID makes the assistant start the server itself. Nothing here starts it, yet finally
    // still stops it.
    String[] args = {"/progressonly", "/config", "/startOID", "/subscribe",
                     "/orahome", oh.home.getPath(), "/oidport", "" + port,
                     "/oidsslport", "" + StandInHome.freePort()};
    try
    {
      assertEquals(oh.output, 0, oh.oidca(args));
      try (LDAPConnection c = StandInHome.ldap(port, "cn=orcladmin", "welcome"))
      {
        SilentConfigurationIT.assertDefaultSubscriber(c, "dc=example,dc=com");
      }

      // The server from the first run still holds the port, so the second run stops with status 1
      // before configuring anything.
      assertEquals(1, oh.oidca(args));
      assertTrue(oh.output, oh.output.contains("Port " + port + " is not available."));
    }
    finally
    {
      oh.stopDirectory();
    }
  }
}
