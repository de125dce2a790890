/*
 * Drives a wizard dialog for two paths: first-time directory server configuration, or upgrading
 * and migrating an existing database. buildWizard adds the pages in a fixed sequence and registers
 * this object as validate listener on each. wizardValidatePage then does the work for whichever
 * page is selected. Longer work is not run inline: the caller sets the shared phase field, hands
 * this object to a ProgressDialog and calls waitForProcessing. doProcessing switches on phase and
 * records the outcome in the shared status field, which the caller checks afterwards. Cancelling
 * the page event keeps the user on that page.
 */
package oracle.ldap.oidinstall;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.alert.Alert;
import oracle.ewt.wizard.BaseWizard;
import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardDialog;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardListener;
import oracle.ewt.wizard.WizardPage;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.ldap.util.SubscriberCreation;
import oracle.ldap.util.Util;
import oracle.net.config.ConfigException;


public class OIDStandAlone extends OIDGui
                          implements ActionListener,
                                     WizardListener, 
                                     WizardValidateListener,
                                     ProgressDialogIF
{

    
  /**
   * Phase codes that select a branch in doProcessing. The phase field starts at 0, which matches
   * no case, so doProcessing does nothing until a caller assigns one of these codes.
   */
  private static final int CONFIGURATION     = 1;
  private static final int SUBSCRIPTION      = 2;
  private static final int SQLUPGRADE        = 3;
  private static final int LDIFUPGRADE       = 4;
  private static final int OIDSQL            = 5;
  private static final int USERDATAMIG       = 6;
  private static final int UPGSUBSCRIBER     = 7;

  /**
   * Each page is kept so that wizardValidatePage can compare it with wizard.getSelectedPage() by
   * identity and enable or disable it as the chosen path changes.
   */
  private WizardPage  welcomePage              = null;
  private WizardPage  menuPage                 = null;
  private WizardPage  dbPage                   = null;
  private WizardPage  credsPage                = null;
  private WizardPage  upgcredsPage             = null;
  private WizardPage  subscriberPage           = null;
  private WizardPage  upSubscriberPage         = null;
  private WizardPage  provisioningPage         = null;
  private WizardPage  donePage                 = null;
  private WizardPage  migPage                  = null;
  private WizardPage  upgPage                  = null;
  private WizardPage  userPage                 = null;
  private ProvConfiguration  provConfig        = null;


  /**
   * dialog and wizard are created in buildWizard. config is assigned in doProcessing during
   * CONFIGURATION or LDIFUPGRADE. upconfig is assigned when migPage validates with valid data.
   * Later steps that dereference config or upconfig depend on that order.
   */
  private WizardDialog dialog                  = null;
  private BaseWizard  wizard                   = null;   
  private Configuration  config                = null;
  private UpgConfiguration upconfig = null;
  private OIDMenu  menuPanel = null; 
  /**
   * Outcome of the most recent phase, read right after waitForProcessing returns. It starts true.
   * UPGSUBSCRIBER and USERDATAMIG do not assign it, and neither does the REMOTE_MASTER branch of
   * LDIFUPGRADE, so after those the check sees the value left by an earlier phase.
   */
  private boolean status = true;
  /**
   * Selects what doProcessing runs. Every caller assigns it immediately before waitForProcessing.
   */
  private int phase = 0;
  /**
   * Path chosen by the user: UPGRADE or OIDCFG. doSubscriberConfiguration reads it to decide
   * whether to restart the server.
   */
  private int choice;


  /**
   * Fields such as cmdArgs, oidStrings, oidcaFrame and the panels are used in this class without
   * being declared here, so they are inherited from OIDGui through this constructor.
   */
  OIDStandAlone(CmdlineArgs args, OIDStrings strings)
  {
      super(args, strings);
  }
  
  /**
   * Builds every page whatever the path, because the chosen path is known only later. Paths are
   * then shaped by enabling and disabling pages rather than by adding or removing them. Each
   * panel's buildGUI is called before its panel is wrapped in a WizardPage.
   */
  public void buildWizard()
  {
   
    wizard = new Wizard();
    wizard.addWizardListener(this);
    wizard.setHelpAvailable(false);
    wizard.setFinishText("Exit");
    // The dialog is owned by oidcaFrame, which is also the parent for every Alert and
    // ProgressDialog this class creates.
    dialog = new WizardDialog(wizard, oidcaFrame);
    dialog.setTitle("OID Configuration Assistant");
    dialog.setPreferredSize(700,500);
    dialog.setSize(700, 500);
    dialog.setResizable(true);
      
    welcomePanel.buildGUI();

    welcomePage      = wizard.addPage( 
                  new WizardPage(welcomePanel, 
                                 oidStrings.getMessage("Welcome"))
                                );
    welcomePage.addWizardValidateListener(this);

    menuPanel = new OIDMenu(oidStrings);
    menuPanel.buildGUI();
    menuPage       = wizard.addPage(
                  new WizardPage(menuPanel,
                                 oidStrings.getMessage("menu"))
                                ); 
    menuPage.setAccessibleDescription(oidStrings.getMessage("menu"));
    menuPage.addWizardValidateListener(this);

    migPanel.buildGUI();

    migPage         = wizard.addPage( 
                    new WizardPage(migPanel,
                                   oidStrings.getMessage("dbMig"))
                                  );
    migPage.setAccessibleDescription(oidStrings.getMessage("dbMig"));
    migPage.addWizardValidateListener(this);

    dbPanel.buildGUI();

    dbPage       = wizard.addPage( 
                    new WizardPage(dbPanel,
                                   oidStrings.getMessage("dbDesc"))
                                  );
    dbPage.setAccessibleDescription(oidStrings.getMessage("dbDesc"));
    dbPage.addWizardValidateListener(this);

    credsPanel.buildGUI();

    credsPage      = wizard.addPage( 
                new WizardPage (credsPanel,
                                oidStrings.getMessage("Credentials"))
                               );
    credsPage.setAccessibleDescription(oidStrings.getMessage("Credentials"));
    credsPage.addWizardValidateListener(this);

    upgPanel.setUpgMsg(false);
    upgPanel.buildGUI();
    upgPage      = wizard.addPage(
                    new WizardPage(upgPanel,
                                   oidStrings.getMessage("upgrade"))
                                 );
    upgPage.setAccessibleDescription(oidStrings.getMessage("upgrade"));
    upgPage.addWizardValidateListener(this);
    // The schema upgrade page starts disabled. migPage validation enables it only when
    // isDBCurrVersion reports that an upgrade is needed (1).
    upgPage.setEnabled(false);

    upgcredsPanel.buildGUI();

    upgcredsPage      = wizard.addPage( 
                new WizardPage (upgcredsPanel,
                                oidStrings.getMessage("Credentials"))
                               );
    upgcredsPage.setAccessibleDescription(oidStrings.getMessage("Credentials"));
    upgcredsPage.addWizardValidateListener(this);

    subscriberUpgPanel.buildGUI();
    upSubscriberPage = wizard.addPage( 
                    new WizardPage(subscriberUpgPanel,
                                   oidStrings.getMessage("upSubscriber"))
                                  );
    upSubscriberPage.setAccessibleDescription(oidStrings.getMessage("upSubscriber"));
    upSubscriberPage.addWizardValidateListener(this);


    userPanel.buildGUI();

    userPage      = wizard.addPage( 
                new WizardPage (userPanel,
                                oidStrings.getMessage("usermig"))
                               );
    userPage.setAccessibleDescription(oidStrings.getMessage("usermig"));
    userPage.addWizardValidateListener(this);

    subscriberPanel.buildGUI();
    subscriberPage   = wizard.addPage( 
                    new WizardPage(subscriberPanel,
                                   oidStrings.getMessage("subConf"))
                                  );
    subscriberPage.setAccessibleDescription(oidStrings.getMessage("subConf"));
    subscriberPage.addWizardValidateListener(this);
    // The subscriber page is created disabled.
    subscriberPage.setEnabled(false);



    donePanel.buildGUI();
    donePage         = wizard.addPage( 
                    new WizardPage(donePanel,
                                   oidStrings.getMessage("endConf"))
                                  );
    donePage.setAccessibleDescription(oidStrings.getMessage("endConf"));
    donePage.addWizardValidateListener(this);

    // Command-line flags skip the welcome and menu pages and preset choice. The check for
    // "upgrade" comes first, so it wins if both flags are given. This must run after all pages
    // exist, because makeSelection dereferences dbPage and migPage.
    if (cmdArgs.getBooleanArgs("upgrade")) 
    {
      choice = Constants.UPGRADE;
      welcomePage.setEnabled(false);
      menuPage.setEnabled(false);   
      makeSelection(Constants.UPGRADE);
    } else if (cmdArgs.getBooleanArgs("config"))
           { 
              choice = Constants.OIDCFG;
              welcomePage.setEnabled(false);
              menuPage.setEnabled(false);  
              makeSelection(Constants.OIDCFG);
           } 



  } 

  /**
   * Builds the pages and then runs the dialog modally. Finishing or cancelling calls System.exit
   * through wizardFinished or wizardCanceled.
   */
  public void configure()
  {
    buildWizard();

    dialog.runDialog();    
    dialog.dispose();  
  }
 
  public void actionPerformed(ActionEvent event)
  {
    
  }  

  /**
   * Each block below tests the selected page independently and runs that page's checks or work.
   * Any failure shows an Alert and calls event.cancel(), which keeps the wizard on the current
   * page.
   */
  public void wizardValidatePage(WizardEvent event)
  {
    
    Alert       alert       = null;

    if (wizard.getSelectedPage() == menuPage) 
    {
         // Both entry pages are re-enabled before makeSelection disables one of them.
         // makeSelection only ever disables, so without this step a user who goes back and picks
         // the other path would find its page still disabled.
         dbPage.setEnabled(true);
         migPage.setEnabled(true);
         if (menuPanel.isDataValid()) 
         {          
            choice = menuPanel.getChoice();
            makeSelection(menuPanel.getChoice()); 
         } else 
           {
             alert = new Alert(oidcaFrame, 
                               oidStrings.getMessage("invalidChoice"), 
                               0, 
                               1);
             alert.setDefaultButton(1);
             alert.setTitle("OID Config Failure");
             alert.runAlert();
             alert.dispose();
             event.cancel();              
             Debug.log("Validation Failure!");
      }
    }

    if (wizard.getSelectedPage() == dbPage) 
    {

        // The configuration path uses credsPage, so the upgrade credentials page is turned off and
        // credsPage is turned back on. The migPage block does the reverse.
        upgcredsPage.setEnabled(false);
        credsPage.setEnabled(true);
        if (dbPanel.isDataValid())
        {
            // The SID is stored before the OIDSQL phase. In that phase, doUpgrade runs sqlplus
            // "/as sysdba" and newldap.sql.
            Utils.setSID(dbPanel.getDBSid());

            ProgressDialog progressdialog = 
                new ProgressDialog(oidcaFrame,
                                 oidStrings.getMessage("progress"),
                                 oidStrings.getMessage("progress"),
                                 this
                                );
            // OIDSQL makes doProcessing call doUpgrade, which sets status to false if either
            // sqlplus run fails.
            phase = OIDSQL;
            progressdialog.waitForProcessing();
            if (status == false)
            {
                alert = new Alert(oidcaFrame,
                              oidStrings.getMessage("upgradeStatusMsg"),
                              0,
                              1);
                alert.setDefaultButton(1);
                alert.setTitle(oidStrings.getMessage("cfgFailure"));
                alert.runAlert();
                alert.dispose();
                event.cancel();           
            } 
        } else
          {
             alert = new Alert(oidcaFrame, 
                               oidStrings.getMessage("dbErr"), 
                               0, 
                               1);
             alert.setDefaultButton(1);
             alert.setTitle("OID Config Failure");
             alert.runAlert();
             alert.dispose();
             event.cancel();           
            Debug.log("Validation Failure!");
          }
    }
    if (wizard.getSelectedPage() == migPage) 
    {
       upgcredsPage.setEnabled(true);
       credsPage.setEnabled(false);
       if (migPanel.isDataValid())
       {
         // upconfig is built from the migration panel's values before the version check. The
         // upgrade pages and later phases (SQLUPGRADE, LDIFUPGRADE, USERDATAMIG, UPGSUBSCRIBER)
         // all call methods on it.
         upconfig = new UpgConfiguration(cmdArgs, 
                                         migPanel.getDbSid(), 
                                         migPanel.getSystemPwd(), 
                                         migPanel.getOdsPwd(), 
                                         migPanel.getDBPort(), 
                                         migPanel.getConnStr(), 
                                         migPanel.getOldOH());

         int dbCurrVersion = migPanel.isDBCurrVersion();
         Utils.setSID(migPanel.getDBSid());
         // The SID is also stored in cmdArgs as "orasid". LDIFUPGRADE later passes cmdArgs to
         // UpgConfiguration and Configuration.
         cmdArgs.addStringArgs("orasid", migPanel.getDBSid());

         // 1: upgrade needed, 0: current version, -1: error
         if (dbCurrVersion == 1)
         upgPage.setEnabled(true);
         else if (dbCurrVersion == 0)
           {
             // The database is already current, so the separate upgrade page is skipped and the
             // SQL upgrade phase runs here, before the wizard leaves migPage.
             upgPage.setEnabled(false);
             Debug.log("DB is current version");
             upconfig = new UpgConfiguration(cmdArgs, 
                                             migPanel.getDbSid(), 
                                             migPanel.getSystemPwd(), 
                                             migPanel.getOdsPwd(), 
                                             migPanel.getDBPort(), 
                                             migPanel.getConnStr(), 
                                             migPanel.getOldOH()); 
             Utils.setSID(migPanel.getDBSid());
             cmdArgs.addStringArgs("orasid", migPanel.getDBSid());

            ProgressDialog progressdialog = 
                new ProgressDialog(oidcaFrame,
                                 oidStrings.getMessage("upgrade"),
                                 oidStrings.getMessage("upgprogress"),
                                 this
                                 );
            phase = SQLUPGRADE;
            progressdialog.waitForProcessing();
            if (status == false)
            {
                alert = new Alert(oidcaFrame,
                              oidStrings.getMessage("upgradeStatusMsg"),
                              0,
                              1);
                alert.setDefaultButton(1);
                alert.setTitle(oidStrings.getMessage("cfgFailure"));
                alert.runAlert();
                alert.dispose();
                event.cancel();           
            } 
          } else if (dbCurrVersion == -1)
          {
             // A version check result of -1 is treated like invalid input: the dbErr alert is
             // shown and the user stays on migPage.
             alert = new Alert(oidcaFrame, 
                               oidStrings.getMessage("dbErr"), 
                               0, 
                               1);
             alert.setDefaultButton(1);
             alert.setTitle("OID Config Failure");
             alert.runAlert();
             alert.dispose();
             event.cancel();           
          }
       
         }
          else 
          {
             alert = new Alert(oidcaFrame, 
                               oidStrings.getMessage("dbErr"), 
                               0, 
                               1);
             alert.setDefaultButton(1);
             alert.setTitle("OID Config Failure");
             alert.runAlert();
             alert.dispose();
             event.cancel();           

          } 
    }

    // Runs upconfig.doSQLUpgrade in a progress dialog. The result goes to status, and a failure
    // keeps the user on this page.
    if (wizard.getSelectedPage() == upgPage) 
    {
        ProgressDialog progressdialog = 
                new ProgressDialog(oidcaFrame,
                                  oidStrings.getMessage("upgrade"),
                                  oidStrings.getMessage("upgprogress"),
                                  this
                                 );
        phase = SQLUPGRADE;
        progressdialog.waitForProcessing();
        if (status == false)
        {
           alert = new Alert(oidcaFrame,
                              oidStrings.getMessage("upgradeStatusMsg"),
                              0,
                              1);
           alert.setDefaultButton(1);
           alert.setTitle(oidStrings.getMessage("cfgFailure"));
           alert.runAlert();
           alert.dispose();
           event.cancel();          
        } 
    }

    if (wizard.getSelectedPage() == userPage) 
    {
       // The migration phase runs only when the panel data is valid. This block never calls
       // event.cancel(), so the wizard moves on either way.
       if( userPanel.isDataValid()) {

          ProgressDialog progressdialog = 
                new ProgressDialog(oidcaFrame,
                                  oidStrings.getMessage("usermig"),
                                  oidStrings.getMessage("longtime"),
                                  this
                                 );
          phase = USERDATAMIG;
          progressdialog.waitForProcessing();
       }

       // restartOID runs whether or not the migration ran, and it depends on upconfig having been
       // set when migPage validated.
       upconfig.restartOID();
    }
 
    if (wizard.getSelectedPage() == credsPage)
    {
       // The subscriber upgrade and user migration pages belong to the upgrade path, so they are
       // turned off when leaving the first-time configuration credentials page.
       upSubscriberPage.setEnabled(false); 
       userPage.setEnabled(false);
       // A failed connection keeps the user on this page. A failed configuration or subscriber
       // setup exits the process from inside doProcessing.
       doConfiguration();
       if (status == false)
       {
           alert = new Alert(oidcaFrame,
                         oidStrings.getMessage("errorMsg"),
                         0,
                         1);
           alert.setDefaultButton(1);
           alert.setTitle(oidStrings.getMessage("cfgFailure"));
           alert.runAlert();
           alert.dispose();
           event.cancel();           
       } 
    }

    if (wizard.getSelectedPage() == upgcredsPage) 
    {
        upSubscriberPage.setEnabled(false); 
        userPage.setEnabled(false);
        // When the node state is REMOTE_MASTER, the subscriber upgrade and user migration pages
        // stay disabled, and LDIFUPGRADE only starts the server.
        if(upconfig.getNodeState()!= UpgConfiguration.REMOTE_MASTER)
        {
            upSubscriberPage.setEnabled(true);
            userPage.setEnabled(true);
        }
        // LDIFUPGRADE copies the upgrade credentials into cmdArgs. Unless the node is
        // REMOTE_MASTER, it then builds config and runs the LDIF upgrade.
        ProgressDialog progressdialog = 
            new ProgressDialog(oidcaFrame,
                             oidStrings.getMessage("upgrade"),
                             oidStrings.getMessage("upgprogress"),
                             this
                             );
        phase = LDIFUPGRADE;
        progressdialog.waitForProcessing();
        if (status == false)
        {
            alert = new Alert(oidcaFrame,
                          oidStrings.getMessage("upgradeStatusMsg"),
                          0,
                          1);
            alert.setDefaultButton(1);
            alert.setTitle(oidStrings.getMessage("cfgFailure"));
            alert.runAlert();
            alert.dispose();
            event.cancel();           
        } 
    }

    // SUBSCRIPTION calls doSubscriberConfiguration, which needs config to have been set by an
    // earlier CONFIGURATION or LDIFUPGRADE phase.
    if (wizard.getSelectedPage() == subscriberPage) 
    {
        if (subscriberPanel.isDataValid())
        {
           ProgressDialog progressdialog = 
              new ProgressDialog(oidcaFrame,
                                 oidStrings.getMessage("subConf"),
                                 oidStrings.getMessage("progress"),
                                 this
                                );
           phase = SUBSCRIPTION;
           progressdialog.waitForProcessing();
           if (status == false)
           {
           alert = new Alert(oidcaFrame,
                                oidStrings.getMessage("subscribeStatusMsg"),
                                0,
                                1);
            alert.setDefaultButton(1);
            alert.setTitle("OID Config Failure");
            alert.runAlert();
            alert.dispose();
            event.cancel();           
           }
       } else 
            {
              alert = new Alert(oidcaFrame,
                            oidStrings.getMessage("invalidDomainMsg"),
                            0,
                            1);
              alert.setDefaultButton(1);
              alert.setTitle("OID Config Failure");
              alert.runAlert();
              alert.dispose();
              event.cancel();           
            }
    }


    if (wizard.getSelectedPage() == upSubscriberPage) 
    {
        // config must be non-null here. This page is enabled only when the node state is not
        // REMOTE_MASTER, and in that case the LDIFUPGRADE phase assigns config unless its
        // constructor throws.
        subscriberUpgPanel.setOIDCtx(config.getOIDContext());

        if(subscriberUpgPanel.isDataValid())
        {
          ProgressDialog progressdialog = 
             new ProgressDialog(oidcaFrame,
                                oidStrings.getMessage("subConf"),
                                oidStrings.getMessage("upgprogress"),
                                this
                               );
          phase = UPGSUBSCRIBER;
          progressdialog.waitForProcessing();
          if (status == false)
          {
             alert = new Alert(oidcaFrame,
                               oidStrings.getMessage("subscribeStatusMsg"),
                               0,
                               1);
             alert.setDefaultButton(1);
             alert.setTitle("OID Config Failure");
             alert.runAlert();
             alert.dispose();
             event.cancel();           
          }

        } else
        {
              alert = new Alert(oidcaFrame,
                            oidStrings.getMessage("invalidDomainMsg"),
                            0,
                            1);
              alert.setDefaultButton(1);
              alert.setTitle("OID Config Failure");
              alert.runAlert();
              alert.dispose();
              event.cancel();           
        }
    }

    if (wizard.getSelectedPage() == provisioningPage) 

    {
     // doProvisioningConfiguration reads config and the "supwd" and "orahome" values from cmdArgs.
     if (provPanel.isDataValid() == true)
      doProvisioningConfiguration();
     else {
           alert = new Alert(oidcaFrame, 
                             "Passwords do not match", 
                             0, 
                             1);
           alert.setDefaultButton(1);
           alert.setTitle("OID Config Failure");
           alert.runAlert();
           alert.dispose();
           event.cancel();           
     }
    }
  }

  public void wizardViewSelectionChanged(Object viewSelection)
  {
    
  }

  public void wizardSelectionChanged(WizardEvent event)
  {
    WizardPage  page             = event.getPage();
    // Keeps the dialog title in step with the page being shown by appending that page's label.
    dialog.setTitle("OID Configuration Assistant:"+page.getLabel());
    wizard.repaint();

  }
  public void wizardCanceled(WizardEvent event)
  {
     // Cancelling at any page ends the process with exit code 1. Finishing ends it with 0.
     System.exit(1);
  }


  public void wizardFinished(WizardEvent event)
  {  
     System.exit(0); 
  }

  public void wizardApplyState(WizardEvent event)
  {
    
  }

  /**
   * Runs the work for the current phase and records the outcome in status where that branch sets
   * it. A phase value with no case, such as the initial 0, does nothing.
   */
  public void doProcessing()
  {
    switch (phase)
    {
        case CONFIGURATION:
            try {
              // The entered values are written into cmdArgs before Configuration is built.
              // Configuration receives cmdArgs, and doSubscriberConfiguration later reads "sudn",
              // "supwd" and "orahome" from it.
              cmdArgs.addStringArgs("gdbname", dbPanel.getGDBName());
              cmdArgs.addStringArgs("orasid", dbPanel.getDBSid());
              cmdArgs.addStringArgs("oidhost", credsPanel.getHost());
              cmdArgs.addStringArgs("oidport", credsPanel.getPort());
              cmdArgs.addStringArgs("oidsslport", credsPanel.getSSLPort());
              cmdArgs.addStringArgs("sudn", credsPanel.getUser());
              cmdArgs.addStringArgs("supwd", credsPanel.getPwd());
              cmdArgs.setBooleanArgs("startOID");
              cmdArgs.setBooleanArgs("provision");


            // The constructor gets the literal DN and string shown here, not the entered sudn and
            // supwd. doSubscriberConfiguration switches config to those later through setUser,
            // setPwd and setSuperCreds.
            config = new Configuration(cmdArgs , "cn=orcladmin", "welcome", 
                      cmdArgs.getStringArgs("oidhost"), cmdArgs.getStringArgs("oidport"),
                      cmdArgs.getStringArgs("oidsslport"), null, false);

            if (config != null) { 
                // The && short-circuits, so doSubscriberConfiguration runs only when configureOID
                // returns true.
                status = config.configureOID() && doSubscriberConfiguration();
                if (!status)
                  {
                    // A failed configuration or subscriber setup during first-time configuration
                    // ends the process with exit code 1 instead of returning to the wizard.
                    System.exit(1);
                  }
             }
            } catch (ConfigException e) { 
                e.printStackTrace();
                status = false;
            } 
            break;

        case SUBSCRIPTION:
            status = doSubscriberConfiguration();
            break;

        case UPGSUBSCRIBER:
            upconfig.doSubscriberUpgrade(
                          subscriberUpgPanel.getSubscriberDN());
            break;

        case SQLUPGRADE:
            status = upconfig.doSQLUpgrade();
            break;

        case LDIFUPGRADE:
            // The same cmdArgs keys as CONFIGURATION are filled in, but from the migration and
            // upgrade credentials panels. Later phases therefore see the upgrade values.
            cmdArgs.addStringArgs("gdbname", migPanel.getGDBName());
            Debug.log("GDB Name " + migPanel.getGDBName());
            cmdArgs.addStringArgs("oidhost", upgcredsPanel.getHost());
            cmdArgs.addStringArgs("oidport", upgcredsPanel.getPort());
            cmdArgs.addStringArgs("oidsslport", upgcredsPanel.getSSLPort());
            cmdArgs.addStringArgs("sudn", upgcredsPanel.getUser());
            cmdArgs.addStringArgs("supwd", upgcredsPanel.getPwd());
            cmdArgs.setBooleanArgs("startOID");
            cmdArgs.setBooleanArgs("provision");

            upconfig.setCmdArgs(cmdArgs);
            if (upconfig.getNodeState() != UpgConfiguration.REMOTE_MASTER)
            {
                try {
                    // If the constructor throws, the phase fails and the LDIF upgrade does not run.
                    config = new Configuration(cmdArgs , cmdArgs.getStringArgs("sudn"), 
                        "welcome", cmdArgs.getStringArgs("oidhost"), 
                        cmdArgs.getStringArgs("oidport"), cmdArgs.getStringArgs("oidsslport"), 
                        null, upconfig.getChgLogState());
                    status = true;
                } catch (ConfigException e) { 
                    e.printStackTrace();
                    status = false;
                    break;
                } 
                upconfig.setCmdArgs(cmdArgs);
                upconfig.setConfig(config);
                upconfig.doLDIFUpgrade();
            } else
            {
                // For a REMOTE_MASTER node, config is built with the shorter constructor and only
                // startOID(false) is called. Neither doLDIFUpgrade nor setConfig runs in this
                // branch.
                config  = new Configuration(cmdArgs , cmdArgs.getStringArgs("sudn"), 
                             "welcome", cmdArgs.getStringArgs("oidhost"), 
                             cmdArgs.getStringArgs("oidport"));
                config.startOID(false);
            }
            break;

        case USERDATAMIG:
            // The migration is delegated to upconfig, and status is left unchanged.
            upconfig.doUserDataMigration();
            break;


        case OIDSQL:
            // doUpgrade sets status itself.
            doUpgrade();
            break;
   }
 }


 /**
  * Runs the CONFIGURATION phase in a progress dialog. The caller reads status afterwards. A
  * configuration failure exits the process inside doProcessing, and a ConfigException sets status
  * to false.
  */
 private void doConfiguration()
 {
    ProgressDialog progressdialog =
              new ProgressDialog( oidcaFrame,
                                 oidStrings.getMessage("config"),
                                 oidStrings.getMessage("progress"),
                                 this
                                  );
            phase = CONFIGURATION;
            progressdialog.waitForProcessing();

 } 

 /**
  * Runs two SQL*Plus sessions in sequence. The first, as sysdba, runs catldap.sql. The second, as
  * system, runs newldap.sql. The second runs only if the first succeeds, and status ends true only
  * when both succeed.
  */
 private void doUpgrade()
 {
    String orahome = cmdArgs.getStringArgs("orahome");
    String connectArg = null;

    String osname = System.getProperty("os.name");
    // On Windows the connect argument is wrapped in double quotes so that "/as sysdba" reaches
    // sqlplus as one argument. On other systems it is passed bare.
    if (osname.startsWith("Windows"))
      connectArg = "\"/as sysdba\"";
    else
      connectArg = "/as sysdba";


    String[] sysdbaArgs = { (orahome+"/bin/sqlplus") ,
                         connectArg};
    String[] sqlcmd = new String[2];
    // A leading "@" makes SQL*Plus run the named script. The trailing "exit;" ends the session so
    // that execSecureCmd can return.
    sqlcmd[0] = "@" + orahome + "/rdbms/admin/catldap.sql";
    sqlcmd[1] = "exit;";
    boolean succeeded = Utils.execSecureCmd(sysdbaArgs, sqlcmd);

    if (succeeded) 
        this.status = true;
    else 
        {
          this.status = false;
          return ;
        }

    String[] sqlplusArgs = { (orahome+"/bin/sqlplus"),
                             "/nolog"};
    String[] mesg = new String[3];
    // The system password from dbPanel is used both to connect and as the argument to newldap.sql.
    mesg[0] = "connect system/" + dbPanel.getSystemPwd();
    mesg[1] = "@" + orahome + "/ldap/admin/newldap.sql " + dbPanel.getSystemPwd();
    mesg[2] = "exit;";

    succeeded = Utils.execSecureCmd(sqlplusArgs, mesg);
    if (succeeded) 
        this.status = true;
    else
        {
            this.status = false;
            return;
        }

 }

 /**
  * Creates the default subscriber under config's context. It then switches config to the superuser
  * credentials and restarts the server for a configure run, or for an upgrade run whose node state
  * is STAND_ALONE. It returns false on any exception.
  */
 private boolean  doSubscriberConfiguration()
 {

   try {
       String[] infoArray = Util.getDefaultSubscriber();

       // The subscriber name joins the two strings in reverse order with a dot: for {"a", "b"} it
       // becomes "b.a".
       SubscriberCreation subCreate = new SubscriberCreation(infoArray[1]+"."+infoArray[0]);

       subCreate.createInstall(config.getOIDContext(),
                               cmdArgs.getStringArgs("orahome"));

       config.setUser(cmdArgs.getStringArgs("sudn"));
       config.setPwd(cmdArgs.getStringArgs("supwd"));
       config.setSuperCreds();


       // In an upgrade run this dereferences upconfig, which migPage validation assigns.
       if ((choice == Constants.OIDCFG) || ((choice == Constants.UPGRADE) 
                    && (upconfig.getNodeState() == UpgConfiguration.STAND_ALONE)))
          config.restartOID();
       config.cleanUp();

   } catch (Exception ue) { 
           // Every exception is caught and reported as false, so callers see only the boolean
           // result.
           System.err.println("UtilException encountered");
           ue.printStackTrace();
           return false;
   }
   return true;
 }

 private void doProvisioningConfiguration()
 {
   // The provisioning setup uses config's context, so config must already exist. No result is
   // reported back to the wizard.
   provConfig = new ProvConfiguration(config.getOIDContext(), 
                                      cmdArgs.getStringArgs("supwd"), 
                                      cmdArgs.getStringArgs("orahome"));
   provConfig.registerDIP();

 }
 

  /**
   * Disables the page of the path not taken: UPGRADE disables dbPage, and OIDCFG disables
   * migPage. Any other value changes nothing.
   */
  private void makeSelection(int choice)
  {
  
     switch (choice)
     {
        case Constants.UPGRADE:  dbPage.setEnabled(false); 
                   break;

        case Constants.OIDCFG:  migPage.setEnabled(false); 
                   break;
     }
  }  
}
