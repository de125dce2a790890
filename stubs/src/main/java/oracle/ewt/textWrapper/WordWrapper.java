/*
 * Stand-in for the vendor's UI toolkit, built on Swing: the rule that breaks label text into
 * lines at word boundaries.
 */
package oracle.ewt.textWrapper;

/**
 * Selects word wrapping for a multi-line label: lines break between words, and a word longer
 * than the line is broken inside.
 */
public class WordWrapper
{
  private static WordWrapper wrapper = new WordWrapper();

  private WordWrapper()
  {
  }

  /**
   * Returns the shared word wrapper.
   */
  public static WordWrapper getTextWrapper()
  {
    return wrapper;
  }
}
