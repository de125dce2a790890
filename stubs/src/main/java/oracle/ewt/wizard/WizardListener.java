/*
 * Stand-in for the vendor's UI toolkit, built on Swing: listener for what happens in a wizard.
 */
package oracle.ewt.wizard;

/**
 * Told when the wizard shows another page, when the user finishes (wizardApplyState, then
 * wizardFinished) and when the user cancels or closes the window.
 */
public interface WizardListener
{
  public void wizardSelectionChanged(WizardEvent event);

  public void wizardApplyState(WizardEvent event);

  public void wizardFinished(WizardEvent event);

  public void wizardCanceled(WizardEvent event);
}
