// Stand-in for the directory integration engine: an integration profile read from its entry.
package oracle.ldap.odip.engine;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * Keeps the profile's name (orclodipagentname) and agent command (orclodipagentexecommand).
 */
public class Profile
{
  private String name;
  private String command;

  public Profile()
  {
  }

  /**
   * Takes the name and the agent command from the profile entry's attributes; a missing one stays
   * null.
   */
  public void initialise(Attributes attrs) throws NamingException
  {
    Attribute attr = attrs.get("orclodipagentname");
    if (attr != null)
      name = attr.get().toString();
    attr = attrs.get("orclodipagentexecommand");
    if (attr != null)
      command = attr.get().toString();
  }

  String getName()
  {
    return name;
  }

  String getCommand()
  {
    return command;
  }
}
