/*
 * Stand-in for the vendor's UI toolkit, built on Swing: listener that checks a wizard page
 * before the user leaves it.
 */
package oracle.ewt.wizard;

/**
 * Called on the Swing event thread when Next or Finish is pressed on a page. Cancelling the
 * event keeps the user on the page.
 */
public interface WizardValidateListener
{
  public void wizardValidatePage(WizardEvent event);
}
