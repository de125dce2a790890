package oracle.ldap.oidinstall;

import java.awt.GridLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;

/*
   This class constructs and maintains
   the final panel of the OIDCA and its gui.
*/

public class OIDDonePanel extends EwtContainer
{

	private LWLabel      startLabel;
	private LWLabel      finishLabel;

	private OIDStrings    oidStrings;

	/**
	 * OIDDonePanel constructor
	 */
	OIDDonePanel (OIDStrings oidStrings)
	{
		super();
		this.oidStrings         = oidStrings;

		// The number given after the text is passed straight to LWLabel.
		finishLabel=  new LWLabel (this.oidStrings.getMessage("oidcaDone"), 3);


	}

	/**
	 * build the GUI
	 */
	public void buildGUI ()
	{
		// The grid has two columns but only the finish label is added.
		setLayout (new GridLayout(1, 2, 10, 10));
		add(finishLabel);
	} // end buildGUI





} // end OIDDonePanel
