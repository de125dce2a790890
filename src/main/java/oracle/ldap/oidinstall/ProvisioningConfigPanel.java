package oracle.ldap.oidinstall;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;

/**
  Interface to get the provisioning registration parameters
  <br>
  The panel allows to input the DIP password and its confirmation.
  <br>
*/
public class ProvisioningConfigPanel extends EwtContainer{

  private LWPasswordField         dipPwd;
  private LWPasswordField         confdipPwd;
  private MultiLineLabel          provLabel;
  private OIDStrings              oidStrings;

  ProvisioningConfigPanel(OIDStrings oidStrings)
  {
    this.oidStrings = oidStrings;

    // Both fields start empty, so the user has to enter the password.
    dipPwd      = new LWPasswordField("", 12);
    confdipPwd  = new LWPasswordField("", 12);
    provLabel   = new MultiLineLabel( WordWrapper.getTextWrapper(), this.oidStrings.getMessage("provDesc"));

  }
  /**
   * Valid when both password fields hold the same text and it is not empty.
   */
  public boolean isDataValid()
  {
    if(dipPwd.getText().length() > 0 && dipPwd.getText().equals(confdipPwd.getText()))
      return true;
    else
      return false;
  }

  public String getPwd()
  {
    return dipPwd.getText();
  }

  /**
   * Method to build the GUI for provisioning configuration
   */
  public void buildGUI()
  {

    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridx=0;
    gbc.gridy=0;

    gbc.weightx=100.0;
    gbc.weighty=100.0;


    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets.right = 10;
    gbc.insets.bottom = 10;
    gbc.gridheight=1;
    gbc.gridwidth=GridBagConstraints.REMAINDER;

    add(provLabel,gbc);

    gbc.gridy=1;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor=GridBagConstraints.NORTHWEST;
    add(new LWLabel(this.oidStrings.getMessage("dipReg"), 1), gbc);

    gbc.gridy=2;
    gbc.gridwidth=1;
    add(new LWLabel(this.oidStrings.getMessage("dipPwd")),gbc);

    gbc.gridx=1;
    gbc.gridwidth=GridBagConstraints.REMAINDER;
    add(dipPwd, gbc);

    gbc.gridx=0;
    gbc.gridy=3;
    // gridwidth 3 here differs from the width of 1 used for the "dipPwd" label. Moving gridx to 1
    // for the field afterwards places it in column 1 all the same.
    gbc.gridwidth=3;
    add(new LWLabel(this.oidStrings.getMessage("confDipPwd")),gbc);
    gbc.gridx=1;
    gbc.gridwidth=GridBagConstraints.REMAINDER;
    add(confdipPwd,gbc);

  }


}
