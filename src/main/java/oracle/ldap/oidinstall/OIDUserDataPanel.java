/*
 * A yes/no panel: a wrapped description label sits above two mutually exclusive checkboxes, and
 * isDataValid reads the answer back. The constructor builds the components and buildGUI places
 * them, so buildGUI must run before the panel shows anything.
 */
package oracle.ldap.oidinstall;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;

public class OIDUserDataPanel extends EwtContainer{
  private MultiLineLabel      userdataLabel;
  private LWCheckbox          yes,no;
  private LWCheckboxGroup     userGrp;
  private OIDStrings          oidStrings;

  OIDUserDataPanel(OIDStrings oidStrings)
  {
    this.oidStrings = oidStrings;
    userdataLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), this.oidStrings.getMessage("usermigDesc"));
    userdataLabel.setPreferredAspectRatio(7.0f);

    userGrp     = new LWCheckboxGroup();
    yes         = new LWCheckbox(this.oidStrings.getMessage("Y"), userGrp, true);
    no          = new LWCheckbox(this.oidStrings.getMessage("N"), userGrp, false);

  }
  public boolean isDataValid()
  {
    // Both boxes share userGrp and yes starts checked, so this returns true until the user picks
    // the second box.
    return yes.getState();
  }

  public void buildGUI()
  {
    setLayout(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();

    gbc.weightx = 100;
    gbc.weighty = 100;

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth  = GridBagConstraints.REMAINDER;
    gbc.fill =  GridBagConstraints.HORIZONTAL;
    add(userdataLabel,gbc);
    // After the label, fill is reset so the checkboxes keep their natural width and hug the left
    // edge, 17 pixels in from the insets set below.
    gbc.fill =  GridBagConstraints.NONE;
    gbc.anchor =  GridBagConstraints.WEST;

    gbc.gridx = GridBagConstraints.RELATIVE;
    gbc.gridy = 1;
    gbc.insets = new Insets(5,17,5,2);
    add(yes,gbc);

    gbc.gridx = GridBagConstraints.RELATIVE;
    gbc.gridy = 2;
    add(no, gbc);
  }


}
