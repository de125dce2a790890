/*
 * Stand-in for the vendor's UI toolkit, built on Swing: a text field that hides what is typed.
 */
package oracle.ewt.lwAWT.lwText;

/**
 * A text field that shows '*' for every character; getText() still gives the typed text.
 */
public class LWPasswordField extends LWTextField
{
  public LWPasswordField(String text)
  {
    super(text);
    setEchoChar('*');
  }

  /**
   * Makes the field wide enough for the given number of characters.
   */
  public LWPasswordField(String text, int columns)
  {
    this(text);
    setColumns(columns);
  }
}
