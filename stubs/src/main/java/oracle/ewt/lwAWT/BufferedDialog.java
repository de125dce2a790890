/*
 * Stand-in for the vendor's UI toolkit, built on Swing: a dialog window owned by a frame.
 */
package oracle.ewt.lwAWT;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * A Swing dialog. When modal, setVisible(true) blocks until another thread or an event hides
 * the dialog.
 */
public class BufferedDialog extends JDialog
{
  public BufferedDialog(Frame owner, String title, boolean modal)
  {
    super(owner, title, modal);
  }

  /**
   * Disposes the dialog without waiting for the event thread, which may itself be waiting for
   * the thread that disposes it.
   */
  public void dispose()
  {
    if (SwingUtilities.isEventDispatchThread())
      super.dispose();
    else
      SwingUtilities.invokeLater(super::dispose);
  }
}
