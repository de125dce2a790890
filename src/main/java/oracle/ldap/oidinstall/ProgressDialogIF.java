/*
 * The task ProgressDialog runs on its worker thread while its dialog is showing.
 */
package oracle.ldap.oidinstall;

public interface ProgressDialogIF
{
    public abstract void doProcessing();
}
