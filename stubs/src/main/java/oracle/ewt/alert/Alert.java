/*
 * Stand-in for the vendor's UI toolkit, built on Swing: a modal message box.
 */
package oracle.ewt.alert;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;

/**
 * A modal dialog that shows a message above an OK button. The message is held in a
 * MultiLineLabel (a JTextArea) named "message"; the button is named "OK".
 */
public class Alert extends JDialog
{
  private JButton okButton = new JButton("OK");

  /**
   * Makes the alert for the owner frame. The two numbers choose the icon and the buttons in the
   * original toolkit; this alert always has one button, OK, and no icon.
   */
  public Alert(Frame owner, String message, int icon, int buttons)
  {
    super(owner, true);

    MultiLineLabel text = new MultiLineLabel(WordWrapper.getTextWrapper(), message);
    text.setName("message");
    text.setPreferredAspectRatio(4.0f);

    okButton.setName("OK");
    okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        setVisible(false);
      }
    });

    JPanel buttonBar = new JPanel(new FlowLayout(FlowLayout.CENTER));
    buttonBar.add(okButton);

    JPanel panel = new JPanel(new BorderLayout(10, 10));
    panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 10, 15));
    panel.add(text, BorderLayout.CENTER);
    panel.add(buttonBar, BorderLayout.SOUTH);
    setContentPane(panel);
    setResizable(false);
  }

  /**
   * Makes the numbered button the one Enter presses. Buttons are numbered from 1 and this alert
   * has only button 1, OK; any other number leaves no default button.
   */
  public void setDefaultButton(int button)
  {
    getRootPane().setDefaultButton(button == 1 ? okButton : null);
  }

  /**
   * Shows the alert centred on its owner (on the screen when the owner is hidden) and returns
   * when OK is pressed or the window is closed.
   */
  public void runAlert()
  {
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
  }
}
