package oracle.ldap.oidinstall;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;

/*
   This class constructs and maintains
   the  Panel thats shown at the start
   of the application. The contained info helps
   the user chose between the actions.
   - Upgrade
   - OID Configuration
   - Provisioning Setup
*/

public class OIDMenu extends EwtContainer
{
	private LWCheckbox		upgrade;
	private LWCheckbox	    oidcfg;
	private LWCheckbox	    provision;
	private LWCheckboxGroup   menuGrp;
	private OIDStrings             oidStrings;
	private MultiLineLabel    menuLabel;



	/**
	 * constructor
	 */
	OIDMenu (OIDStrings oidStrings)
	{
		super();
		this.oidStrings     = oidStrings;

		// create the description label
		menuLabel = new MultiLineLabel (WordWrapper.getTextWrapper(), this.oidStrings.getMessage ("SAMenuDesc"));
		menuLabel.setPreferredAspectRatio (7);

		// create checkboxes and add to group
		menuGrp = new LWCheckboxGroup ();
		// The three choices share one group, so at most one is selected, and upgrade starts
		// selected.
		upgrade = new LWCheckbox (this.oidStrings.getMessage ("upgradeWelcome"), menuGrp, true);
		oidcfg = new LWCheckbox (this.oidStrings.getMessage ("oidcfgWelcome"),menuGrp, false);
		provision = new LWCheckbox (this.oidStrings.getMessage ("provisionWelcome"),menuGrp, false);


	}

	/**
	 * return true if data entered is valid
	 */
	public boolean isDataValid ()
	{
		// -1 means no choice is selected.
		if(getChoice()== -1)
			return false;
		else
			return true;
	}

	/**
	 * get choice
	 */
	public int getChoice ()
	{

		// The codes are checked in the order upgrade, configuration, provisioning; upgrade gives
		// UPGRADE, configuration OIDCFG and provisioning PROVISION.
		if(upgrade.getState()  )
			return Constants.UPGRADE;
		else if(oidcfg.getState()  )
			return Constants.OIDCFG;
		else if(provision.getState()  )
			return Constants.PROVISION;
		else return -1;
	}

	/**
	 * build the GUI
	 */
	public void buildGUI ()
	{
		// associate a layout with the EwtContainer
		setLayout (new GridBagLayout ());

		// create a GridBagConstraints object
		GridBagConstraints gc = new GridBagConstraints ();
		gc.weightx = 100.0;
		gc.weighty = 100.0;

		// create and place the title label
		gc.gridx = 0;
		gc.gridy = 0;
		gc.gridwidth = GridBagConstraints.REMAINDER;
		gc.fill = GridBagConstraints.HORIZONTAL;
		add(menuLabel, gc);

		// create and place the radio buttons
		gc.fill       = GridBagConstraints.NONE;
		gc.anchor     = GridBagConstraints.WEST;
		// The provisioning checkbox is never added, so only upgrade and configuration can be
		// chosen on screen, and getChoice never returns PROVISION from a user click.
		gc.gridx = GridBagConstraints.RELATIVE;
		gc.gridy = 1;
		gc.insets = new Insets(5, 17, 5, 2);
		add(upgrade, gc);
		gc.gridx = GridBagConstraints.RELATIVE;
		gc.gridy = 2;
		add(oidcfg, gc);

	} // end buildGUI


} // end OIDMenu
