/*
 * Shows a modal message dialog while a ProgressDialogIF task runs on another thread, with a wait
 * cursor on the owner frame. waitForProcessing builds the dialog, starts the worker and then
 * blocks in setVisible. run polls until the dialog is showing, calls doProcessing and then hides
 * the dialog, which releases the caller.
 */
package oracle.ldap.oidinstall;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;

class ProgressDialog implements Runnable {

   private BufferedDialog m_dlg;
   private Frame          m_frame;
   private String         m_title;
   private String         m_mesg;
   private ProgressDialogIF m_progIF;

   public ProgressDialog(BufferedFrame frame, String title, String mesg, ProgressDialogIF progIF) {
       m_frame  = frame;
       m_title  = title;
       m_mesg   = mesg;
       m_progIF = progIF;
   }

   public void waitForProcessing() {
       Thread t = new Thread(this);
       m_frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
       m_dlg = new BufferedDialog(m_frame, m_title, true);
       GridBagLayout gridbag = new GridBagLayout();
       GridBagConstraints gbc = new GridBagConstraints();
       m_dlg.setLayout(gridbag);

       LWLabel message = new LWLabel(m_mesg);

       gbc.gridx = 0;  gbc.gridy = 0;
       gbc.insets.top = gbc.insets.bottom = 20;
       gbc.insets.left = gbc.insets.right = 0;
       gbc.fill = GridBagConstraints.NONE;
       gbc.anchor = GridBagConstraints.WEST;
       gbc.gridwidth  = GridBagConstraints.REMAINDER;
       gbc.weightx = 0.0;
       gridbag.setConstraints(message, gbc);
       m_dlg.add(message);

       m_dlg.setLocation(250,250);
       m_dlg.setSize(400,100);

       // The thread is started before setVisible because the modal dialog blocks this thread until
       // it is hidden, and the worker is what hides it.
       t.start();

       if (m_dlg != null) {
           m_dlg.setTitle(m_title);
           m_dlg.setVisible(true);
       }

       try {
           // join waits until the worker has disposed of the dialog, and only then is the cursor
           // reset.
           t.join();
           m_frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
       } catch(InterruptedException e) {}
       m_frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

   public void run() {
       // Wait until the modal dialog is shown before processing
       synchronized(this) {
           // Polls every 10 ms so the dialog is not hidden before it is shown; hiding it early
           // would leave setVisible blocking with nothing left to close it.
           while(m_dlg != null && !m_dlg.isVisible()) {
               try {
                   wait(10);
               } catch(InterruptedException e) {}
           }
       }
       m_progIF.doProcessing();
       if (m_dlg != null) {
           m_dlg.setVisible(false);
           m_dlg.dispose();
       }
   }
}
