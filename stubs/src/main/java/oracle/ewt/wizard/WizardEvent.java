/*
 * Stand-in for the vendor's UI toolkit, built on Swing: the event a wizard sends about a page.
 */
package oracle.ewt.wizard;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

/**
 * An event from a wizard about one of its pages. Validate listeners cancel it to keep the user
 * on the page.
 */
public class WizardEvent extends EventObject implements Cancelable
{
  private WizardPage page;
  private boolean cancelled = false;

  WizardEvent(BaseWizard wizard, WizardPage page)
  {
    super(wizard);
    this.page = page;
  }

  /**
   * The page the event is about.
   */
  public WizardPage getPage()
  {
    return page;
  }

  public void cancel()
  {
    cancelled = true;
  }

  boolean isCancelled()
  {
    return cancelled;
  }
}
