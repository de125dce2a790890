/*
 * Stand-in for the vendor's UI toolkit, built on Swing: an event that a listener can cancel.
 */
package oracle.ewt.event;

/**
 * An event whose default action a listener can stop.
 */
public interface Cancelable
{
  /**
   * Stops the action the event announces.
   */
  public void cancel();
}
