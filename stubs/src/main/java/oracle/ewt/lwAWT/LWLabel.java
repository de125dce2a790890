/*
 * Stand-in for the vendor's UI toolkit, built on Swing: a one-line text label.
 */
package oracle.ewt.lwAWT;

import javax.swing.JLabel;

/**
 * A Swing label showing one line of text.
 */
public class LWLabel extends JLabel
{
  public LWLabel(String text)
  {
    super(text);
  }

  /**
   * The number is a display style of the original toolkit (callers pass 1 and 3). It is not a
   * Swing alignment, so it is not handed to JLabel, and the label looks the same for any value.
   */
  public LWLabel(String text, int style)
  {
    super(text);
  }
}
