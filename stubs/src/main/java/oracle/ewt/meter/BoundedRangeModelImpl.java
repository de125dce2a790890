/*
 * Stand-in for the vendor's UI toolkit, built on Swing: the value model behind a progress meter.
 */
package oracle.ewt.meter;

import javax.swing.DefaultBoundedRangeModel;

/**
 * A Swing bounded range model (value, extent, minimum and maximum).
 */
public class BoundedRangeModelImpl extends DefaultBoundedRangeModel
{
}
