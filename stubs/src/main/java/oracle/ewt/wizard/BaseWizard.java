/*
 * Stand-in for the vendor's UI toolkit, built on Swing: the wizard panel, its pages and its
 * buttons.
 */
package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

/**
 * A panel showing one page at a time above the buttons "< Back", "Next >", Finish, "Cancel" and
 * "Help" (named Back, Next, Finish, Cancel and Help). Disabled pages are skipped. Next and
 * Finish first pass a WizardEvent to the page's validate listeners and do nothing more if one
 * cancels it. Finish takes the place of Next on the last enabled page; Help shows only after
 * setHelpAvailable(true). Button actions always run on the Swing event thread.
 */
public class BaseWizard extends JPanel
{
  private Vector pages = new Vector();
  private Vector listeners = new Vector();
  private WizardPage selectedPage;

  private CardLayout cardLayout = new CardLayout();
  private JPanel cards = new JPanel(cardLayout);

  private JButton backButton = new JButton("< Back");
  private JButton nextButton = new JButton("Next >");
  private JButton finishButton = new JButton("Finish");
  private JButton cancelButton = new JButton("Cancel");
  private JButton helpButton = new JButton("Help");

  public BaseWizard()
  {
    super(new BorderLayout());
    cards.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    add(cards, BorderLayout.CENTER);

    backButton.setName("Back");
    nextButton.setName("Next");
    finishButton.setName("Finish");
    cancelButton.setName("Cancel");
    helpButton.setName("Help");
    helpButton.setVisible(false);

    ActionListener pressed = new ActionListener()
    {
      public void actionPerformed(final ActionEvent event)
      {
        // A click made from another thread (doClick) is handled later on the event thread.
        if (SwingUtilities.isEventDispatchThread())
          buttonPressed(event.getSource());
        else
          SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              buttonPressed(event.getSource());
            }
          });
      }
    };
    backButton.addActionListener(pressed);
    nextButton.addActionListener(pressed);
    finishButton.addActionListener(pressed);
    cancelButton.addActionListener(pressed);

    JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT));
    left.add(helpButton);
    JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    right.add(backButton);
    right.add(nextButton);
    right.add(finishButton);
    right.add(cancelButton);

    JPanel buttonBar = new JPanel(new BorderLayout());
    buttonBar.add(new JSeparator(), BorderLayout.NORTH);
    buttonBar.add(left, BorderLayout.WEST);
    buttonBar.add(right, BorderLayout.EAST);
    add(buttonBar, BorderLayout.SOUTH);

    updateButtons();
  }

  public void addWizardListener(WizardListener listener)
  {
    listeners.addElement(listener);
  }

  /**
   * Shows or hides the Help button.
   */
  public void setHelpAvailable(boolean available)
  {
    helpButton.setVisible(available);
  }

  /**
   * Sets the text of the Finish button.
   */
  public void setFinishText(String text)
  {
    finishButton.setText(text);
  }

  /**
   * Adds the page after the pages already added and returns it.
   */
  public WizardPage addPage(WizardPage page)
  {
    pages.addElement(page);
    page.setWizard(this);
    cards.add(page.getContent(), "page" + (pages.size() - 1));
    updateButtons();
    return page;
  }

  /**
   * The page on show, or null before the first page is selected.
   */
  public WizardPage getSelectedPage()
  {
    return selectedPage;
  }

  /**
   * Selects the first enabled page and fires wizardSelectionChanged.
   */
  void selectFirstPage()
  {
    WizardPage page = findEnabled(-1, 1);
    if (page != null)
      selectPage(page);
  }

  /**
   * Fires wizardCanceled for the selected page.
   */
  void cancelWizard()
  {
    WizardEvent event = new WizardEvent(this, selectedPage);
    for (int i = 0; i < listeners.size(); i++)
      ((WizardListener)listeners.elementAt(i)).wizardCanceled(event);
  }

  /**
   * Enables Back when an enabled page comes before the selected one; shows and enables Next
   * when one comes after it, and Finish otherwise.
   */
  void updateButtons()
  {
    int index = pages.indexOf(selectedPage);
    boolean hasBack = selectedPage != null && findEnabled(index, -1) != null;
    boolean hasNext = selectedPage != null && findEnabled(index, 1) != null;
    boolean last = selectedPage != null && !hasNext;

    backButton.setEnabled(hasBack);
    nextButton.setEnabled(hasNext);
    nextButton.setVisible(!last);
    finishButton.setEnabled(last);
    finishButton.setVisible(last);
    revalidate();
  }

  private void buttonPressed(Object button)
  {
    if (selectedPage == null)
      return;

    if (button == cancelButton)
    {
      cancelWizard();
      return;
    }

    if (button == backButton)
    {
      WizardPage page = findEnabled(pages.indexOf(selectedPage), -1);
      if (page != null)
        selectPage(page);
      return;
    }

    // Next and Finish: the selected page's listeners may cancel, and may enable or disable
    // pages, so the page to go to is looked for only afterwards.
    WizardEvent event = new WizardEvent(this, selectedPage);
    selectedPage.validatePage(event);
    if (event.isCancelled())
    {
      updateButtons();
      return;
    }

    if (button == nextButton)
    {
      WizardPage page = findEnabled(pages.indexOf(selectedPage), 1);
      if (page != null)
        selectPage(page);
      else
        updateButtons();
    }
    else if (button == finishButton)
    {
      WizardEvent finish = new WizardEvent(this, selectedPage);
      for (int i = 0; i < listeners.size(); i++)
        ((WizardListener)listeners.elementAt(i)).wizardApplyState(finish);
      for (int i = 0; i < listeners.size(); i++)
        ((WizardListener)listeners.elementAt(i)).wizardFinished(finish);
    }
  }

  /**
   * Shows the page, updates the buttons and fires wizardSelectionChanged.
   */
  private void selectPage(WizardPage page)
  {
    selectedPage = page;
    cardLayout.show(cards, "page" + pages.indexOf(page));
    updateButtons();

    WizardEvent event = new WizardEvent(this, page);
    for (int i = 0; i < listeners.size(); i++)
      ((WizardListener)listeners.elementAt(i)).wizardSelectionChanged(event);
  }

  /**
   * The first enabled page found stepping from the given index by step (1 or -1), or null.
   */
  private WizardPage findEnabled(int index, int step)
  {
    for (int i = index + step; i >= 0 && i < pages.size(); i += step)
    {
      WizardPage page = (WizardPage)pages.elementAt(i);
      if (page.isEnabled())
        return page;
    }
    return null;
  }
}
