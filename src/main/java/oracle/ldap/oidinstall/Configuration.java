/*
 * Sets up a directory server during install. The full constructor can start the server, binds to
 * it, loads an SSL config set and saves a Config that names host:port:sslPort, while the short one
 * only records connection values. After that, configureOID runs its steps in order: DIP schema,
 * Oracle schema, root context, root ACIs and integration profiles, each using the shared oidCtx
 * and config. Many failures end the process with System.exit(1); others are only logged and setup
 * goes on. startOID and restartOID drive the server through the oidmon and oidctl utilities and
 * poll with binds until it answers or stops answering.
 */
package oracle.ldap.oidinstall;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InvalidAttributesException;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SchemaViolationException;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ldap.util.LDIFReader;
import oracle.ldap.util.LDIFRecord;
import oracle.ldap.util.Util;
import oracle.net.config.Config;
import oracle.net.config.ConfigException;
import oracle.net.config.OracleContext;
import oracle.net.config.OracleSchema;
import oracle.net.config.RootOracleContext;

public class Configuration
{
   static BufferedFrame f;
   static boolean oidschema;
   static boolean oidcontext;
   static boolean dipschema;
   /**
    * Built and saved by the full constructor; it stays null after the short one, so
    * createOracleSchema and createOracleContext need the full constructor.
    */
   private Config config = null;
   private static BoundedRangeModelImpl progressModel;
   private static int progressValue;
   private String ohome; // Oracle Home
   private DirContext oidCtx;
   private String oidHost;
   private String oidPort;
   private String oidSSLPort;
   private String oidDn;
   /**
    * At the end of the full constructor this is replaced by the supwd argument, so afterwards it
    * no longer holds the bind password; setSuperCreds writes it as orclsupassword.
    */
   private String oidPwd; // Original password
   private String bindPwd; // Password of the bind the constructor makes
   private String gdbName;
   private String orasid;
   private String apacheHost;
   private String apachePort;
   /**
    * Set by createOracleContext to the name of the first orclrootcontext entry found, or to
    * cn=OracleContext when a new one is created; empty or null before then.
    */
   private String contextDn;
   private OIDStrings oidstrings;
   /**
    * Bind mode passed both to the Config constructor and to Config.bind.
    */
   private final static int SIMPLE = 1;

   /**
    * Records connection values only: there is no bind and no Config, and oidCtx stays null, so any
    * method that uses oidCtx or config needs the full constructor.
    */
   Configuration (CmdlineArgs cmdargs, String oidDN, String oidPwd,
              String host, String port)
   {
      ohome = cmdargs.getStringArgs("orahome");
      orasid = cmdargs.getStringArgs("orasid");
      oidHost = host;
      oidPort = port;
      oidDn = oidDN;
      this.oidPwd = oidPwd;
      oidstrings = new OIDStrings();
   }

   /**
    * A non-null ctx skips the bind loop below; a null one is filled by binding with oidDn and
    * oidPwd. ConfigException comes from creating, binding or saving the Config.
    */
   Configuration (CmdlineArgs cmdargs, String oidDn, String oidPwd,
                  String host, String port, String sslPort, 
                  DirContext ctx, boolean openMonitor) throws ConfigException
   {

      oidstrings = new OIDStrings();
      ohome = cmdargs.getStringArgs("orahome");
      orasid = cmdargs.getStringArgs("orasid");
      apacheHost = cmdargs.getStringArgs("apachehost");
      apachePort = cmdargs.getStringArgs("apacheport");
      oidCtx= ctx;
      oidHost = host;
      oidPort = port;
      oidSSLPort = sslPort;
      this.oidDn = oidDn;
      this.oidPwd = oidPwd;
      bindPwd = oidPwd;
      gdbName = cmdargs.getStringArgs("gdbname");

      // set the environment variable SID for oidldapd utility
      Utils.setSID(orasid);

      // startOID returns only after the server answers an anonymous bind; otherwise it ends the
      // process.
      if (cmdargs.getBooleanArgs("startOID")) 
      {
         //start the OID server
         startOID(openMonitor);

      }

      // A passed-in ctx or an early success ends the loop. Five failures take about 25 seconds of
      // sleeping plus the time spent on the binds.
      int count = 0;

      // try to bind up to 5 times; wait 5 seconds after each try
      while (count < 5 && oidCtx == null)
      {
         oidCtx = Utils.bind(oidHost, Integer.parseInt(oidPort), 
                             oidDn, oidPwd);

         try{
            Thread.sleep(5000);
         }catch( Exception sle){
            sle.printStackTrace();
            sle.printStackTrace (Debug.getStream());
         }

         count++;
      }

      // Still null only after all five attempts have failed, and then the process ends with status
      // 1.
      if (oidCtx == null) 
      {
         System.out.println("Could not contact OID server.");
         Debug.log("Could not contact OID server.");
         System.exit(1);
      }

      if (oidCtx == null) Debug.log("Ctx is null");
      else Debug.log("Ctx is not null");

      // Add SSL config set
      try {
          // Substitution pairs for the .sbs template, each placeholder name followed by its value:
          // s_nonsslport becomes oidPort and s_sslport becomes oidSSLPort.
          Vector dynValues = new Vector(4);
          dynValues.insertElementAt("s_nonsslport", 0);
          dynValues.insertElementAt(oidPort, 1);
          dynValues.insertElementAt("s_sslport", 2);
          dynValues.insertElementAt(oidSSLPort, 3);

          // With orahome /oh on a Unix system this gives /oh/ldap/install/oidssl.sbs.
          String fullPath = cmdargs.getStringArgs("orahome") +
                                   System.getProperty("file.separator") +
                                   "ldap" +
                                   System.getProperty("file.separator") +
                                   "install" +
                                   System.getProperty("file.separator") +
                                   "oidssl.sbs";
          Util.subAndLoadLdif(oidCtx,fullPath,dynValues);
      }
      catch (Exception e)
      {
         // A failure while loading the config set is logged and setup continues; the Config below
         // is built anyway.
         e.printStackTrace();
         e.printStackTrace (Debug.getStream());
         System.out.println("Exception during adding SSL configset");
         Debug.log("Exception during adding SSL configset");

      }

      // parameters for config.bind()
      String[] bindParms= new String[2];
      bindParms[0] = oidDn;
      bindParms[1] = this.oidPwd;
      String[] dirServers = new String[1];
      // One server entry in host:port:sslPort form; for example host ldaphost, port 389 and SSL
      // port 636 give ldaphost:389:636.
      dirServers[0] = oidHost + ":" + oidPort +":" + oidSSLPort;

      // Set directory server for configuration
      config = new Config(cmdargs.getStringArgs("orahome"),  Configuration.SIMPLE, bindParms);
      config.setDirectoryServers(dirServers);
      config.setDirectoryType("OID");
      config.setDefaultOracleContext("");

      // bind and save throw ConfigException, which reaches the caller through the constructor's
      // throws clause.
      config.bind(Configuration.SIMPLE, bindParms);
      config.save();
      // From here on oidPwd holds supwd; bindPwd keeps the bind password for the ldapmodify call
      // in configureOID.
      this.oidPwd = cmdargs.getStringArgs("supwd");

   } // End constructor

   /**
    * Null if the object was built with the short constructor.
    */
   public Config getConfig()
   {
      return config;
   }

   /**
    * Writes orclsuname and orclsupassword only when the current DN and password differ from the
    * literals they are compared with. Each write is its own REPLACE, so one failing does not stop
    * the other. oidDn and oidPwd must be non-null because equals is called on them.
    */
   public void setSuperCreds()
   {
      if (!oidDn.equals("cn=orcladmin"))
      {
         try
         {   
            Attribute orclsuname = new BasicAttribute("orclsuname", oidDn);
            ModificationItem[] mods = new ModificationItem[1];
            mods[0] = new ModificationItem(DirContext.REPLACE_ATTRIBUTE, 
                                           orclsuname);
            oidCtx.modifyAttributes(" ", mods);
         }catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception durimg superDN modification");
            Debug.log("Exception durimg superDN modification");
         }
      }
      if (!oidPwd.equals("welcome"))
      {
         try
         {
            Attribute orclsupwd = new BasicAttribute("orclsupassword", oidPwd);
            ModificationItem[] mods = new ModificationItem[1];
            mods[0] = new ModificationItem(DirContext.REPLACE_ATTRIBUTE,orclsupwd);
            oidCtx.modifyAttributes(" ", mods);
         }catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception durimg pwd modification");
            Debug.log("Exception durimg pwd modification");

         }

      }
   }

   /**
   * Creates Oracle Schema Node in OID
   * 
   */
public void createOracleSchema() throws ConfigException 
{
      // Create OracleSchema object
      Debug.log("Creating Oracle Schema");
      System.out.println("Creating Oracle Schema");
    
      // Needs config from the full constructor.
      OracleSchema schema = new OracleSchema(config);
      // check if Oracle Schema Node already exists
      if (schema.exists())
      {
         String[][] versions = schema.getVersions();
         for (int i = 0; i < versions.length; i++)
            Debug.log("   " + versions[i][0] + ": " + versions[i][1]);

         try
         {
           // An IOException from isUpToDate or upgrade is logged and the method returns without
           // rethrowing, so the caller sees success.
           if (schema.isUpToDate())
           {
              Debug.log("Oracle Schema Up to date");
              return;
           }
           else
           {
              Debug.log("Upgrading Oracle Schema");
              // Upgrade schema if necessary
              schema.upgrade();
              // Write versions to the log
              versions = schema.getVersions();
              for (int i = 0; i < versions.length; i++)
                 Debug.log("   " + versions[i][0] + ": " + versions[i][1]);
              return;
           }
         } catch (IOException ioe)
         {
            Debug.log("IOException: " + ioe);
            return;
         }
      } // If schema doesn't exist
      else
      {
         Debug.log("No existing Schema - Creating new Oracle Schema");
         // create() passes ConfigException on to the caller, unlike the IOException path above.
         schema.create();
      }
   }

   /**
    * Creates Oracle Context in OID
    */
   public void createOracleContext() throws ConfigException 
   {

      // A subtree search from the empty base looks for any entry of object class orclrootcontext,
      // and only the first result's name is kept. Search errors are swallowed and leave contextDn
      // empty, which leads to the create branch.
      SearchControls srchCntrls = new SearchControls();
      srchCntrls.setSearchScope(SearchControls.SUBTREE_SCOPE);
      System.out.println("Creating Root Oracle Context");
      Debug.log("Creating Root Oracle Context");
      contextDn  = "";
      // checking if already exists
      try
      {
         NamingEnumeration objectList =
          oidCtx.search("","objectclass=orclrootcontext",srchCntrls);

         if (objectList.hasMore())
         {
            contextDn = ((SearchResult) objectList.next()).getName();
            Debug.log(contextDn);
         }
      } catch (Exception ldape)
      {
      }

      // Non-empty means an existing root context was found. Any exception in this branch ends the
      // process with status 1.
      if (!contextDn.equals(""))
      {
         Debug.log("Root " + "Oracle Context already exists.");

         try
         {
              // check if Oracle Context already exists
              OracleContext octx = new RootOracleContext(config);
              // If the context exists and is current, only the common upgrade LDIF is loaded, with
              // s_OracleContextDN set to the name found. If it is stale, upgrade() runs and no
              // LDIF is loaded.
              if (octx.exists())
              {
                 Debug.log("   " + "This Oracle Context already exists.");
                 Debug.log("   The version is: " + octx.getVersion());
                 Debug.log("Checking if this Oracle Context is up to date...");
                 if (octx.isUpToDate())
                 {
                    Debug.log("   This Oracle Context is up to date.");
                    // Load the common root context upgrade LDIF
                    Vector dynValues = new Vector(2);
                    dynValues.insertElementAt("s_OracleContextDN", 0);
                    dynValues.insertElementAt(contextDn, 1);
          
                    String fullPath = ohome + System.getProperty("file.separator") 
                                    + "ldap" + System.getProperty("file.separator")
                                    + "install" + System.getProperty("file.separator") 
                                    +"oidRootContextUpgradeFrom90000Common.sbs";
                    Util.subAndLoadLdif(oidCtx,fullPath,dynValues);

                    return;
                 }
                 else
                 {
                    Debug.log("   This Oracle Context is NOT up to date.");
                    // Upgrade Oracle Context if necessary
                    octx.upgrade();
           
                    Vector dynValues = new Vector(2);
                    dynValues.insertElementAt("s_OracleContextDN", 0);
                    dynValues.insertElementAt(contextDn, 1);
           
                    return;
                  }
              }
              // Reached when RootOracleContext reports no context even though the search found
              // one; nothing is created.
              return;
         }
         catch (Exception e)
         {
            System.exit(1);
         }
      }

      Debug.log("Root " + "Oracle Context does NOT exist.");
      // After this path getCtxDn returns cn=OracleContext, the same parent that fillDASUrl writes
      // under.
      contextDn = "cn=OracleContext";
    
      RootOracleContext rtctx = new RootOracleContext(config);
      rtctx.create();
    }
/**
 * Performs addition and/or upgradation of DIP Schema.
 * Reads the odi.ldif file into an ldifreader object. Then, passes on individual records to
 * the method performLDAPOprn (ldifrecord), which adds/upgrades the LDAPEntries, one-by-one
 */ 
public void createDIPSchema()
{
   Debug.log("Adding/Upgrading Directory Integration Platform schema.");
   // For orahome /oh this is /oh/ldap/admin/odi.ldif.
   String fileName = ohome + System.getProperty("file.separator") 
               + "ldap" + System.getProperty("file.separator")
               + "admin" + System.getProperty("file.separator") 
               + "odi.ldif";

   LDIFReader ldifReader = null;
   LDIFRecord nextRecord = null;

   try
   {
      // If the file cannot be opened the process ends, so the loop below never runs with a null
      // reader.
      ldifReader = new LDIFReader(fileName);
   }
   catch (Exception e)
   {
      System.err.println("Error while reading LDIF file " + fileName);
      System.err.println(e.toString());
      e.printStackTrace();
      System.exit(1);
   }

   try
   {
      for (;;)
      {
         nextRecord = ldifReader.nextRecord();
         if (nextRecord == null)
            break;
         // Records are applied one at a time, in file order, until nextRecord returns null.
         Utils.performLDAPOprn(oidCtx,nextRecord);
      }
      // An IOException in the loop skips close, but the process exits right after.
      ldifReader.close();

   }
   catch (IOException ioe)
   {
      System.out.println("Error while reading the LDIF File " + fileName);
      System.exit(1);
   }

}

/**
 * Loads the sample integration profiles, then creates configset1 with a refresh flag of 1, three
 * agent DNs and the orclODISConfig object class. If the entry already exists or breaks the schema,
 * that is only logged.
 */
public void configureIProfiles()
{
 // This path is built with '/' separators, not file.separator.
 uplLDIFFromFile(ohome + "/ldap/odi/samples/iprofiles.ldif");
 // The true argument makes the attribute IDs case-insensitive.
 Attributes attrs = new BasicAttributes(true);
 Attribute attr = new BasicAttribute("orclodipconfigrefreshflag","1");
 attrs.put(attr);
 attr = new BasicAttribute("orclodipconfigdns");
 attr.add("orclODIPAgentName=IPlanetImport,cn=subscriber profile,cn=changelog subscriber,cn=oracle internet directory");
 attr.add("orclODIPAgentName=IPlanetExport,cn=subscriber profile,cn=changelog subscriber,cn=oracle internet directory");
 attr.add("orclODIPAgentName=OracleHRAgent,cn=subscriber profile,cn=changelog subscriber,cn=oracle internet directory");
 attrs.put(attr);
 attr = new BasicAttribute("objectclass","orclODISConfig");
 attrs.put(attr);
 try{
  // The three specific NamingException subclasses are caught first; Java requires the general
  // NamingException catch to come after them.
  oidCtx.createSubcontext("cn=configset1,cn=metadird,cn=configsets,cn=oracle internet Directory", attrs);
  
 }catch(NameAlreadyBoundException nabe){
  Debug.log("Name already exists" + nabe);
 }catch(InvalidAttributesException iae){
  Debug.log("Invalid attributes" + iae);
 }catch(SchemaViolationException sve){
  Debug.log("Schema Violation" + sve);
 }catch(NamingException ne){
  Debug.log("Naming Exception " + ne);
 }

}

/**
 * Uploads LDIF Files into the OID server.
 * Reads the fileName into an ldifreader object. Then, passes on individual records to
 * the method performLDAPOprn (ldifrecord), which adds/upgrades the LDAPEntries, one-by-one
 * @param fileName name of the file that has to be imported into the OID server.
 */
private void uplLDIFFromFile(String fileName)
{
LDIFReader ldifReader = null;
LDIFRecord nextRecord = null;

 try
 {
  ldifReader = new LDIFReader(fileName);
 }
 catch (Exception e)
 {
   System.err.println("Error while reading LDIF file " + fileName);
  System.err.println(e.toString());
  // An unreadable file ends the whole process, not just this upload.
  System.exit(1);
 }

 try
 {
  for (;;)
  {
   nextRecord = ldifReader.nextRecord();
   if (nextRecord == null)
    break;
   Utils.performLDAPOprn(oidCtx,nextRecord);
  }
  ldifReader.close();

 }
 catch (IOException ioe)
 {
  System.out.println("Error while reading the LDIF File " + fileName);
  System.exit(1);
 }

}


   /**
    * Start OID Server
    */
   public void startOID(boolean openMonitor)
   {
      Debug.log("Starting OID server");
      // Run "oidmon"
      if (!Utils.runUtility(new String[] {ohome + 
                                    System.getProperty("file.separator") + 
                                    "bin" +
                                    System.getProperty("file.separator") + 
                                    "oidmon", "start"}, false))
      {
           System.out.println("Unable to start oidmon");
           System.exit(1);
      }
      else
         Debug.log("OIDMON started");

      // Construct the flags parameter
      String flags = null;
      String os_name = System.getProperty ("os.name");
      String nocmds = "";
      // When openMonitor is false, " -l false" is added to the flags.
      if (!openMonitor)
         nocmds = " -l false";

      // For port 389 with no monitor, Windows gets "-p 389 -l false" with the quotes included, and
      // other systems get -p 389 -l false.
      if (os_name.startsWith("Windows"))
      {
          flags = "\"-p " +  getPort() + nocmds +"\"";
      }
      else
          flags = "-p " + getPort() + nocmds;


      // The arguments are oidctl, the server name, instance 1, the flags and the start verb.
      String[] oidctlCmd = new String [5];
      oidctlCmd[0] = ohome           +
                               System.getProperty("file.separator")+
                               "bin"              +
                               System.getProperty("file.separator")+
                               "oidctl";
      oidctlCmd[1] = "server=oidldapd";
      oidctlCmd[2] = "instance=1";
      oidctlCmd[3] = "flags=" + flags;
      oidctlCmd[4] = "start";


   // Run "oidctl"
      Utils.runUtility(oidctlCmd, true);
      try{
         // A fixed 20 second wait before polling; an interrupt ends the process.
         Thread.sleep(20000);
      }catch(Exception e){
         System.exit(1);
      }

      // Issue a bind call to check if the server is started
      Debug.logAlways(new Date().toString() +
                      " Bind Request issued. Waiting for response...");
      Context userCtx;
      int count = 0;
      userCtx = null;
      // Anonymous binds with an empty DN and password, up to 20 tries 5 seconds apart, which is
      // about 100 seconds on top of the first wait.
      while (count < 20 && userCtx == null)
      {
         userCtx = Utils.bind(oidHost, Integer.parseInt(oidPort), "", "");
         try{
            Thread.sleep(5000);
         }catch( Exception sle){
            sle.printStackTrace();
         }

         count++;
      }
      if (userCtx == null)
      {
         System.out.println("Could not contact OID server.");
         System.exit(1);
      }
      else {
         Debug.logAlways(new Date().toString() +
                        " OID Server responded...");

      }
      try{
         // Only the fact that the bind succeeded mattered, so the probe context is closed.
         userCtx.close();
      }catch (NamingException e){
         e.printStackTrace();
      }

   } // End start OID Server

    /**
     * Stops the server with oidctl, waits until an anonymous bind fails, starts it again, waits
     * until a bind succeeds, then writes the port to oidca.out. Afterwards oidCtx holds that
     * anonymous context, not the authenticated one made by the constructor.
     */
    public void restartOID()
    {
      // Run "oidctl stop"
      Utils.runUtility(new String[] {ohome + 
                                    System.getProperty("file.separator") + 
                                    "bin" +
                                    System.getProperty("file.separator") + 
                                    "oidctl", "server=oidldapd", "instance=1",
                                    "stop"}, true);
      try{
         Thread.sleep(20000);
      }catch(Exception e){
         System.exit(1);
      }
      int count = 0;
      // Each pass closes the current context and binds again anonymously. A null result means the
      // server no longer answers, which ends the loop.
      while (count < 20 && oidCtx != null)
      {
         if (oidCtx != null)
         try{
             oidCtx.close();
         }catch (NamingException ne){
            Debug.log("Naming Exception encountered");
         }
         
         oidCtx = Utils.bind(oidHost, Integer.parseInt(oidPort), "","");
         Debug.log("Stopping counter: " + count);
         try{
            Thread.sleep(5000);
         }catch(Exception sle){
            sle.printStackTrace();
         }
         count++;
      }
      // Twenty successful binds mean the server never stopped, so the process exits.
      if(count == 20){
         if (oidCtx != null)
            try{
               oidCtx.close();
            }catch (NamingException ne){
               Debug.log("Naming Exception encountered");
      }
      System.out.println("Unable to stop OID server");
      System.exit(1);
      }
      // Start back the server
      Utils.runUtility(new String[] {ohome + 
                                    System.getProperty("file.separator") + 
                                    "bin" +
                                    System.getProperty("file.separator") + 
                                    "oidctl", "server=oidldapd", "instance=1",
					"start"}, true);
      try{
         Thread.sleep(20000);
      }catch(Exception e){
         System.exit(1);
      }
      count = 0;
      // oidCtx is null here, so this polls the same way startOID does until an anonymous bind
      // succeeds.
      while(count < 20 && oidCtx == null){
         Debug.log("Starting counter: " + count);
         oidCtx = Utils.bind(oidHost, Integer.parseInt(oidPort), "", "");
         try{
            Thread.sleep(5000);
         }catch(Exception sle){
            sle.printStackTrace();
         }
         count++;
      }
      if(oidCtx == null){
         System.out.println("Could not restart OID server on port" +  
                              getPort());
         System.exit(1);
      }
      else{
            Debug.log("OID Server is started on port: " + getPort() );
      try{

         // If opening or writing the file fails, the localized port message below is skipped as
         // well, because it sits in the same try.
         String file = ohome + "/ldap/install/oidca.out";
         PrintStream out = new PrintStream (new FileOutputStream(file));
         out.println ( "OID Server is started on port: " + getPort() );
         out.close();

         System.out.println(oidstrings.getMessage("oidPortMesg") + ":" + getPort());
      }
      catch (Exception ex)
      {
         Debug.log ("Error in Opening file: oidca.out");
      }

      }
   }

   /*
    * Configure OID Server
    */
    public boolean configureOID()
    {
      // The order matters: DIP schema, then Oracle schema, a 2 second pause, then root context,
      // root ACIs and integration profiles. Only ConfigException is turned into a false result;
      // other failures in these steps either end the process or are logged.
      try {
         
         // Create DIP schema
         createDIPSchema();
          
         // Creates Oracle Schema
         createOracleSchema();
         
         try{
            Thread.sleep(2000);
         }catch (Exception sle){
            sle.printStackTrace();
         }

         // Create Oracle Context
         createOracleContext();
       
         // add object classes and ACIs to the root level, as the user bound above; ldapmodify
         // reads the password (-W) from its standard input
         Utils.execSecureCmd(new String[] {ohome + "/bin/ldapmodify", "-p", oidPort, "-c", "-D", oidDn, "-W", "-f", ohome + "/ldap/schema/oid/oidRootACISetup.sbs"}, new String[] {bindPwd});
         configureIProfiles();

      }
      // Exception Handling
      catch (ConfigException cfge) {
         System.out.println("ConfigException: Error number: " + cfge.errno);
         cfge.printStackTrace();
         cfge.printStackTrace (Debug.getStream());

         // Error number 16 adds a hint about loading the LDIF; every ConfigException returns
         // false.
         if (cfge.errno == 16) 
         {
            System.out.println("Problem loading LDIF file.See log file in ORACLE_HOME/network/tools directory."); 
         }
         return false;
      }
      return true;
    }

   public void fillDASUrl()
   {
      String urlBase = "http://" + apacheHost + ":" + apachePort + 
                                 "/";
      try
      {
         Attribute orcldasurlbase = new BasicAttribute("orcldasurlbase",
                                                       urlBase);

         // Replaces orcldasurlbase on a fixed entry under cn=OracleContext; any exception is
         // printed and ignored.
         ModificationItem[] mods = new ModificationItem[1];
         mods[0] = new ModificationItem(DirContext.REPLACE_ATTRIBUTE, 
                                        orcldasurlbase);

         // replace the DAS URL base in the directory
         oidCtx.modifyAttributes(
                          "cn=OperationURLs,cn=DAS,cn=Products,cn=OracleContext",
                          mods);
         return;

      }
      catch(Exception nex)
      {
         nex.printStackTrace();
         return;
      }
   }

   /*
    * Get OID Server context
    */
    public DirContext getOIDContext(){
    return oidCtx;
   }

   public String getHost()
   {
      return oidHost;
   }

   public String getPort()
   {
      return oidPort;
   }

   /**
    * Empty or null until createOracleContext runs.
    */
   public String getCtxDn()
   {
      return contextDn;
   }

   public String getUser()
   {
     return oidDn;
   }

   public void setUser(String username)
   {
      // Changes the DN that setSuperCreds compares and writes; config and oidCtx keep their
      // original bind.
      oidDn = username;
   }

   public String getPwd()
   {
      // After the full constructor this returns supwd, not the bind password.
      return oidPwd;
   }
   
   public void setPwd(String password)
   {
      // Changes what setSuperCreds writes; bindPwd is not affected.
      oidPwd = password; 
   }

  /**
   * Clean Up 
   */
   public void cleanUp(){
       // oidCtx must be non-null. After restartOID it is the anonymous context.
       try{
          oidCtx.close();
       }catch(NamingException nex){
          nex.printStackTrace();
       }
   }

} // End class Configuration
