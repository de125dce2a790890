/*
 * Stand-in for the vendor's UI toolkit, built on Swing: the modal window that runs a wizard.
 */
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * A modal dialog holding a wizard. It closes when the wizard finishes or is cancelled; closing
 * the window cancels the wizard.
 */
public class WizardDialog extends JDialog
{
  private BaseWizard wizard;

  public WizardDialog(BaseWizard wizard, Frame owner)
  {
    super(owner, true);
    this.wizard = wizard;
    getContentPane().add(wizard, BorderLayout.CENTER);

    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent event)
      {
        WizardDialog.this.wizard.cancelWizard();
      }
    });

    wizard.addWizardListener(new WizardListener()
    {
      public void wizardSelectionChanged(WizardEvent event)
      {
      }

      public void wizardApplyState(WizardEvent event)
      {
      }

      public void wizardFinished(WizardEvent event)
      {
        setVisible(false);
      }

      public void wizardCanceled(WizardEvent event)
      {
        setVisible(false);
      }
    });
  }

  public void setPreferredSize(int width, int height)
  {
    setPreferredSize(new Dimension(width, height));
  }

  /**
   * Selects the first enabled page, which fires wizardSelectionChanged, then shows the dialog
   * and returns when it is closed. A dialog that was not given a size is packed first.
   */
  public void runDialog()
  {
    wizard.selectFirstPage();
    if (getWidth() == 0 || getHeight() == 0)
      pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
  }
}
