/*
 * Stand-in for the vendor's UI toolkit, built on Swing: a one-line text entry field.
 */
package oracle.ewt.lwAWT.lwText;

import javax.swing.JPasswordField;

/**
 * A one-line Swing text field. It is a password field with no echo character, so that the
 * password field below can be stored in a variable of this type and still hide what is typed.
 */
public class LWTextField extends JPasswordField
{
  public LWTextField(String text)
  {
    super(text);
    // No echo character: the text is shown as typed.
    setEchoChar((char) 0);
    // A short or empty text still gets a field about 12 characters wide, so that it can be seen
    // and clicked where the layout gives it only its preferred width.
    if (text == null || text.length() < 12)
      setColumns(12);
  }

  /**
   * Returns the text in the field.
   */
  public String getText()
  {
    return new String(getPassword());
  }
}
