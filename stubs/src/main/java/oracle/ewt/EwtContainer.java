/*
 * Stand-in for the vendor's UI toolkit, built on Swing: the container class that the
 * installer's pages extend.
 */
package oracle.ewt;

import javax.swing.JPanel;

/**
 * A plain Swing panel; the pages set their own layout and add their components to it.
 */
public class EwtContainer extends JPanel
{
}
