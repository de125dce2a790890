/*
 * Supplies the English display text for the directory configuration and delegated administration
 * assistants as a Java resource bundle. Each row of the table pairs a lookup key with a display
 * string, covering window titles, prompts, field labels, progress notices and error messages. The
 * ListResourceBundle base class calls getContents the first time a key is looked up, builds its
 * key map from the rows, and then answers getString or getObject calls from that map. Callers must
 * use the keys exactly as written, since lookup is case-sensitive: getString("Y") returns "Yes",
 * while "y" finds nothing here.
 */
package oracle.ldap.oidinstall.mesg;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle handles the lookup, falls back to parent bundles, and throws
 * MissingResourceException for an unknown key. The fully qualified class name is the base name to
 * pass to ResourceBundle.getBundle, and locale-specific variants would be sibling classes whose
 * names end in a locale suffix.
 */
public class OIDStr extends ListResourceBundle 
{
 /**
  * Each row must hold exactly two elements, a String key followed by its value. If a key or value
  * is null, a NullPointerException is thrown when the base class builds its map. If a key appears
  * twice, the later row overwrites the earlier one. Several values end with a colon or a trailing
  * space because they are shown directly beside input fields or other text, so the punctuation is
  * part of the display value.
  */
 static final Object[][] contents = {
  {"Y","Yes"},
  {"N","No"},
  {"Username","Username:"},
  {"Password","Password:"},
  {"OK","OK"},
  {"Cancel","Cancel"}, 
  {"Title","Oracle Internet Directory Configuration Assistant"},
  {"config", "OID Configuration"},
  {"DASTitle","Delegated Administration Service Configuration Assistant"},
  {"DASconfig", "DAS Configuration"},
  {"DASWelcomeDesc","Welcome to the Delegated Administration Service Configuration Assistant. This tool takes you through the DAS configuration steps."},
  {"Welcome", "Welcome"},
  {"WelcomeDesc", "Welcome to the Oracle Internet Directory Configuration Assistant. This tool takes you through the OID configuration steps."},
  {"Credentials", "Oracle Internet Directory Credentials"},
  {"credDesc", "OID Server Details are required."},
  {"oidHost", "OID Host Name :"},
  {"oidPort", "OID Port :"},
  {"oidSSLPort", "OID SSL Port :"},
  {"oidUser", "OID Super-user DN :"},
  {"oidPwd", "OID Super-user Password :"},
  {"subscriberDesc","The domain name and the company name can be customized here as part of creating the default company Directory Information Tree."},
  {"subConf", "Default Subscriber Configuration"},
  {"rootSuffix", "Domain Name"},
  {"subSuffix" , "Company Name"},
  {"domainExamples", "e.g. com, org"},
  {"subscriberExamples" , "Short form for company name (e.g. acme for Acme Corporation)"},
  {"provDesc", "The configuration for the Provisioning system is done here."},
  {"provConf", "Provisioning Configuration"},
  {"dipReg", "DIP Registration"},
  {"dipPwd", "Enter Password"},
  {"confDipPwd", "Confirm Password"},
  {"endConf", "End of OID Configuration" },
  {"oidcaDone" , "OID Configuration Assistant is done"},
  {"oidPortMesg" , "OID Server has been started in the Non-SSL mode at the following port"},
  {"oidSSLPortMesg", "OID Server has been started in the SSL mode at the following port"},
  {"SAMenuDesc" , "Please select an option"},
  {"menu", "Menu"},
  {"upgradeWelcome", "Upgrade an existing OID"},
  {"subscribeWelcome", "Default Subscriber Configuration"},
  {"oidcfgWelcome", "OID Configuration of a Database"},
  {"provisionWelcome", "Provisioning Configuration"},
  {"upgrade" , "Upgrade"},
  {"upgradeDesc", "This option will help you upgrade an older version of the OID server to the current version."},
  {"pwdDesc", "Please enter the password for the following user"},
  {"dbDesc", "Database Information"},
  {"dbDescMesg", "Please supply the information about the database used by the existing OID server "},
  {"dbUser", "Database User Name"},
  {"oldOH", "Old Oracle Home"},
  {"newOH","New Oracle Home"},
  {"dbSidDesc", "Enter the SID of the database instance you wish to migrate"},
  {"dbSid", "Database SID"},
  {"dbconnStrDesc", "Enter the connect string of the database instance you wish to migrate"},
  {"dbconnStr", "Database Connect String"},
  {"dbPortStr", "Database Listener Port"},
  {"dbinitoraLoc", "Location of INIT.ORA file for the selected database instance:"},
  {"up817Desc", "You must migrate the OID database using the Oracle Data Migration Assistant. Then click Next to continue."},
  {"up901Desc" , "Apply the 9.0.1.2 RDBMS patch. Then click Next to continue."},
  {"upSubscriber" , "Upgrading Subscriber"},
  {"upSubscriberDesc" , "The distinguished name (DN) that identfies the root of your organization must be specified here."},
  {"upSubscriberDN" , "Enter DN:"},
  {"upSubExamples" , "e.g. o=acme,dc=com"},
  {"usermig", "User Data Migration"},
  {"usermigDesc", "User Data migration may take a while. If you choose not to migrate the user data now, you will need to run it after exiting from the OID Configuration Assistant. Do you wish to migrate the user data in OID now?"},
  {"longtime", "This may take a while. Please wait."},
  {"userMigEnd" , "User Data Migration is completed."},
  {"dbMig", "Database Migration"},
  {"progress", "Please wait..."},
  {"upgprogress", "Upgrade in progress"},
  {"invalidCredentials", "Invalid Credentials"},
  {"invalidHostPort" , "Cannot connect to OID server. Please check your host and port information and try again."},
  {"invalidChoice" , "Invalid selection"},
  {"errorMsg" , "An error was encountered during the previous operation"},
  {"invalidPathMsg", "The specified path is not found" },
  {"invalidDBMsg" , "Cannot connect to the database using the provided SID"},
  {"invalidOHMsg", "Invalid ORACLE HOME specified"},
  {"invalidDomainMsg", "Invalid domain name specified"},
  {"invalidSubscriberMsg", "Invalid subscriber name specified"},
  {"DASStatusMsg", "DAS configuration failed"},
  {"subscribeStatusMsg" , "Default Subscriber configuration failed"},
  {"upgradeStatusMsg", "Upgrade failed"},
  {"upgradeInvalidVerMsg", "Upgrade from this OID version is not supported."},
  {"noupgRqdMsg", "There is no upgrade required."},
  {"provStatusMsg", "Provisioning configuration failed"},
  {"dbErr" , "Error in Database Information provided"},
  {"cfgFailure", "OID Config Failure"}
 };
 /**
  * Returns the shared static array itself rather than a copy. The base class reads it only once,
  * on the first lookup, and caches the resulting map. Changes made to the array after that point
  * are therefore never seen through the bundle's lookup methods.
  */
 public Object[][] getContents() { return contents; }

}
