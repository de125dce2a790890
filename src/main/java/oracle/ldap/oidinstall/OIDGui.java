/*
 * Creates a frame with an empty title and every wizard panel at once, giving each the shared
 * strings and command-line arguments; only construction happens here, so building each panel's GUI
 * is left to code using these protected fields.
 */
package oracle.ldap.oidinstall;

import oracle.ewt.lwAWT.BufferedFrame;

public class OIDGui
{
	protected BufferedFrame oidcaFrame;

	// panel reference
	protected WelcomePanel welcomePanel;
	protected OIDCredentialsPanel   credsPanel;
	protected OIDCredentialsPanel   upgcredsPanel;
	protected OIDCredentialsPanel   dbPanel;
	protected OIDCredentialsPanel   migPanel;
	protected OIDCredentialsPanel   upgPanel;
	protected SubscriberConfigPanel       subscriberPanel;
	protected SubscriberUpgradePanel    subscriberUpgPanel;
	protected ProvisioningConfigPanel provPanel;
	protected OIDUserDataPanel      userPanel;
	protected OIDDonePanel             donePanel;
	protected OIDStrings             oidStrings;
	protected CmdlineArgs          cmdArgs;

	OIDGui(CmdlineArgs cmdArgs, OIDStrings oidStrings)
	{

		this.cmdArgs = cmdArgs;
		oidcaFrame = new BufferedFrame ("");

		this.oidStrings			=  oidStrings;
// instantiate all the panels

		welcomePanel    =  new WelcomePanel(this.oidStrings );
		// Every credential panel takes its Oracle home from the "orahome" argument, which the
		// database checks use when looking up the SID.
		dbPanel 		=  new OIDCredentialsPanel(this.oidStrings,
				        this.cmdArgs.getStringArgs("orahome"),
						this.cmdArgs, Constants.DBINFO);
		credsPanel      =  new OIDCredentialsPanel(this.oidStrings,
				        this.cmdArgs.getStringArgs("orahome"),
						this.cmdArgs, Constants.OIDINFO);
		// Uses the same OIDINFO layout as credsPanel, so both start with identical command-line
		// values but keep separate text fields.
		upgcredsPanel      =  new OIDCredentialsPanel(this.oidStrings,
				        this.cmdArgs.getStringArgs("orahome"),
						this.cmdArgs, Constants.OIDINFO);
		migPanel 		=  new OIDCredentialsPanel(this.oidStrings,
						this.cmdArgs.getStringArgs("orahome"),
						this.cmdArgs,  Constants.MIGINFO);

		// This panel creates no fields, and its layout shows only the label that setUpgMsg
		// creates, so setUpgMsg must run before buildGUI.
		upgPanel 		=  new OIDCredentialsPanel(this.oidStrings,
						this.cmdArgs.getStringArgs("orahome"),
						this.cmdArgs,  Constants.UPGINFO);

		subscriberPanel = new SubscriberConfigPanel (this.oidStrings, this.cmdArgs.getBooleanArgs("vobs"));
		subscriberUpgPanel = new SubscriberUpgradePanel(this.oidStrings);
		provPanel    =  new ProvisioningConfigPanel(this.oidStrings);
		userPanel    =  new OIDUserDataPanel (this.oidStrings);
		donePanel    =  new OIDDonePanel(this.oidStrings);
	}
} // end OIDGui
