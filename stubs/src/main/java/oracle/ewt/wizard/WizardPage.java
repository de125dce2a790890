/*
 * Stand-in for the vendor's UI toolkit, built on Swing: one page of a wizard.
 */
package oracle.ewt.wizard;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * A page of a wizard: the component it shows, a label, and the listeners that check it before
 * the user leaves it. A disabled page is skipped by Next and Back.
 */
public class WizardPage
{
  private Component content;
  private String label;
  private String description;
  private boolean enabled = true;
  private Vector validateListeners = new Vector();
  private BaseWizard wizard;

  public WizardPage(Component content, String label)
  {
    this.content = content;
    this.label = label;
  }

  public String getLabel()
  {
    return label;
  }

  /**
   * Enables or disables the page; the wizard it belongs to updates its buttons.
   */
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
    if (wizard != null)
      wizard.updateButtons();
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  /**
   * Sets the page's description, also given to the page's component for assistive tools.
   */
  public void setAccessibleDescription(String description)
  {
    this.description = description;
    if (content instanceof JComponent)
      ((JComponent)content).getAccessibleContext().setAccessibleDescription(description);
  }

  public String getAccessibleDescription()
  {
    return description;
  }

  public void addWizardValidateListener(WizardValidateListener listener)
  {
    validateListeners.addElement(listener);
  }

  Component getContent()
  {
    return content;
  }

  void setWizard(BaseWizard wizard)
  {
    this.wizard = wizard;
  }

  /**
   * Gives the event to the validate listeners in the order they were added, stopping at the
   * first one that cancels it.
   */
  void validatePage(WizardEvent event)
  {
    for (int i = 0; i < validateListeners.size() && !event.isCancelled(); i++)
      ((WizardValidateListener)validateListeners.elementAt(i)).wizardValidatePage(event);
  }
}
