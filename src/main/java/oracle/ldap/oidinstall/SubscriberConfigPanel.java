/*
 * Collects the two suffix parts of a subscriber domain. The fields are prefilled from
 * Util.getDefaultSubscriber(), or with fixed text in vobs mode. isDataValid checks that neither is
 * blank, and getSubscriberDomain returns them as typed. buildGUI lays the fields out only once,
 * however often it is called.
 */
package oracle.ldap.oidinstall;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.StringTokenizer;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ldap.util.Util;

public class SubscriberConfigPanel extends EwtContainer
{
  private LWTextField rootSuffix;
  private LWTextField subSuffix;
  private LWCheckbox  configProvBox;

  private boolean     configProv = true;
  private OIDStrings  oidStrings;
  private MultiLineLabel      subscriberLabel;
  private boolean             guiInitialized = false;
  private boolean             vobs = false;


  /**
   * Splits the fixed string at commas and returns {"o=oracle", "dc=com"}; only the first two
   * tokens are read.
   */
  private String[] getRootContext()
  {
    StringTokenizer st = new StringTokenizer("o=oracle,dc=com", ",");

    String[] tok = new String[2];

    tok[0] = st.nextToken();
    tok[1] = st.nextToken();

    return tok;

  }

  SubscriberConfigPanel(OIDStrings oidStrings, boolean vobs)
  {
    if (!vobs)
    {
      // Only the first two elements of the returned array are used, as root suffix and subscriber
      // suffix.
      String[] tok = Util.getDefaultSubscriber();

      rootSuffix = new LWTextField(tok[0]);

      subSuffix  = new LWTextField(tok[1]);
    }
    else
    {
      rootSuffix = new LWTextField("COM");
      subSuffix  = new LWTextField("oracle");
    }

    this.oidStrings = oidStrings;


    subscriberLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), this.oidStrings.getMessage("subscriberDesc"));

    this.vobs = vobs;

  }
  public boolean isDataValid()
  {
    // Whitespace-only text counts as empty, so "  " fails, while " com " passes but
    // getSubscriberDomain returns it untrimmed.
    if( (rootSuffix.getText() == null) || (rootSuffix.getText().trim().equals("")) )
      return false;

    if( (subSuffix.getText() == null ) || (subSuffix.getText().trim().equals("")) )
      return false;

    return true;

  }
  public void buildGUI()
  {
    // Stops the components from being added a second time when buildGUI runs again.
    if(guiInitialized)
      return;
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
    add(new LWLabel(this.oidStrings.getMessage("rootSuffix")),gbc);

    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    add(rootSuffix, gbc);

    gbc.gridy = 2;
    gbc.anchor = GridBagConstraints.NORTHWEST;

    // gridx is still 1, so the domain examples sit in row 2 under the root suffix field.
    add(new LWLabel(this.oidStrings.getMessage("domainExamples")), gbc);

    gbc.anchor = GridBagConstraints.WEST;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.gridwidth = 1;

    add(new LWLabel(this.oidStrings.getMessage("subSuffix")),gbc);

    gbc.gridx = 1;
    gbc.gridy = 3;
    gbc.gridwidth = GridBagConstraints.REMAINDER;

    add(subSuffix, gbc);


    // gridx is still 1, so the subscriber examples sit under the subscriber field and take all
    // remaining rows.
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.gridy = 4;


    add(new LWLabel(this.oidStrings.getMessage("subscriberExamples")), gbc);

  }
  public boolean getProvConfigStatus()
  {
    // Prints the flag to standard output before returning it; configProv starts as true.
    System.out.println("configProv is"+ configProv);
    return configProv;
  }

  public String[] getSubscriberDomain()
  {
    String[] tok = new String[2];

    // Root suffix comes first, then subscriber suffix, the same order the constructor takes from
    // Util.getDefaultSubscriber().
    tok[0] = rootSuffix.getText();
    tok[1] = subSuffix.getText();
    return tok;
  }

}
