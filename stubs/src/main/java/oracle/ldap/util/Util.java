// Stand-in for the directory utility library: host domain helpers and loading of LDIF templates
// into the directory.
package oracle.ldap.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Vector;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

public class Util
{
  /**
   * This host's DNS domain: the local host's canonical name less its first label
   * ("vm.example.com" gives "example.com"). A name without a dot, or no name at all, gives "".
   */
  public static String getDomain()
  {
    InetAddress local;
    try
    {
      local = InetAddress.getLocalHost();
    }
    catch (UnknownHostException e)
    {
      return "";
    }
    String host = local.getCanonicalHostName();
    // when the address has no name the canonical name is the address itself
    if (host.equals(local.getHostAddress()))
      return "";
    int dot = host.indexOf('.');
    if (dot < 0)
      return "";
    return host.substring(dot + 1);
  }

  /**
   * The top label and the next one of this host's domain: {"com", "example"} for
   * "example.com"; a missing label is "".
   */
  public static String[] getDefaultSubscriber()
  {
    String[] labels = getDomain().split("\\.");
    String[] subscriber = {"", ""};
    if (labels.length > 0)
      subscriber[0] = labels[labels.length - 1];
    if (labels.length > 1)
      subscriber[1] = labels[labels.length - 2];
    return subscriber;
  }

  /**
   * Reads the LDIF template, replaces each %key% by its value (the pairs hold a key at an even
   * index and its value after it; a key without a value is skipped), then applies every record to
   * the directory in file order: adds (an existing entry is kept), modifies and deletes.
   */
  public static void subAndLoadLdif(DirContext ctx, String file, Vector pairs)
    throws IOException, NamingException
  {
    String text = new String(Files.readAllBytes(Paths.get(file)), "UTF-8");
    for (int i = 0; i + 1 < pairs.size(); i += 2)
    {
      Object key = pairs.elementAt(i);
      Object value = pairs.elementAt(i + 1);
      if (key == null || value == null)
        continue;
      text = text.replace("%" + key + "%", value.toString());
    }

    LDIFReader reader = new LDIFReader(new BufferedReader(new StringReader(text)));
    LDIFRecord rec;
    while ((rec = reader.nextRecord()) != null)
    {
      if (rec.getChangeType() == 1)
      {
        Attributes attrs = new BasicAttributes(true);
        Enumeration en = rec.getAll();
        while (en.hasMoreElements())
        {
          LDIFAttribute la = (LDIFAttribute) en.nextElement();
          Attribute attr = attrs.get(la.getName());
          if (attr == null)
          {
            attr = new BasicAttribute(la.getName());
            attrs.put(attr);
          }
          Enumeration vals = la.getStringValues();
          while (vals.hasMoreElements())
            attr.add(vals.nextElement());
        }
        try
        {
          ctx.createSubcontext(rec.getDN(), attrs).close();
        }
        catch (NameAlreadyBoundException e)
        {
          // the entry is there already: keep it
        }
      }
      else if (rec.getChangeType() == 3)
      {
        Vector mods = new Vector();
        Enumeration en = rec.getAll();
        while (en.hasMoreElements())
        {
          LDIFAttribute la = (LDIFAttribute) en.nextElement();
          Attribute attr = new BasicAttribute(la.getName());
          Enumeration vals = la.getStringValues();
          while (vals.hasMoreElements())
            attr.add(vals.nextElement());
          int op = DirContext.REPLACE_ATTRIBUTE;
          if (la.getChangeType() == 5)
            op = DirContext.ADD_ATTRIBUTE;
          else if (la.getChangeType() == 6)
            op = DirContext.REMOVE_ATTRIBUTE;
          mods.addElement(new ModificationItem(op, attr));
        }
        ModificationItem[] items = new ModificationItem[mods.size()];
        mods.copyInto(items);
        ctx.modifyAttributes(rec.getDN(), items);
      }
      else
      {
        ctx.destroySubcontext(rec.getDN());
      }
    }
    reader.close();
  }
}
