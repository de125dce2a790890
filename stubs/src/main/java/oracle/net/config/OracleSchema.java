// Stand-in for the directory naming configuration library: the schema version entry
// cn=OracleSchemaVersion and its orclProductVersion values.
package oracle.net.config;

import java.io.IOException;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

public class OracleSchema
{
  private static final String DN = "cn=OracleSchemaVersion";

  private Config config;

  public OracleSchema(Config config)
  {
    this.config = config;
  }

  public boolean exists() throws ConfigException
  {
    return readVersions() != null;
  }

  /**
   * One row {directory type, version} for each orclProductVersion value; none when the entry is
   * missing.
   */
  public String[][] getVersions() throws ConfigException
  {
    Attribute versions = readVersions();
    if (versions == null)
      return new String[0][];
    try
    {
      String[][] rows = new String[versions.size()][];
      for (int i = 0; i < rows.length; i++)
        rows[i] = new String[] {config.getDirectoryType(), versions.get(i).toString()};
      return rows;
    }
    catch (NamingException ne)
    {
      throw new ConfigException(3, "Cannot read " + DN + ": " + ne);
    }
  }

  /**
   * True when a version value is at least the current version.
   */
  public boolean isUpToDate() throws ConfigException
  {
    String[][] rows = getVersions();
    for (int i = 0; i < rows.length; i++)
    {
      if (Config.isCurrent(rows[i][1]))
        return true;
    }
    return false;
  }

  /**
   * Sets orclProductVersion to the current version. (IOException is part of the signature that
   * callers compile against; nothing here reads files.)
   */
  public void upgrade() throws ConfigException, IOException
  {
    ModificationItem[] mods = {
      new ModificationItem(DirContext.REPLACE_ATTRIBUTE,
                           new BasicAttribute("orclProductVersion", Config.CURRENT_VERSION))};
    try
    {
      config.getContext().modifyAttributes(DN, mods);
    }
    catch (NamingException ne)
    {
      throw new ConfigException(16, "Cannot upgrade " + DN + ": " + ne);
    }
  }

  /**
   * Creates the version entry with the current version.
   */
  public void create() throws ConfigException
  {
    Attributes attrs = new BasicAttributes(true);
    Attribute oc = new BasicAttribute("objectclass");
    oc.add("top");
    oc.add("orclSchemaVersion");
    attrs.put(oc);
    attrs.put("cn", "OracleSchemaVersion");
    attrs.put("orclProductVersion", Config.CURRENT_VERSION);
    try
    {
      config.getContext().createSubcontext(DN, attrs).close();
    }
    catch (NamingException ne)
    {
      throw new ConfigException(16, "Cannot create " + DN + ": " + ne);
    }
  }

  /**
   * The orclProductVersion attribute (possibly empty), or null when the entry is missing.
   */
  private Attribute readVersions() throws ConfigException
  {
    try
    {
      Attributes attrs = config.getContext().getAttributes(DN, new String[] {"orclProductVersion"});
      Attribute versions = attrs.get("orclProductVersion");
      if (versions == null)
        versions = new BasicAttribute("orclProductVersion");
      return versions;
    }
    catch (NameNotFoundException e)
    {
      return null;
    }
    catch (NamingException ne)
    {
      throw new ConfigException(3, "Cannot read " + DN + ": " + ne);
    }
  }
}
