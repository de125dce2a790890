/*
 * Loads a message bundle once and looks up text by key, returning "Unknown String: " plus the key
 * when loading or lookup fails.
 */
package oracle.ldap.oidinstall;

import java.util.ResourceBundle;


public class OIDStrings
{
  private ResourceBundle  m_Mesg;

  public OIDStrings()
  {
    try
    {
      m_Mesg = ResourceBundle.getBundle("oracle.ldap.oidinstall.mesg.OIDStr");
    }
    catch(Exception e)
    {
       System.out.println("No NLS support for class: " + getClass().getName());
    }
  }

 public String getMessage(String key)
 {
   String msg = "Unknown String: " + key;

   if (m_Mesg != null)
   try
   {
     String oldmsg = m_Mesg.getString(key);

     if (oldmsg != null)
       msg = oldmsg;
   }
   catch(Exception e){}

    return msg;
 }

}
