/*
 * Configures the directory server from the command line. The constructor parses the arguments and
 * opens the log under orahome. In progress-only mode it also stops when either configured port
 * already accepts connections. start then takes one path: default-subscriber creation, silent
 * setup, the standalone flow or the progress-only flow. The default-subscriber and silent paths
 * end the process with their own exit status; the other two return to main, which exits with 0.
 */
package oracle.ldap.oidinstall;

import java.io.IOException;
import java.net.Socket;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.ldap.InitialLdapContext;

import oracle.ldap.util.SubscriberCreation;
import oracle.ldap.util.Util;
import oracle.ldap.util.UtilException;
import oracle.ldap.util.jndi.ConnectionUtil;

/**
 * Main class for configuring the OID server.
 * <br>
 * Runs one of: default subscriber creation, silent configuration,
 * OIDStandAlone (default) or OIDProgressOnly.
 */
public class OiDCA{

  /**
   * Main method
   * @param args <code>String[]</code> : arguments to control the configuration
   */
  public static void main(String args[]){

    (new OiDCA(args)).start();
    // Only reached after the standalone or progress-only flow returns, because the other two paths
    // call System.exit themselves.
    System.exit(0);
  }


  private CmdlineArgs   cmdArgs = new CmdlineArgs();
  private Configuration config;
  private OIDStrings oidStrings;


  /**
   * constructor
   */
  OiDCA(String args[])
  {

    cmdArgs.initArgs(cmdArgs);

    try{
      cmdArgs.parseArgs(args);

      // Debug mode logs at level 1 and otherwise at 0; in both cases the log is
      // ldap/install/oidca.log under orahome.
      if(cmdArgs.getBooleanArgs("debug"))
        Debug.init(cmdArgs.getStringArgs("orahome")+"/ldap/install/oidca.log",1);
      else
        Debug.init(cmdArgs.getStringArgs("orahome")+"/ldap/install/oidca.log",0);

      if(cmdArgs.getBooleanArgs("progressonly"))
      {
        // A successful connection means the port is already in use
        String port = "";
        // A refused or failed connection throws IOException, which is swallowed here and means the
        // port is free, so checking goes on to the SSL port.
        try
        {
          port = cmdArgs.getStringArgs("oidport");
          Socket s = new Socket(cmdArgs.getStringArgs("oidhost"), Integer.parseInt(port));
          s.close();
          System.out.println("Port " +port+" is not available.");
          // Status 1 ends the run before any configuration starts.
          System.exit(1);
        }
        catch (IOException e)
        {
        }
        try
        {
          port = cmdArgs.getStringArgs("oidsslport");
          Socket s = new Socket(cmdArgs.getStringArgs("oidhost"), Integer.parseInt(port));
          s.close();
          System.out.println("Port " +port+" is not available.");
          System.exit(1);
        }
        catch (IOException e)
        {
        }

      }

    }catch(IllegalOptionException iopex)
    {
      Debug.log(iopex.getMessage());
      // A parse failure is logged and ends the process with status -1.
      System.exit(-1);
    }
    oidStrings = new OIDStrings();
    new Utils(cmdArgs);
  }

  public void doProgressonly()
  {
    (new OIDProgressOnly(cmdArgs, oidStrings)).configure();
  }

  public void doStandAlone()
  {
    (new OIDStandAlone(cmdArgs, oidStrings)).configure();
  }

  public void doSilent()
  {
    Configuration config;
    try{

      Debug.log("silent configuration");

      config = new Configuration(
        cmdArgs,
        cmdArgs.getStringArgs("sudn"),
        "welcome",
        cmdArgs.getStringArgs("oidhost"),
        cmdArgs.getStringArgs("oidport"),
        cmdArgs.getStringArgs("oidsslport"),
        null,
        false
      );

      config.configureOID();

      if (cmdArgs.getBooleanArgs("subscribe"))
      {
        if (cmdArgs.getBooleanArgs("vobs"))
        {
          
          // The true argument makes these attribute sets ignore case in attribute names.
          Attributes domainAttrs = new BasicAttributes(true);
          Attributes orgAttrs = new BasicAttributes(true);

          BasicAttribute domainClass = new BasicAttribute("objectclass", "domain");
          BasicAttribute orgClass = new BasicAttribute("objectclass", "organization");

          domainAttrs.put(domainClass);
          orgAttrs.put(orgClass);
          try
          {
            // The parent dc=com must exist before o=DEFAULT SUBSCRIBER,dc=com can be added under
            // it. If either add fails, for example because the entry already exists, only a
            // message is printed and subscriber creation still goes ahead.
            config.getOIDContext().createSubcontext("dc=com",domainAttrs);
            config.getOIDContext().createSubcontext("o=DEFAULT SUBSCRIBER,dc=com",orgAttrs);
          }
          catch (Exception e)
          {
            System.out.println("Error creating entry");
          }
          SubscriberCreation subscriber = new SubscriberCreation("o=DEFAULT SUBSCRIBER,dc=com");
          subscriber.createInstall(config.getOIDContext(), cmdArgs.getStringArgs("orahome"));
        }
        else
        {
          // Outside vobs mode the subscriber is named after Util.getDomain(), and that name is
          // also logged.
          SubscriberCreation subscriber = new SubscriberCreation(Util.getDomain());
          Debug.log("Domain name "+Util.getDomain()+" is used to create the subscriber");
          subscriber.createInstall(config.getOIDContext(), cmdArgs.getStringArgs("orahome"));
        }
      }

      // setSuperCreds writes through the superuser's context, which the restart replaces with an
      // anonymous one, so the restart comes after it and is skipped unless "startOID" is set.
      config.setSuperCreds();

      if (cmdArgs.getBooleanArgs("startOID"))
        config.restartOID();

      config.cleanUp();

    }catch(Exception upx)
    {
      // Any failure in the silent path, not only UtilException, prints its stack trace and exits
      // with 1; success falls through to exit 0.
      System.err.println("UtilException encountered");
      upx.printStackTrace();
      System.exit(1);
    }
    System.exit(0);

  }


  public void start()
  {
    ///Start DBCA
    if(cmdArgs.getBooleanArgs("dbca"))
    {
      //Run Configuration Assistant
      if(!Utils.runUtility(
        new String[]{
          cmdArgs.getStringArgs("orahome")+"/bin/launch.exe",
          cmdArgs.getStringArgs("orahome")+"/ldap/postcfg",
          "OiDdbassist.cl"
        }, true))
      {
        // The DBCA step runs launch.exe from orahome/bin with the ldap/postcfg directory and
        // OiDdbassist.cl; a failure is only printed and the selected mode still runs.
        System.out.println("DBCA Failed");
      }
    }

    // This mode takes precedence over all others; otherwise silent wins, and standalone runs
    // unless progressonly is set.
    if(cmdArgs.getBooleanArgs("createDefaultSubscriber"))
    {

      try
      {
        createDefSub();
      }
      catch (Exception e)
      {
        System.out.println("Cannot create subscriber under "+  cmdArgs.getStringArgs("subscriberDN"));

      }
      // Exit status is 0 whether or not creation succeeded; a failure shows only in the printed
      // message.
      System.exit(0);
     }

     else if(cmdArgs.getBooleanArgs("silent"))
      doSilent();
    else if(!cmdArgs.getBooleanArgs("progressonly"))
      doStandAlone();
    else
      doProgressonly();

  }

  
  /**
   * Prints the syntax for default-subscriber mode; createDefSub calls it when a required option is
   * missing.
   */
  private void subUsage()
  {
     System.out.println("Usage:");
     System.out.println();

     System.out.println("$ORACLE_HOME/bin/oidca");
     System.out.println();

     System.out.println("    /createDefaultSubscriber");
     System.out.println("    [/help]");
     System.out.println("    /host          <OID host name>");
     System.out.println("    /port          <OID port number>");
     System.out.println("    /userDN        <DN of user creating the subscriber");
     System.out.println("    /userPwd       <Password of user>");
     System.out.println("    /subscriberDN  <DN of the subscriber>");
     System.out.println();

     System.out.println("Example:  " +
                        "oidca /createDefaultSubscriber /host myhost /port 389 /userDN \"cn=orcladmin\" /userPwd welcome /subscriberDN \"dc=oracle,dc=com\"");
     System.out.println();
  }
  
 
  private void createDefSub() throws Exception
  {

    String host = cmdArgs.getStringArgs("host");
    String port = cmdArgs.getStringArgs("port");
    String userDN = cmdArgs.getStringArgs("userDN");
    String userPwd = cmdArgs.getStringArgs("userPwd");
    String subscriberDN = cmdArgs.getStringArgs("subscriberDN");
    String orahome = cmdArgs.getStringArgs("orahome");

    // Usage is printed when any of the five options still equals the NO_VALUE marker; orahome is
    // not checked, and the method then goes on to the connection attempt.
    if (host.equals("NO_VALUE") ||
        port.equals("NO_VALUE") ||
        userDN.equals("NO_VALUE") ||
        userPwd.equals("NO_VALUE") ||
        subscriberDN.equals("NO_VALUE") )
      subUsage();

    InitialLdapContext oidCtx = null;
    try
    {
      oidCtx = ConnectionUtil.getDefaultDirCtx(host,
                                                 port,
                                                 userDN,
                                                 userPwd);

    }
    catch (NamingException ne)
    {
      // The message is printed and the exception rethrown, so start also reports the subscriber DN
      // and exits with 0.
      System.out.println("Subscriber Creation - cannot create DirContext");
      throw ne;
    }

    SubscriberCreation subscriber = null;

    try{

      subscriber = new SubscriberCreation(subscriberDN);
      subscriber.createDefault(oidCtx, orahome);

    }
    catch (UtilException upx)
    {
        throw upx;
    }
  }

}
