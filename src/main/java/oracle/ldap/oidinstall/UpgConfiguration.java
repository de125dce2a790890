/*
 * Upgrades a directory installation in stages that share instance state. doSQLUpgrade starts the
 * local database through sqlplus, opens a JDBC connection as ods, fills a tablespace script
 * template, runs the schema upgrade script and scans its log for listed error codes, optionally
 * resets the ods password, and reads the node state from a stored function. The LDIF, subscriber,
 * migration and restart steps all dereference config, so setConfig must be called before them.
 * doLDIFUpgrade saves the password-policy attributes in m_attrs, and doSubscriberUpgrade copies
 * them under the new subscriber.
 */
package oracle.ldap.oidinstall;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchResult;

import oracle.ewt.EwtContainer;
import oracle.ldap.util.LDIFReader;
import oracle.ldap.util.LDIFRecord;
import oracle.ldap.util.SubscriberCreation;
import oracle.ldap.util.UtilException;
import oracle.net.config.ConfigException;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;

public class UpgConfiguration extends EwtContainer 
{

	/**
	 * Values compared against nodeState; only MDS changes behaviour, by setting chglogFlag.
	 */
	public  static final int STAND_ALONE =0;
	public  static final int MDS = 1;
	public  static final int REMOTE_MASTER = 2;

   private String orasid;
   private String systemPwd;
   private String odsPwd;
   private String ohome;
   private String oldOH;
   private String dbPort;
   private String connStr;
   private Connection odsConn;
   private CmdlineArgs cmdArgs;
   private Configuration config;
   /**
    * Integer returned by LDAPUpgUtls.checkOidNode; it stays 0, equal to STAND_ALONE, until
    * doSQLUpgrade reaches that call.
    */
   private int nodeState;
   private boolean chglogFlag = false;
   /**
    * Password-policy attributes read by doLDIFUpgrade; null before that step, or when the search
    * returned null, so doSubscriberUpgrade skips the copy.
    */
   private Attributes m_attrs;
   //TODO:: Add more error cases
   private static String errors[];
   /**
    * A backslash directly before %key% keeps the key literal instead of replacing it.
    */
   private static final char ESCAPE_CHAR = '\\';
   
   UpgConfiguration (CmdlineArgs cmdArgs, String orasid, String systemPwd, String odsPwd, 
   					 String dbPort, String connStr, String oldOH)
   {
	  errors=new String[9];
	  errors[0] = "01552";
	  errors[1] = "19510";
	  errors[2] = "27072";
	  errors[3] = "27059";
	  errors[4] = "01940";
	  errors[5] = "01920";
	  errors[6] = "01119";
	  errors[7] = "27040";
	  errors[8] = "01034";

  	  this.orasid = orasid;
      this.systemPwd = systemPwd;
      this.odsPwd = odsPwd;
      this.cmdArgs = cmdArgs;
      // ohome comes from the "orahome" argument, so cmdArgs must be non-null here.
      ohome = cmdArgs.getStringArgs("orahome");
      this.dbPort = dbPort;
      this.connStr = connStr;
      this.oldOH = oldOH;
   }

   public void setConfig( Configuration con)
   {
      config = con;
   }

    public void setCmdArgs(CmdlineArgs cmdArgs)
    {
        this.cmdArgs = cmdArgs;
    }

   /** 
    * This method checks whether a particular SID exists or not. 
    */
   public boolean checkSid ()
   {
      try 
      {
      	 // Any InstanceAccessException is reported as false, so false means either the SID is
      	 // absent or the instance registry could not be read.
      	 return InstanceEntryManager.getInstanceEntryManipulator(ohome).
            	isSIDPresent(orasid);
      } 
      catch (InstanceAccessException ie) 
      {
		 return false;
      }
   }
	/** This method carries out the SQL upgrade tasks.
	*   1. Start the database
	*   2. Generate the tablespace creation script and run the OID schema upgrade
	*   3. Reset the ODS password, if required
	*   4. Determine the node state
	*/
   public boolean doSQLUpgrade()
   {
      Debug.log("SQL Upgrade");
      String sqlCmd[];
      sqlCmd = new String[2];
      sqlCmd[0] = ohome+"/bin/sqlplus";
      // On Windows the argument is wrapped in double quotes, keeping its embedded space inside one
      // argument.
      if ( System.getProperty("os.name").startsWith("Windows") )
      {
          sqlCmd[1] = "\"/as sysdba\"";
      }
      else
      {
          sqlCmd[1] = "/as sysdba";
      }
      // These lines are given to the sysdba session as input; a false result ends the upgrade
      // before any connection is tried.
      String[] startdb = {"startup", "exit;"};
      if ( !Utils.execSecureCmd(sqlCmd, startdb) )
      {
		return false;
      }
   	  try
      {
		// The localhost default is replaced by the real host name; if that lookup fails the whole
		// process exits with status 1.
		String dbhost = "localhost";
  		try
   		{
   			InetAddress localHost = InetAddress.getLocalHost();
   		    dbhost = localHost.getHostName();
   		}
   		catch ( UnknownHostException ue )
   		{
   			System.out.println("Unable to obtain local host name");
   			System.exit(1);
   		}

		Class.forName("oracle.jdbc.OracleDriver");
         // Thin URL in host:port:SID form, e.g. host db1, port 1521, SID orcl gives
         // jdbc:oracle:thin:@db1:1521:orcl; the connection is kept for the node-state query at the
         // end.
         odsConn = DriverManager.getConnection ( 
         "jdbc:oracle:thin:@" + dbhost + ":" + dbPort+ ":" + orasid, 
         "ods", odsPwd);

      }
      catch ( SQLException se) 
      {
         System.out.println("Exception is :" + se.toString());
         return false;
      }
      catch ( Exception es) 
      {
	    es.printStackTrace();
        return false;
      }
      BufferedReader logfile;
      PrintStream dbOut;
      try
      {

         // Each line of the oidicret.orc template is passed through substitute and written to
         // oiducret.sql.
         logfile = new BufferedReader(new InputStreamReader(new
                              FileInputStream(ohome+"/ldap/install/oidicret.orc")));
         dbOut = new PrintStream(new FileOutputStream( ohome+"/ldap/admin/oiducret.sql"));

         // Six key/value pairs: even indexes hold keys, odd indexes their values, so a template
         // token %s_dbname% becomes orasid.
         Vector vector = new Vector(12);
         vector.insertElementAt("s_mountPoint",0);
         vector.insertElementAt(ohome+"/oradata",1);
         vector.insertElementAt("s_dbname",2);
         vector.insertElementAt(orasid,3);
         vector.insertElementAt("LDAP_ATTRSIND_SIZE",4);
         vector.insertElementAt("2M",5);
         vector.insertElementAt("LDAP_ATTRSIND_NEXT",6);
         vector.insertElementAt("1M",7);
         vector.insertElementAt("LDAP_OPTSTOREIND_INIT",8);
         vector.insertElementAt("64K",9);
         vector.insertElementAt("LDAP_OPTSTOREIND_NEXT",10);
         vector.insertElementAt("64K",11);
         String line;
         String newline;

         while ((line = logfile.readLine()) != null)
         {
            newline = substitute(line,vector);
            dbOut.println(newline);
         }

         dbOut.close();
         logfile.close();
         // Creates the ohome/oradata/orasid directory matching the s_mountPoint and s_dbname
         // values substituted above.
         File dataFile= new File ( ohome + "/oradata/" + orasid);
         if ( !dataFile.exists() )
         {
            dataFile.mkdirs();
         }
      }
      catch ( IOException ie)
      {
      	// ignored; the upgrade continues without the generated script
      }
      // sqlplus starts without a login; the connect line and the script call carrying the system
      // and ods passwords are sent as session input.
      sqlCmd = new String [2];
      sqlCmd[0] = ohome+"/bin/sqlplus";
      sqlCmd[1] = "/NOLOG";
      String[] schemacreate = {"connect ods/" + odsPwd,
      "@" + ohome+"/ldap/admin/oidiugrd.sql " + systemPwd + " " + odsPwd,
      "exit;"};
      if ( !Utils.execSecureCmd(sqlCmd, schemacreate) )
      {
		return false;
	  }

      /*
         Check the logfile for any oracle and Tool errors
      */

      Grepper grepper = new Grepper();
      // True when any string from errors appears in ldapupgrade.log; the process then exits with
      // status 1 instead of returning false.
      if (grepper.grep(errors,ohome+"/ldap/admin/LOGS/ldapupgrade.log",false))
      {
         System.out.println("Error upgrading OID schema");
		 Debug.log("Error upgrading OID schema");
         System.exit(1);
      }

      // Resetting ODS Password, if required
      if (!odsPwd.equalsIgnoreCase("ods"))
      {
         // oidpasswd takes no argument; Runtime.exec refuses a null one.
         sqlCmd = new String[] {ohome+"/bin/oidpasswd"};
         // Input for oidpasswd: the user name ods, then the new password twice; the step is
         // skipped when the password is "ods" in any letter case.
         String[] chgpwd = {"ods",
         odsPwd, odsPwd};
         if ( !Utils.execSecureCmd(sqlCmd, chgpwd) )
         {
			return false;
	 	 }
      }
      try
      {
         CallableStatement  statement;
         // PL/SQL block with one integer OUT parameter at index 1; any exception here makes the
         // step return false even though the schema upgrade already ran.
         statement=
         odsConn.prepareCall("BEGIN ? := LDAPUpgUtls.checkOidNode; END;");
         statement.registerOutParameter(1,java.sql.Types.INTEGER);
         statement.execute();
         nodeState = statement.getInt(1);
         statement.close();
         Debug.log("Node status=" + nodeState);
         // chglogFlag is only ever set to true here, never reset to false.
         if ( nodeState == MDS)
            chglogFlag = true;
      }
      catch (Exception e)
      {
         e.printStackTrace();
         return false;
      }
      return true;
   }

   public boolean getChgLogState ()
   {
      return chglogFlag;
   }

	public int getNodeState()
	{
		return nodeState;
	}

   public void doLDIFUpgrade()
   {
      Debug.log("LDIF Upgrade");
      try
      {
    	  // Schemas, context and profiles are created before the password-policy entry is moved.
    	  upgradeDIPSchema();
          config.createOracleSchema();
          config.createOracleContext();
          config.configureIProfiles();
          SearchResult  retrievedEntry = null;
          NamingEnumeration results = null;
          // Base-scope search on the policy entry; only the first result from next() is used.
          results = Utils.search (config.getOIDContext(), "cn=pwdpolicyentry,cn=oracle internet directory", "objectclass=*", Constants.BASE);
          if (results != null)
          {
        	 retrievedEntry = (SearchResult) results.next(); 
        	 m_attrs = retrievedEntry.getAttributes();
             // The old entry is deleted, then any entry at the new location under
             // cn=common,cn=products is replaced by one with the same attributes; a
             // NamingException stops the remaining steps and is only printed.
             config.getOIDContext().destroySubcontext("cn=pwdpolicyentry,cn=oracle internet directory");
             // Add common/products/pwdpolicy entry to default subscriber base
             config.getOIDContext().destroySubcontext("cn=pwdpolicyentry,cn=common,cn=products," + config.getCtxDn());
             config.getOIDContext().createSubcontext("cn=pwdpolicyentry,cn=common,cn=products," + config.getCtxDn(), m_attrs);
          }
          else 
          {
       	 	m_attrs = null;
          }
      }
      catch ( ConfigException ce)
      {
         ce.printStackTrace();
      }
      catch ( NamingException ne) 
      {
         ne.printStackTrace();
      }
   }

   public void upgradeDIPSchema()
   {
	   Debug.log("DIP upgrade");
	   config.createDIPSchema();
   }

   public void doSubscriberUpgrade( String sdn)
   {
      Debug.log("Subscriber Upgrade");
      try
      {
         SubscriberCreation sc= new SubscriberCreation(sdn);
         sc.createDefault(config.getOIDContext(), ohome, false);
         
         // Only copies the policy when doLDIFUpgrade ran earlier and found the entry.
         if (m_attrs != null)
         {
             // Add common/products/pwdpolicy entry to default subscriber base
        	 try
        	 {
        		 // Destroy then create replaces any policy entry already under cn=OracleContext of
        		 // the subscriber; a failure here is printed and the credential switch below still
        		 // runs.
        		 config.getOIDContext().destroySubcontext("cn=pwdpolicyentry,cn=common,cn=products,cn=OracleContext," + sdn);
        		 config.getOIDContext().createSubcontext("cn=pwdpolicyentry,cn=common,cn=products,cn=OracleContext," + sdn, m_attrs);
        	 }
        	 catch (NamingException exce) 
        	 {
                 exce.printStackTrace();
             }
         }
         // After the subscriber is created, config switches to the superuser credentials from the
         // sudn and supwd arguments; this is skipped when SubscriberCreation throws.
         config.setUser(cmdArgs.getStringArgs("sudn"));
         config.setPwd(cmdArgs.getStringArgs("supwd"));
         config.setSuperCreds();
      }
      catch (UtilException ue)
      {
		 Debug.logAlways(ue.toString());
         // Every UtilException prints this same message, whatever its actual cause.
         System.out.println("The DN specified has an 81600 Oracle Context. Cannot be designated as a default subscriber.");
      }
   }

   public void doUserDataMigration()
   {
	   Debug.log("User Data Migration");
       DirContext ctx = config.getOIDContext();
       try
       {
          // Both LDIF paths use the platform file separator, unlike the utility paths, which use
          // "/".
          String filePath1=ohome+System.getProperty("file.separator")+"ldap"+System.getProperty("file.separator")+"install"+ System.getProperty("file.separator")+"userdatain.ldif";
          String filePath2=ohome+System.getProperty("file.separator")+"ldap"+System.getProperty("file.separator")+"install"+ System.getProperty("file.separator") +"userdataout.ldif";
          // Get userdata from OracleContext
          PrintStream ldifFile;
          try 
          {
             // userdatain.ldif is first seeded with the single line userpassword; a failure to
             // write it is only logged.
             ldifFile = new PrintStream(new FileOutputStream(filePath1));
             ldifFile.println("userpassword");
             ldifFile.close();
          }
          catch ( Exception ef)
          {
             Debug.log("Error in Opening File for userdata migration");
          }
          String blank = " ";
          // The base argument is a single space, quoted on Windows so it survives as one argument.
          if (System.getProperty("os.name").startsWith("Windows"))
           blank = "\" \"";
          String ldifwrite [] = {ohome+"/bin/ldifwrite",
                                 "-c", connStr,
                                 "-b", blank, 
                                 "-f", filePath1, 
                                 "-n", "1"};
          // The ODS password is sent on the command's input stream, not on its command line.
          // Without the export nothing is converted or loaded.
          String[] ldifwriteEncPassword = { odsPwd };
          if (!Utils.execSecureCmd(ldifwrite, ldifwriteEncPassword))
          {
             System.err.println("Error while exporting the user data");
             return;
          }
       
          // Convert the user password values from hex to base64
          String decryptuserdata [] = {ohome+"/bin/passwdconvert",
                                        "-m", "hex2base64",
                                        "-f", "modify",
                                        filePath1, 
                                        filePath2
                                       };
          // The result of passwdconvert is not checked; a missing userdataout.ldif shows up as a
          // reader failure below.
          Utils.runUtility(decryptuserdata, true);
          LDIFReader ldifreader=null;
          try
          {

             ldifreader = new LDIFReader(filePath2);
          }
          catch (Exception ue)
          {
             System.err.println("Error while reading LDIF file " + filePath2);
             System.err.println(ue.toString());
             return;
          }

          try
          {
             LDIFRecord record = null;
             // Records are applied one at a time in file order; an IOException stops processing at
             // that record and is only printed.
             while((record = ldifreader.nextRecord()) != null)
             {
                Utils.performLDAPOprn(ctx, record);
             }
             ldifreader.close();
          }
          catch (IOException e)
          {
             System.err.println("Error while reading the LDIF File "+filePath2);
             System.err.println(e.toString());
          }
       }
       catch(Exception e)
       {
	     // Any other exception ends the migration with a stack trace and a debug log line.
	     e.printStackTrace();
		 Debug.log("Exception while setting orclsizelimit");
       }
   }
   
   public void restartOID( )
   {
      // Restart runs before cleanUp.
      config.restartOID();
      config.cleanUp();
   }

 
	/**
	 * Replaces every %key% in strLine with replaceStr and returns null if any argument is null.
	 * Example: line "a%k%b\%k%c", key k, value X; the first match at 1 gives "a"+"X", last=4; the
	 * next match at 6 follows a backslash, so "b" and the literal "%k%" are appended without the
	 * backslash, last=9; the tail "c" gives "aXb%k%c".
	 */
	private static String substitute( String strLine,
                                	  String key,
                                 	  String replaceStr )
	{
		StringBuffer buf = new StringBuffer();
		String new_key;

		if ( (strLine == null) ||
			(key     == null) ||
			(replaceStr == null))
		{
			return null;
		}
	
		new_key =  "%"+key+"%";

		int key_len = new_key.length();

		int i = 0;
		int last = 0;
		int    nextKey = strLine.indexOf( new_key, i );

		while (nextKey != -1)
		{
			// an escaped key is kept literally, without the escape character
			if ((nextKey != 0) && (strLine.charAt( nextKey - 1 ) == ESCAPE_CHAR))
			{
			
				buf.append( strLine.substring (last, nextKey - 1 ) );
		
				buf.append( strLine.substring( nextKey, nextKey + key_len ));
				
				last = nextKey + key_len;
				nextKey = strLine.indexOf( new_key, last );
				
				continue;
			}
		
			buf.append(strLine.substring(last, nextKey ));
				
			buf.append(replaceStr);
		
			last = nextKey + key_len;
			nextKey = strLine.indexOf( new_key, last );
		}
		// Appends the text after the last match, or the whole line when no key was found.
		buf.append( strLine.substring( last ));

		return buf.toString();
	}


	/**
	 * Applies each key/value pair in turn to the output of the previous pair, so a value
	 * containing a later pair's %key% is replaced too.
	 */
	private static String substitute( String line, Vector vector)
	{
		String replaced = line;
    	if ( line == null )
		{
			return null;
		}
    	if ( vector == null )
		{
			return line;
		}
    	int size = vector.size();
    	if ( size != 0 )
		{
			// the vector holds key/value pairs
			for ( int i = 0; i < size - 1; i+=2)
			{
				replaced = substitute ( replaced, 
									(String)vector.elementAt(i), 
									(String)vector.elementAt(i+1));
			}
			return replaced;
		}
		else
		{
			return line;
		}
	}
}
