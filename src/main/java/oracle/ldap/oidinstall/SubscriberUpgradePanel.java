/*
 * Asks for the DN of an existing subscriber to upgrade. isDataValid accepts the DN only if a
 * search through the directory context finds that entry. setOIDCtx must supply the context before
 * isDataValid is called. buildGUI lays the components out only once.
 */
package oracle.ldap.oidinstall;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.naming.directory.DirContext;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;

public class SubscriberUpgradePanel extends EwtContainer
{
  private LWTextField               subscriberDN;
  private OIDStrings  oidStrings;
  private MultiLineLabel      subscriberLabel;
  private boolean             guiInitialized = false;
  private DirContext          oidCtx;

 
  
  SubscriberUpgradePanel(OIDStrings oidStrings)
  {
     this.oidStrings = oidStrings;
     subscriberLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), this.oidStrings.getMessage("upSubscriberDesc"));
     subscriberDN = new LWTextField("");
  }

  public void setOIDCtx(DirContext ctx)
  {
    this.oidCtx = ctx;
  }
  
  /**
   * The search uses scope BASE, a base-object search, so only the exact DN entered counts. A null
   * result, such as for a missing entry, makes the panel invalid.
   */
  public boolean isDataValid()
  {
      // Valid when the entered subscriber DN can be found
      if(Utils.search(oidCtx, subscriberDN.getText(), "objectclass=*", Constants.BASE) != null)
        return true;
      else
        return false;

   }

  public void buildGUI()
  {
     if(guiInitialized)
      return;

    // Set first, so later calls return early and leave the existing components alone.
    guiInitialized = true;

    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.weightx = 100;
    gbc.weighty = 100;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets.right = 10;
    gbc.insets.bottom = 10;


    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridheight = 1;

    add(subscriberLabel, gbc);

    gbc.fill = GridBagConstraints.NONE;

    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    add(new LWLabel(this.oidStrings.getMessage("upSubscriberDN")),gbc);

    gbc.gridx = 1;
    gbc.gridy = 1;
    
    add(subscriberDN, gbc);
    
    // A blank label fills the rest of row 1 after the DN field.
    gbc.gridx = 2;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    add(new LWLabel(" "), gbc);

    gbc.gridx=1;
    gbc.gridy=2;
    gbc.anchor = GridBagConstraints.NORTHWEST;

    // gridx 1 places the examples under the DN field rather than under its label.
    add(new LWLabel(this.oidStrings.getMessage("upSubExamples")), gbc);

    gbc.gridy = 4;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridheight = GridBagConstraints.REMAINDER;

    // A blank filler with gridheight REMAINDER takes row 4 and everything below it, still in
    // column 1.
    add(new LWLabel(" "), gbc);

  }
  
  public String getSubscriberDN()
  {
    // Returned as typed, without trimming, which is the same text isDataValid searched for.
    return subscriberDN.getText();
  }

}
