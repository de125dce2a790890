/*
 * Runs directory configuration behind a progress dialog. configure opens a ProgressDialog when the
 * config flag is set, passes this object as its ProgressDialogIF, and records the phase that
 * doProcessing switches on. The configuration branch builds a Configuration from command-line
 * arguments, configures the directory, optionally creates the default subscriber, and ends the
 * process with exit code 0 or 1. Subscriber creation shares the config and cmdArgs fields, so it
 * must run after config has been set.
 */
package oracle.ldap.oidinstall;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.wizard.BaseWizard;
import oracle.ewt.wizard.WizardDialog;
import oracle.ewt.wizard.WizardPage;
import oracle.ldap.util.SubscriberCreation;
import oracle.ldap.util.Util;
import oracle.net.config.ConfigException;

public class OIDProgressOnly extends OIDGui
  implements ActionListener, ProgressDialogIF {

  private static final int CONFIGURATION = 1;
  private static final int SUBSCRIPTION = 2;

  private WizardPage   subscriberPage;
  private WizardPage   donePage;

  private WizardDialog wzDialog;
  private BaseWizard   wizard;
  private Configuration config;
  /**
   * Copy of the orahome argument, used here only in a log line; createInstall reads the argument
   * again from cmdArgs.
   */
  private String       ohome;

  private CmdlineArgs cmdArgs;

  /**
   * Selects the branch doProcessing takes; configure is the only place that sets it, to
   * CONFIGURATION.
   */
  private int phase;
  /**
   * Result of the last subscriber creation; stays false until one succeeds.
   */
  private boolean status = false;

  private ProvConfiguration provConfig;

  OIDProgressOnly(CmdlineArgs cmdArgs, OIDStrings strs) {

    super(cmdArgs, strs);
    this.ohome = cmdArgs.getStringArgs("orahome");
    this.cmdArgs = cmdArgs;
  }

  public void configure() {


        // Without the config flag nothing happens and no dialog is shown.
        if ( cmdArgs.getBooleanArgs("config") ) {

          ProgressDialog cfgDialog = 
                   new ProgressDialog(oidcaFrame, 
                                      oidStrings.getMessage(
                                       "config"),
                                       oidStrings.getMessage("progress"),
                                      this);

          // Set before waitForProcessing so that doProcessing, if invoked while waiting, takes the
          // configuration branch.
          this.phase = CONFIGURATION;


          cfgDialog.waitForProcessing();

        }

  }

  public void actionPerformed(ActionEvent evt) {



  }


  public void doProcessing() {

    switch ( this.phase ) {

      case CONFIGURATION: { 

                          try {

                          this.config = new Configuration(cmdArgs, 
                                                  cmdArgs.getStringArgs("sudn"),
                                                  "welcome",
                                                  cmdArgs.getStringArgs("oidhost"),
                                                  cmdArgs.getStringArgs("oidport"),
                                                  cmdArgs.getStringArgs("oidsslport"),
                                                  null, false);

                            config.configureOID();

                          // Exit codes: 0 after configuration alone or a successful subscription,
                          // 1 when subscriber creation returns false or a ConfigException is
                          // thrown; other exception types are not caught here.
                          if ( cmdArgs.getBooleanArgs("subscribe") ) {

                            this.status = doSubscriberConfiguration();

                            if ( this.status == false ) {

                            System.exit(1);
                            }

                          }
                          System.exit(0);
                        }

                        catch (ConfigException cex) {

                         cex.printStackTrace();
                         System.exit(1);
                        }

                        break;

                        } /** end of case **/

      case SUBSCRIPTION: {

                         this.status = doSubscriberConfiguration();

                        break;

                        } /** end of case SUBSCRIPTION **/

    } /** end of switch **/
  }


  /**
   * Returns true only if creation, credential setup, the optional restart and cleanUp all finish
   * without throwing. A null config makes getOIDContext throw, which the catch turns into false.
   */
  private boolean doSubscriberConfiguration() {

                          try {

                           // The default subscriber values are only logged; the subscriber is
                           // created from the domain returned by Util.getDomain.
                           String [] defSubs = Util.getDefaultSubscriber();

                           Debug.log("Domain: " + defSubs[0]);
                           Debug.log("Subscriber: " + defSubs[1]);
                           Debug.log("Context: " + config.getOIDContext());
                           Debug.log("ohome: " + ohome);

                           String domain = Util.getDomain();
                           SubscriberCreation subs = 
                                  new SubscriberCreation(domain);

                           Debug.log("Domain name " + Util.getDomain() +
                                     " is used for subscriber creation");


                           subs.createInstall(config.getOIDContext(),
                                              cmdArgs.getStringArgs(
                                                      "orahome") );

                           // Credentials are set and cleanUp runs only on success; any exception
                           // skips both and returns false. They are set before the restart, which
                           // leaves an anonymous context.
                           config.setSuperCreds();

                           if ( cmdArgs.getBooleanArgs("startOID") == true ) {

                            config.restartOID();

                           }

                           config.cleanUp();

                           return true;

                           }
                          catch(Exception ex) {

                          // The same message is printed whatever the Exception type is.
                          System.err.println("UtilException encountered");
                          ex.printStackTrace();
                          return false;
                          }

  }

  /**
   * Depends on config being set, as it reads the OID context from it; the supwd argument is passed
   * through as given.
   */
  private void doProvisioningConfiguration() {

    this.provConfig = 
        new ProvConfiguration(config.getOIDContext(),
                              cmdArgs.getStringArgs("supwd"),
                              cmdArgs.getStringArgs("orahome") );
    this.provConfig.registerDIP();

  }

}
