/*
 * Stand-in for the vendor's UI toolkit, built on Swing: a group of mutually exclusive choices.
 */
package oracle.ewt.lwAWT;

import javax.swing.ButtonGroup;

/**
 * A Swing button group: at most one of its checkboxes is selected at a time.
 */
public class LWCheckboxGroup extends ButtonGroup
{
}
