package oracle.ldap.oidinstall;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.directory.DirContext;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;

/*
   This class constructs and maintains
   the panel where the user enters his
   credentials. Depending on the info type it
   contains OID port, user and password fields
   or database sid, password and port fields.
*/

public class OIDCredentialsPanel extends EwtContainer
{
	// input data to be collected from the user
	private LWTextField      oidPort;
	private LWTextField      oidSSLPort;
	private LWTextField      oidUser;
	private LWTextField      oidPwd;
	private LWTextField      oiddbSid;
	private LWTextField      odsPwd;
	private LWTextField      systemPwd;
	private LWTextField      oldOH;
	private LWTextField      dbPort;
	private LWTextField      connStr;

	private DirContext       oidCtx;

	// reference to the media object
	private OIDStrings       oidStrings;

	//labels for panel
	private MultiLineLabel    credsLabel;
	private MultiLineLabel    migLabel;
	private int               infoType;
	private String            ohome;
	private String            gdbname = "oiddb";
	private Connection        systemConn;
	private Connection        odsConn;
	private CmdlineArgs       cmdArgs;


	/**
	 * The info type picks one of four layouts: DBINFO database, OIDINFO directory credentials,
	 * MIGINFO migration, UPGINFO upgrade message; any other value leaves every field null, so later getters
	 * and builders would throw.
	 */
	OIDCredentialsPanel (OIDStrings oidStrings, String ohome, CmdlineArgs cmdArgs, int infoType)
	{
		super();
		this.oidStrings = oidStrings;
		this.infoType = infoType;
		this.ohome = ohome;
		this.cmdArgs = cmdArgs;

		switch ( infoType ) {
			case Constants.DBINFO:
				initDBInfoGUI();
				break;
			case Constants.OIDINFO:
				initOIDInfoGUI();
				break;
			case Constants.MIGINFO:
				initMIGInfoGUI();
				break;
			case Constants.UPGINFO:
				initUPGInfoGUI();
				break;
			default:
				break;
		} //end switch
	} // end constructor

	private void initOIDInfoGUI()
	{
		oidPort    = new LWTextField ( cmdArgs.getStringArgs("oidport"));
		oidSSLPort = new LWTextField ( cmdArgs.getStringArgs("oidsslport"));
		oidUser    = new LWTextField ( cmdArgs.getStringArgs("sudn"));
		oidPwd     = new LWPasswordField (cmdArgs.getStringArgs("supwd"));

		credsLabel = new MultiLineLabel( WordWrapper.getTextWrapper(), oidStrings.getMessage ("credDesc"));

	} // end initOIDInfoGUI

	private void initMIGInfoGUI()
	{
		// Migration reuses the database fields and then adds its own, so initDBInfoGUI must run
		// first; dbPort is created again here and starts empty instead of holding 1521.
		initDBInfoGUI();
		oldOH = new LWTextField("");
		dbPort = new LWTextField("");
		connStr = new LWTextField("");
	}

	private void initDBInfoGUI()
	{
		// Only the literal marker "NO_VALUE", in any case, means no SID was given on the command
		// line; anything else is shown as the default SID.
		if(!(cmdArgs.getStringArgs ("orasid")).equalsIgnoreCase("NO_VALUE") )
			oiddbSid    = new LWTextField ( cmdArgs.getStringArgs("orasid"));
		else
			oiddbSid    = new LWTextField ( "");

		odsPwd      = new LWPasswordField ("ods");
		dbPort      = new LWTextField ("1521");
		systemPwd   = new LWPasswordField ("manager");

	}
	private void initUPGInfoGUI()
	{
	}

	/**
	 * return true if the data entered is valid
	 */
	public boolean isDataValid ()
	{
		// Type OIDINFO is accepted without checks, and types UPGINFO or unknown are always
		// reported invalid.
		boolean isValid= false;
		switch ( infoType ) {
		case  Constants.DBINFO:
			isValid = isDBInfoValid ();
			break;
		case  Constants.OIDINFO:
			isValid = true;
			break;
		case  Constants.MIGINFO:
			isValid = isMIGInfoValid ();
			break;
		default:
			break;
		}
		return isValid;
	} // end isDataValid

	/**
	 * return true if the data entered is valid
	 */
	private boolean isDBInfoValid ()
	{
		// The SID must be registered under the current Oracle home before any connection is tried;
		// a lookup failure counts as invalid input.
		InstanceEntryManipulator instanceEntryManipulator = InstanceEntryManager.getInstanceEntryManipulator  (ohome);
		try {
			if(!instanceEntryManipulator.isSIDPresent(getDBSid ()) )
				return false;
		}catch (InstanceAccessException ian) {
			return false;
		}

		// build dbhost
		String dbhost = "localhost";

		try {
			// The thin URL uses the local host name, so the database is assumed to run on this
			// machine; failing to resolve the name ends the whole process.
			dbhost = InetAddress.getLocalHost ().getHostName ();
		}
		catch (UnknownHostException ue) {
			System.out.println ("Unable to obtain local host name");
			System.exit (1);
		}

		try {
			// connect as system using the values entered by the user
			String url = "jdbc:oracle:thin:@" + dbhost + ":" + getDBPort() + ":" + getDBSid ();
			Class.forName("oracle.jdbc.OracleDriver");
			// The SYSTEM connection must stay open until setGDBName has run, because that method
			// queries through it.
			systemConn = DriverManager.getConnection (url, "system", getSystemPwd ());
			// get global db name from system schema
			setGDBName();
			systemConn.close(); //don't need it anymore
			return true;
		}
		catch (SQLException se) {
			System.out.println ("Error connecting to Database");
		}
		catch (Exception ex) {
			   	ex.printStackTrace();
		}
		return false;
	} // end isDBInfoValid

	/**
	 * Returns 1 if the SID is registered under the old Oracle home, 0 if only under the current
	 * one, and -1 if under neither or if a lookup fails; the old home is checked first, so a SID
	 * in both homes gives 1.
	 */
	public int isDBCurrVersion() {

		int ret=0;
		// look the SID up in the old Oracle home first
		InstanceEntryManipulator instanceEntryManipulator = InstanceEntryManager.getInstanceEntryManipulator  (getOldOH ());
		try {
			if(instanceEntryManipulator.isSIDPresent(getDBSid ()) )
				ret = 1; // found  in old OH
			else if (InstanceEntryManager.getInstanceEntryManipulator  (ohome).isSIDPresent(getDBSid()))
				ret = 0; // found in new OH
			else
				ret = -1;

		}catch (InstanceAccessException ian) {
				ret = -1;
		}
		return ret;
	}
	/**
	 * return true if the data entered is valid
	 */
	private boolean isMIGInfoValid ()
	{
			Debug.log("system user is ok");
			// build dbhost
			String dbhost = "localhost";

			try {
				dbhost = InetAddress.getLocalHost ().getHostName ();
			}
			catch (UnknownHostException ue) {
				System.out.println ("Unable to obtain local host name");
				System.exit (1);
			}


			// Unlike isDBInfoValid, no SID registry check is done here; only the two logins prove
			// the input.
			try {
			    // connect as system and as ods using the values entered by the user
			    String url = "jdbc:oracle:thin:@" + dbhost + ":" + getDBPort() + ":" + getDBSid ();
			    Class.forName("oracle.jdbc.OracleDriver");
			    Debug.log("sid:" + getDBSid());
			    Debug.log("port:" + getDBPort());

			    systemConn = DriverManager.getConnection (url, "system", getSystemPwd ());
			    // get global db name from system schema
			    setGDBName();
			    systemConn.close(); //don't need it anymore
			    // The ods connection is kept open and handed out through getOdsConn, so the caller
			    // owns closing it; on failure it stays null or keeps the previous value.
			    odsConn = DriverManager.getConnection (url, "ods", getOdsPwd ());
			}catch (SQLException se) {
			    System.out.println ("Error Connecting to Database");
			    return false;
			}
			 catch (Exception ex) {
			   	 ex.printStackTrace();
			   	 return false;
			 }
			Debug.log("ods user is ok");
			 return true;
	}  // end MIG db check

	public void buildGUI()
	{
		switch ( infoType ) {
			case Constants.DBINFO:
				buildDBGUI();
				break;
			case Constants.OIDINFO:
				buildOIDGUI();
				break;
			case Constants.MIGINFO:
				buildMIGGUI();
				break;
			case Constants.UPGINFO:
				buildUPGGUI();
				break;
			default:
				break;
		} //end switch
	}
	/**
	 * build the GUI
	 */
	public void buildOIDGUI()
	{
		// associate a layout with the EwtContainer
		setLayout (new GridBagLayout ());

		GridBagConstraints gcTDesc = new GridBagConstraints ();

		gcTDesc.weightx = 100.0;
		gcTDesc.weighty = 100.0;

		// create and place the description label
		gcTDesc.anchor = GridBagConstraints.WEST;
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 0;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		gcTDesc.fill = GridBagConstraints.HORIZONTAL;
		add(credsLabel, gcTDesc);
	
		// create and place the port field
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 1;
		gcTDesc.gridwidth = 1;
		LWLabel lPort = new LWLabel (oidStrings.getMessage ("oidPort"));
		add(lPort, gcTDesc);
		lPort.setLabelFor(oidPort);
		gcTDesc.gridx = 1;
		gcTDesc.gridy = 1;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		add(oidPort, gcTDesc);
		// create and place the ssl port field
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 2;
		gcTDesc.gridwidth = 1;
		LWLabel lSSLPort = new LWLabel (oidStrings.getMessage ("oidSSLPort"));
		add(lSSLPort, gcTDesc);
		lSSLPort.setLabelFor(oidSSLPort);
		gcTDesc.gridx = 1;
		gcTDesc.gridy = 2;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		add(oidSSLPort, gcTDesc);
		//create and place the user name field label
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 3;
		gcTDesc.gridwidth = 1;
		LWLabel lUser = new LWLabel (oidStrings.getMessage ("oidUser"));
		add (lUser, gcTDesc);
		lUser.setLabelFor (oidUser);
		// create and place the user name field
		gcTDesc.gridx = 1;
		gcTDesc.gridy = 3;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		add (oidUser, gcTDesc);

		//create and place the password field label
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 4;
		gcTDesc.gridwidth = 1;
		LWLabel lPwd = new LWLabel (oidStrings.getMessage ("oidPwd"));
		add (lPwd, gcTDesc);
		lPwd.setLabelFor (oidPwd);
		// create and place the password field
		gcTDesc.gridx = 1;
		gcTDesc.gridy = 4;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		add (oidPwd, gcTDesc);

	} // end buildOIDGUI

	/**
	 * Must be called before buildUPGGUI, which adds migLabel and would otherwise add null.
	 */
	public void setUpgMsg(boolean up901)
	{
		if(up901 )
			migLabel = new MultiLineLabel( WordWrapper.getTextWrapper(), oidStrings.getMessage ("up901Desc"));
		else
			migLabel = new MultiLineLabel( WordWrapper.getTextWrapper(), oidStrings.getMessage ("up817Desc"));
	}

	/**
	 * build the GUI
	 */
	public void buildUPGGUI()
	{
		// associate a layout with the EwtContainer
		setLayout (new GridLayout(1, 1, 30, 15));

		add(migLabel);

	} // end buildUPGGUI


	/**
	 * build the GUI
	 */
	public void buildDBGUI()
	{
		// associate a layout with the EwtContainer
		setLayout(new GridBagLayout());

		GridBagConstraints gcTDesc = new GridBagConstraints ();

		gcTDesc.anchor = GridBagConstraints.WEST;
		gcTDesc.weightx = 100.0;
		gcTDesc.weighty = 100.0;

		//create and place the oid service  label
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 0;
		gcTDesc.gridwidth = 1;
		LWLabel lSid = new LWLabel (oidStrings.getMessage ("dbSid"));
		add(lSid, gcTDesc);
		lSid.setLabelFor(oiddbSid);

		// create and place the text field for oid service
		gcTDesc.gridx = 1;
		gcTDesc.gridy = 0;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		add(oiddbSid, gcTDesc);

		gcTDesc.gridx = 0;
		gcTDesc.gridy = 1;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		gcTDesc.fill = GridBagConstraints.HORIZONTAL;
		add(new LWLabel (oidStrings.getMessage ("pwdDesc")), gcTDesc);


		//create and place the system password field label
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 2;
		gcTDesc.gridwidth = 1;
		LWLabel lsysPwd = new LWLabel ("SYSTEM");
		add(lsysPwd, gcTDesc);
		lsysPwd.setLabelFor(systemPwd);
		// create and place the password field
		gcTDesc.gridx = 1;
		gcTDesc.gridy = 2;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		add(systemPwd, gcTDesc);


		//create and place the port  label
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 3;
		gcTDesc.gridwidth = 1;
		LWLabel lDbPort = new LWLabel (oidStrings.getMessage ("dbPortStr"));
		add (lDbPort, gcTDesc);
		lDbPort.setLabelFor(dbPort);

		gcTDesc.gridx = 1;
		gcTDesc.gridy = 3;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		add(dbPort, gcTDesc);


	} // end buildDBGUI

	public void buildMIGGUI()
	{
		// associate a layout with the EwtContainer
		setLayout(new GridBagLayout());

		GridBagConstraints gcTDesc = new GridBagConstraints ();

		gcTDesc.anchor = GridBagConstraints.WEST;
		gcTDesc.weightx = 100.0;
		gcTDesc.weighty = 100.0;
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 0;

		// These insets stay in force for every later row because the same constraints object is
		// reused.
		gcTDesc.insets.right = 10;
		gcTDesc.insets.bottom =10;

		//create and place the oid service  label
		gcTDesc.gridwidth = 1;
		LWLabel lSid = new LWLabel (oidStrings.getMessage ("dbSid"));
		add(lSid, gcTDesc);
		lSid.setLabelFor(oiddbSid);

		// create and place the text field for oid service
		gcTDesc.gridx = 1;
		gcTDesc.gridy = 0;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		add(oiddbSid, gcTDesc);

		// create and place the password description label
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 1;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		gcTDesc.fill = GridBagConstraints.HORIZONTAL;
		LWLabel sysPwdDesc = new LWLabel (oidStrings.getMessage ("pwdDesc"));
		add(sysPwdDesc, gcTDesc);
		sysPwdDesc.setLabelFor(systemPwd);

		// create and place the system password label
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 2;
		gcTDesc.gridwidth = 1;
		LWLabel lsysPwd = new LWLabel ("SYSTEM");
		add(lsysPwd, gcTDesc);
		lsysPwd.setLabelFor(systemPwd);
		// create and place the password field
		gcTDesc.gridx = 1;
		gcTDesc.gridy = 2;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		gcTDesc.fill = GridBagConstraints.HORIZONTAL;
		add(systemPwd, gcTDesc);


		// create and place the ods password label
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 3;
		gcTDesc.gridwidth = 1;
		LWLabel lodsPwd = new LWLabel ("ODS");
		add(lodsPwd, gcTDesc);
		lodsPwd.setLabelFor(odsPwd);
		// create and place the password field
		gcTDesc.gridx = 1;
		gcTDesc.gridy = 3;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		add(odsPwd, gcTDesc);



		// create and place old Oracle home label
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 4;
		gcTDesc.gridwidth = 1;
		LWLabel lOldOH = new LWLabel (oidStrings.getMessage ("oldOH"));
		add(lOldOH, gcTDesc);
		lOldOH.setLabelFor(oldOH);

		// create and place the text field for old Oracle home
		gcTDesc.gridx = 1;
		gcTDesc.gridy = 4;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		gcTDesc.fill = GridBagConstraints.HORIZONTAL;
		add(oldOH, gcTDesc);
		//create and place the port  label
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 5;
		gcTDesc.gridwidth = 1;
		LWLabel lDbPort = new LWLabel (oidStrings.getMessage ("dbPortStr"));
		add (lDbPort, gcTDesc);
		lDbPort.setLabelFor(dbPort);

		gcTDesc.gridx = 1;
		gcTDesc.gridy = 5;
		// Unlike the other value fields, the port field does not span to the end of its row.
		gcTDesc.gridwidth = 1;
		add(dbPort, gcTDesc);


		//create and place the connection string  label
		gcTDesc.gridx = 0;
		gcTDesc.gridy = 6;
		gcTDesc.gridwidth = 1;
		LWLabel lConnStr = new LWLabel (oidStrings.getMessage ("dbconnStr"));
		add (lConnStr, gcTDesc);
		lConnStr.setLabelFor(connStr);

		gcTDesc.gridx = 1;
		gcTDesc.gridy = 6;
		gcTDesc.gridwidth = GridBagConstraints.REMAINDER;
		add(connStr, gcTDesc);

	} // end buildMIGGUI


	/**
	 * get the oid hostname
	 */
	public String getHost()
	{
		// Returns the local host name, not a value entered on the panel; failure to resolve it
		// ends the process.
		String host=null;
		try {
			host = InetAddress.getLocalHost ().getHostName ();
		}
		catch (UnknownHostException ue) {
			System.out.println ("Unable to obtain local host name");
			System.exit (1);
		}
		return host;

	} // end getHost

	/**
	 * get the oid sid
	 */
	public String getDbSid()
	{
		return oiddbSid.getText ();
	} // end getDbSid
	/**
	 * get the SYSTEM password
	 */
	public String getSystemPwd()
	{
		return systemPwd.getText ();
	} // end getSystemPwd

	/**
	 * get the ODS password
	 */
	public String getOdsPwd()
	{
		return odsPwd.getText ();
	} // end getOdsPwd

	/**
	 * get the Connection  string
	 */
	public String getConnStr()
	{
		return connStr.getText ();
	} // end getConnStr

	/**
	 * set the global database name from db_name and db_domain
	 */
	private void setGDBName()
	{

		try {
			String sql = "select value from v$parameter where name = 'db_name'";
			PreparedStatement preparedstmt = systemConn.prepareStatement(sql);
			ResultSet rset = preparedstmt.executeQuery();
			String dom = null;
			if(rset.next ()) {
			     gdbname = rset.getString(1);
			}
			sql = "select value from v$parameter where name = 'db_domain'";
			preparedstmt = systemConn.prepareStatement(sql);
			rset = preparedstmt.executeQuery();
			if(rset.next ()) {
			     dom = rset.getString(1);
			}
			// An empty or null domain leaves the bare database name.
			if(dom != null && dom.length() > 0)
				  gdbname = gdbname + "." + dom;
		} catch(SQLException se) {
			System.out.println ("Error getting GDBName");
			se.printStackTrace();
		}

	} // end setGDBName

	/**
	 * get the global database name
	 */
	public String getGDBName()
	{
		return gdbname;
	} // end getGDBName

	/**
	 * get the connection
	 */
	public Connection getOdsConn()
	{
		return odsConn;
	} // end getOdsConn

	public String getOldOH()
	{
		return oldOH.getText ();
	} // end getOldOH


	/**
	 * get the oid port
	 */
	public String getPort()
	{
		return oidPort.getText ();
	} // end getPort

	/**
	 * get the oid ssl port
	 */
	public String getSSLPort()
	{
		return oidSSLPort.getText ();

	} // end getSSLPort

	/**
	 * get the oid username
	 */
	public String getUser()
	{
		return oidUser.getText ();

	} // end getUser

	/**
	 * get the oid password
	 */
	public String getPwd()
	{
		return oidPwd.getText ();
	} // end getPwd

	/**
	 * get the ds sid
	 */
	public String getDBSid()
	{
		return oiddbSid.getText ();
	} // end getDBSid

	/**
	 * get the ds port
	 */
	public String getDBPort()
	{
		return dbPort.getText ();
	} // end getDBPort


	/**
	 * get the oid Context
	 */
	public DirContext getOIDContext()
	{
		// oidCtx is never assigned in this class, so this returns null.
		return oidCtx;
	} // end getOIDContext




} // end OIDCredentialsPanel
