/*
 * Runs /dbca together with /silent against the home's directory server. It checks that the OIDDB
 * files appear under oradata, that /etc/oratab gains an OIDDB line for this home, and that the
 * default subscriber is created. It then replaces launch.exe with a script that exits 3 and
 * expects the run to still exit 0, report the DBCA failure and go on to create the root Oracle
 * Context. /etc/oratab's earlier bytes are saved and written back in finally, or the file is
 * deleted if it did not exist.
 */
package oracle.ldap.oidinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import com.unboundid.ldap.sdk.LDAPConnection;

import org.junit.Test;

/**
 * /dbca before the silent configuration: the database is created and registered, and a failing
 * creation tool is reported without stopping the configuration.
 */
public class DbcaIT
{
  // launch.exe runs with the assistant's own environment, which names no ORATAB
  private static final File ORATAB = new File("/etc/oratab");

  /**
   * Both runs use these same options, so launch.exe is the only thing that differs between them.
   */
  private int dbcaAndSilent(StandInHome oh, int port) throws Exception
  {
    return oh.oidca("/dbca", "/orasid", "OIDDB", "/orahome", oh.home.getPath(), "/silent",
                    "/oidhost", "localhost", "/oidport", "" + port, "/subscribe");
  }

  @Test
  public void createsDatabaseThenConfiguresAndGoesOnWhenCreationFails() throws Exception
  {
    StandInHome oh = new StandInHome();
    int port = StandInHome.freePort();
    oh.startDirectory(port);
    // null records that the file did not exist, so that finally deletes it rather than writing it
    // back.
    byte[] oratab = ORATAB.exists() ? Files.readAllBytes(ORATAB.toPath()) : null;
    try
    {
      assertEquals(oh.output, 0, dbcaAndSilent(oh, port));

      assertTrue(new File(oh.path("oradata/OIDDB/OIDDB.mv.db")).exists());
      assertTrue(Files.readString(ORATAB.toPath()).contains("OIDDB:" + oh.home + ":N"));
      try (LDAPConnection c = StandInHome.ldap(port, "cn=orcladmin", "welcome"))
      {
        SilentConfigurationIT.assertDefaultSubscriber(c, "dc=example,dc=com");
      }

      // The script ignores its arguments and exits 3, so the database creation step fails.
      Files.writeString(new File(oh.path("bin/launch.exe")).toPath(), "#!/bin/sh\nexit 3\n");
      assertEquals(oh.output, 0, dbcaAndSilent(oh, port));
      assertTrue(oh.output, oh.output.contains("DBCA Failed"));
      assertTrue(oh.output, oh.output.contains("Creating Root Oracle Context"));
    }
    finally
    {
      oh.stopDirectory();
      if (oratab == null)
        ORATAB.delete();
      else
        Files.write(ORATAB.toPath(), oratab);
    }
  }
}
