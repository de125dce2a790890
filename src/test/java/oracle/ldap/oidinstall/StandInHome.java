package oracle.ldap.oidinstall;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.unboundid.ldap.sdk.LDAPConnection;

/**
 * Test helper: a copy of stubs/oracle_home with the built jar in its lib/, the host given the
 * domain example.com, and the programs started as users start them.
 */
class StandInHome
{
  /**
   * These paths are absolute, so those handed to child processes do not depend on the child's
   * working directory.
   */
  static final File JAR = new File("target/oidca.jar").getAbsoluteFile();
  static final File HOSTS = new File("target/hosts").getAbsoluteFile();
  static final File ORATAB = new File("target/oratab").getAbsoluteFile();

  static
  {
    try
    {
      String host = new String(Files.readAllBytes(new File("/proc/sys/kernel/hostname").toPath())).trim();
      Files.writeString(HOSTS.toPath(), "127.0.0.1 vm.example.com " + host + " localhost\n");
      // read once, when the first name is looked up: before anything here looks one up
      System.setProperty("jdk.net.hosts.file", HOSTS.getPath());
    }
    catch (IOException e)
    {
      // If this fails, every later use of the class fails with NoClassDefFoundError.
      throw new ExceptionInInitializerError(e);
    }
  }

  final File home;
  /**
   * Holds the output of the last exec, with stdout and stderr merged, and is overwritten by each
   * call.
   */
  String output;

  StandInHome() throws Exception
  {
    home = Files.createTempDirectory("oh").toFile();
    // "/." copies the contents, hidden files included, and -a keeps modes, so the scripts under
    // bin stay executable.
    exec(null, "cp", "-a", new File("stubs/oracle_home").getAbsolutePath() + "/.", home.getPath());
    Files.copy(JAR.toPath(), new File(home, "lib/oidca.jar").toPath());
  }

  String path(String relative)
  {
    return new File(home, relative).getPath();
  }

  /**
   * Returns a port the OS reported unused; the socket is closed before returning, so nothing holds
   * the port afterwards.
   */
  static int freePort() throws IOException
  {
    try (ServerSocket s = new ServerSocket(0))
    {
      return s.getLocalPort();
    }
  }

  /** Runs a command with ORATAB and LSNR_PORT set as given; returns its exit status. */
  int exec(String[] env, String... cmd) throws Exception
  {
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    pb.environment().put("ORATAB", ORATAB.getPath());
    // env holds names and values in turn. An odd length throws ArrayIndexOutOfBoundsException.
    if (env != null)
      for (int i = 0; i < env.length; i += 2)
        pb.environment().put(env[i], env[i + 1]);
    Process p = pb.start();
    // Closing stdin gives a child that reads input an end of file instead of leaving it waiting.
    p.getOutputStream().close();
    // Output is read to its end before waiting, so a child that fills the pipe cannot block on it.
    output = new String(p.getInputStream().readAllBytes());
    if (!p.waitFor(10, TimeUnit.MINUTES))
      p.destroyForcibly();
    return p.exitValue();
  }

  /** Runs the configuration assistant as a user starts it. */
  int oidca(String... args) throws Exception
  {
    // The hosts file is also given to the child JVM, so it resolves names the same way as this
    // one.
    List cmd = new ArrayList(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                                           "-Djdk.net.hosts.file=" + HOSTS, "-jar", JAR.getPath()));
    cmd.addAll(Arrays.asList(args));
    return exec(null, (String[])cmd.toArray(new String[0]));
  }

  int oidctl(String... args) throws Exception
  {
    // Always instance 1 of oidldapd; startDirectory passes the port through flags.
    List cmd = new ArrayList(Arrays.asList(path("bin/oidctl"), "server=oidldapd", "instance=1"));
    cmd.addAll(Arrays.asList(args));
    return exec(null, (String[])cmd.toArray(new String[0]));
  }

  int startDirectory(int port) throws Exception
  {
    return oidctl("flags=-p " + port, "start");
  }

  void stopDirectory() throws Exception
  {
    oidctl("stop");
  }

  /**
   * Binds at once, so a refused password surfaces here as an LDAPException.
   */
  static LDAPConnection ldap(int port, String dn, String pwd) throws Exception
  {
    return new LDAPConnection("localhost", port, dn, pwd);
  }
}
