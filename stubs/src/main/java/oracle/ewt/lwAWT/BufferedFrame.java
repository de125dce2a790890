/*
 * Stand-in for the vendor's UI toolkit, built on Swing: the top-level frame that owns the
 * installer's dialogs.
 */
package oracle.ewt.lwAWT;

import javax.swing.JFrame;

/**
 * A Swing frame with a title. The installer never shows it; it only owns the dialogs.
 */
public class BufferedFrame extends JFrame
{
  public BufferedFrame(String title)
  {
    super(title);
  }
}
