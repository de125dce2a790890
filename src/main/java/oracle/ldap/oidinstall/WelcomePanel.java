/*
 * Shows the "WelcomeDesc" message from OIDStrings as a word-wrapped label; the constructor builds
 * the label, and buildGUI must be called afterwards to lay it out and add it to the panel.
 */
package oracle.ldap.oidinstall;

import java.awt.GridLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;

public class WelcomePanel extends EwtContainer
{
  private MultiLineLabel welcomeLabel = null;

  public WelcomePanel(OIDStrings oidStrings)
  {
    welcomeLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),
                    oidStrings.getMessage("WelcomeDesc"));
    welcomeLabel.setPreferredAspectRatio(6.0f);
  }

  public void buildGUI()
  {
    // A one-by-one grid makes the label fill the whole panel, so the 30 and 15 gaps never apply.
    setLayout(new GridLayout(1, 1, 30, 15));
    add(welcomeLabel);
  }
}
