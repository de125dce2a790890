/*
 * Stand-in for the vendor's UI toolkit, built on Swing: a read-only label whose text wraps over
 * several lines.
 */
package oracle.ewt.multiLineLabel;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.View;

import oracle.ewt.textWrapper.WordWrapper;

/**
 * A non-editable, transparent text area that wraps its text to the width it is given and looks
 * like a label. Its preferred size keeps the width about a chosen number of times the height.
 */
public class MultiLineLabel extends JTextArea
{
  /**
   * Width to height ratio used until setPreferredAspectRatio is called.
   */
  private static final float DEFAULT_RATIO = 10.0f;

  private float aspectRatio = DEFAULT_RATIO;

  /**
   * Makes the label. With a word wrapper, lines break between words; without one, at any
   * character.
   */
  public MultiLineLabel(WordWrapper wrapper, String text)
  {
    super(text);
    setEditable(false);
    setFocusable(false);
    setOpaque(false);
    setHighlighter(null);
    setLineWrap(true);
    setWrapStyleWord(wrapper != null);
    setFont(UIManager.getFont("Label.font"));
    setForeground(UIManager.getColor("Label.foreground"));
  }

  /**
   * Sets how many times wider than tall the label would like to be.
   */
  public void setPreferredAspectRatio(float ratio)
  {
    aspectRatio = ratio;
    revalidate();
  }

  /**
   * The narrowest width at which the wrapped text is at least aspectRatio times as wide as it
   * is tall, and the height of the text at that width. A text too short to reach the ratio
   * keeps the width of its longest line.
   */
  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();

    Insets insets = getInsets();
    FontMetrics fm = getFontMetrics(getFont());

    // The longest paragraph on one line is as wide as the label ever needs to be.
    int widest = 0;
    String[] paragraphs = getText().split("\n", -1);
    for (int i = 0; i < paragraphs.length; i++)
      widest = Math.max(widest, fm.stringWidth(paragraphs[i]));
    int high = widest + insets.left + insets.right + 1;
    int low = insets.left + insets.right + 1;

    // Binary search: the wider the label, the fewer lines, so width - ratio * height grows
    // with the width.
    if (high >= aspectRatio * heightAt(high))
    {
      while (low < high)
      {
        int mid = (low + high) / 2;
        if (mid >= aspectRatio * heightAt(mid))
          high = mid;
        else
          low = mid + 1;
      }
    }
    // Swing may break a line a little earlier when painting than when measuring, so the label
    // asks for one character more than the width it was measured at.
    return new Dimension(high + fm.charWidth('m'), heightAt(high));
  }

  /**
   * Height of the wrapped text when the label is the given width wide.
   */
  private int heightAt(int width)
  {
    Insets insets = getInsets();
    View root = getUI().getRootView(this);
    root.setSize(Math.max(1, width - insets.left - insets.right), Integer.MAX_VALUE);
    return (int) Math.ceil(root.getPreferredSpan(View.Y_AXIS)) + insets.top + insets.bottom;
  }
}
