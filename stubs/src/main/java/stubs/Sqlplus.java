// Stand-in for the database's command-line client, bin/sqlplus: logs in ("/as sysdba", "/nolog",
// user/password) and runs the commands on standard input against the stand-in database.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Commands, one a line: startup, connect user/pwd (or connect / as sysdba), @script args (the
 * script's lines run as commands, &1, &2 ... replaced by the args; a leading ? in a file name is
 * the home), spool file / spool off, exit or quit. Other lines are SQL statements ending with ";"
 * (a "/" line runs an unfinished one); blank, "--" and REM lines are skipped. The first failing
 * login or statement prints its error and ends the run with a failure.
 */
public class Sqlplus
{
  private String oh;
  private String sid;
  /** the current connection; null when not connected */
  Connection conn;
  /** logged in as sysdba, possibly to an idle instance (conn null until startup) */
  private boolean sysdba;
  private boolean exited;
  private PrintWriter spool;

  Sqlplus(String oh, String sid)
  {
    this.oh = oh;
    this.sid = sid;
  }

  /** args[0] is the home, the rest the login; the commands come on standard input */
  public static void main(String[] args) throws IOException
  {
    String login = String.join(" ", java.util.Arrays.copyOfRange(args, 1, args.length));
    Sqlplus sqlplus = new Sqlplus(args[0], System.getenv("ORACLE_SID"));
    boolean ok = sqlplus.login(login.replace("\"", "")) &&
                 sqlplus.run(new BufferedReader(new InputStreamReader(System.in)), new String[0]);
    sqlplus.close();
    if (sqlplus.spool != null)
      sqlplus.spool.close();
    System.exit(ok ? 0 : 1);
  }

  /** "/nolog", "/ as sysdba" or "user/password" */
  private boolean login(String spec)
  {
    String plain = spec.replace(" ", "").toLowerCase();
    if (plain.equals("/nolog"))
      return true;
    close();
    try
    {
      if (sid == null || !sid.matches("\\w+"))
        throw new IOException("ORACLE_SID is not set to a database name");
      if (plain.equals("/assysdba"))
      {
        // reading the password file is the OS authentication; it fails without the database
        DbTools.sysdbaPassword(oh, sid);
        sysdba = true;
        if (!listenerRunning())
        {
          say("Connected to an idle instance.");
          return true;
        }
        conn = DbTools.connectSysdba(oh, sid);
      }
      else
      {
        int slash = spec.indexOf('/');
        if (slash < 0)
          throw new IOException("expected user/password");
        sysdba = false;
        conn = DbTools.connect(oh, sid, spec.substring(0, slash).trim(), spec.substring(slash + 1).trim());
      }
      say("Connected.");
      return true;
    }
    catch (Exception e)
    {
      say("ERROR: " + e.getMessage());
      return false;
    }
  }

  /** runs the command lines of in; false after the first failure */
  boolean run(BufferedReader in, String[] args) throws IOException
  {
    StringBuilder stmt = new StringBuilder();
    String line;
    while (!exited && (line = in.readLine()) != null)
    {
      for (int i = args.length; i >= 1; i--)
        line = line.replace("&" + i, args[i - 1]);
      line = line.trim();
      String lower = line.toLowerCase();
      if (line.equals("/") && stmt.length() > 0)
      {
        if (!execute(stmt.toString()))
          return false;
        stmt.setLength(0);
        continue;
      }
      if (line.isEmpty() || line.equals("/") || line.startsWith("--") ||
          lower.equals("rem") || lower.startsWith("rem "))
        continue;
      if (stmt.length() == 0 && isCommand(lower))
      {
        if (!command(line))
          return false;
        continue;
      }
      stmt.append(line).append('\n');
      if (line.endsWith(";"))
      {
        if (!execute(stmt.substring(0, stmt.lastIndexOf(";"))))
          return false;
        stmt.setLength(0);
      }
    }
    return true;
  }

  /** runs a script file with its arguments */
  boolean runScript(String path, String[] args) throws IOException
  {
    BufferedReader in;
    try
    {
      in = new BufferedReader(new FileReader(path));
    }
    catch (IOException e)
    {
      say("ERROR: cannot open " + path);
      return false;
    }
    boolean ok = run(in, args);
    in.close();
    return ok;
  }

  private static boolean isCommand(String lower)
  {
    String word = lower.split("[\\s;]", 2)[0];
    return lower.startsWith("@") || word.equals("exit") || word.equals("quit") ||
           word.equals("connect") || word.equals("conn") || word.equals("startup") ||
           word.equals("spool");
  }

  private boolean command(String line) throws IOException
  {
    if (line.endsWith(";"))
      line = line.substring(0, line.length() - 1).trim();
    if (line.startsWith("@"))
    {
      String[] words = line.substring(1).trim().split("\\s+");
      List args = new ArrayList();
      for (int i = 1; i < words.length; i++)
        args.add(words[i]);
      return runScript(file(words[0]), (String[]) args.toArray(new String[0]));
    }
    String[] words = line.split("\\s+", 2);
    String word = words[0].toLowerCase();
    String rest = words.length > 1 ? words[1].trim() : "";
    if (word.equals("exit") || word.equals("quit"))
    {
      exited = true;
      return true;
    }
    if (word.equals("connect") || word.equals("conn"))
      return login(rest);
    if (word.equals("startup"))
      return startup();
    // spool
    if (spool != null)
      spool.close();
    spool = null;
    if (!rest.equalsIgnoreCase("off"))
    {
      File f = new File(file(rest));
      if (f.getParentFile() != null)
        f.getParentFile().mkdirs();
      spool = new PrintWriter(new FileWriter(f), true);
    }
    return true;
  }

  /** a file name with a leading ? standing for the home */
  private String file(String name)
  {
    return name.startsWith("?") ? oh + name.substring(1) : name;
  }

  /**
   * Starts the home's database server unless it runs, then opens the SID's database as sysdba.
   */
  private boolean startup() throws IOException
  {
    if (!sysdba)
    {
      say("ERROR: startup needs a sysdba login");
      return false;
    }
    if (!DbTools.dbExists(oh, sid))
    {
      say("ERROR: no database " + sid + " in " + oh + "/oradata");
      return false;
    }
    if (listenerRunning())
      say("Database instance already started.");
    else if (!startListener())
      return false;
    else
      say("Database instance started.");
    try
    {
      if (conn == null)
        conn = DbTools.connectSysdba(oh, sid);
    }
    catch (Exception e)
    {
      say("ERROR: " + e.getMessage());
      return false;
    }
    say("Database opened.");
    return true;
  }

  /** true when the recorded server process lives and takes connections on the recorded port */
  private boolean listenerRunning() throws IOException
  {
    File pidFile = new File(oh, "oradata/listener.pid");
    File portFile = new File(oh, "oradata/listener.port");
    if (!pidFile.exists() || !portFile.exists())
      return false;
    long pid = Long.parseLong(Files.readString(pidFile.toPath()).trim());
    boolean alive = ProcessHandle.of(pid).map(ProcessHandle::isAlive).orElse(false);
    return alive && listening(Integer.parseInt(DbTools.listenerPort(oh)));
  }

  private static boolean listening(int port)
  {
    try
    {
      Socket socket = new Socket();
      socket.connect(new InetSocketAddress("127.0.0.1", port), 1000);
      socket.close();
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  /**
   * Starts the H2 TCP server for the home's oradata, on loopback, port $LSNR_PORT or 1521, in its
   * own session with its output in oradata/listener.log, so that it outlives this process and
   * holds none of its streams. Records its port and pid once it listens.
   */
  private boolean startListener() throws IOException
  {
    File dir = new File(oh, "oradata");
    String port = System.getenv("LSNR_PORT");
    if (port == null || port.isEmpty())
      port = "1521";
    if (listening(Integer.parseInt(port)))
    {
      say("ERROR: port " + port + " is in use");
      return false;
    }
    ProcessBuilder pb = new ProcessBuilder("/usr/bin/setsid",
      System.getProperty("java.home") + "/bin/java", "-Dh2.bindAddress=127.0.0.1",
      "-cp", System.getProperty("java.class.path"), "org.h2.tools.Server",
      "-tcp", "-tcpPort", port, "-baseDir", dir.getAbsolutePath(), "-ifExists");
    pb.directory(dir);
    pb.redirectInput(new File("/dev/null"));
    pb.redirectErrorStream(true);
    pb.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(dir, "listener.log")));
    Process p = pb.start();
    for (int i = 0; i < 60 && p.isAlive(); i++)
    {
      if (listening(Integer.parseInt(port)))
      {
        Files.writeString(new File(dir, "listener.port").toPath(), port + "\n");
        Files.writeString(new File(dir, "listener.pid").toPath(), p.pid() + "\n");
        return true;
      }
      try
      {
        Thread.sleep(500);
      }
      catch (InterruptedException e)
      {
        break;
      }
    }
    p.destroy();
    say("ERROR: the database server did not start on port " + port + ", see " + dir + "/listener.log");
    return false;
  }

  /** runs one SQL statement, printing a query's rows */
  private boolean execute(String sql)
  {
    if (conn == null)
    {
      say("ERROR: not connected");
      return false;
    }
    try
    {
      Statement st = conn.createStatement();
      if (st.execute(sql))
      {
        ResultSet rs = st.getResultSet();
        ResultSetMetaData md = rs.getMetaData();
        while (rs.next())
        {
          StringBuilder row = new StringBuilder();
          for (int i = 1; i <= md.getColumnCount(); i++)
            row.append(i > 1 ? "\t" : "").append(rs.getString(i));
          say(row.toString());
        }
      }
      else
      {
        say("Statement processed.");
      }
      st.close();
      return true;
    }
    catch (SQLException e)
    {
      say("ERROR: " + e.getMessage());
      return false;
    }
  }

  /** prints a line, also to the spool file when spooling */
  private void say(String text)
  {
    System.out.println(text);
    if (spool != null)
      spool.println(text);
  }

  /** closes the connection */
  void close()
  {
    try
    {
      if (conn != null)
        conn.close();
    }
    catch (SQLException e)
    {
      // nothing left to do with it
    }
    conn = null;
    sysdba = false;
  }
}
