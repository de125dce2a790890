/*
 * Stand-in for the vendor's UI toolkit, built on Swing: a choice inside a checkbox group.
 */
package oracle.ewt.lwAWT;

import javax.swing.JRadioButton;

/**
 * A radio button that joins its group when it is made.
 */
public class LWCheckbox extends JRadioButton
{
  /**
   * Makes the choice with the given label and selection state and adds it to the group.
   */
  public LWCheckbox(String label, LWCheckboxGroup group, boolean state)
  {
    super(label, state);
    if (group != null)
      group.add(this);
  }

  /**
   * Returns true while the choice is selected.
   */
  public boolean getState()
  {
    return isSelected();
  }
}
