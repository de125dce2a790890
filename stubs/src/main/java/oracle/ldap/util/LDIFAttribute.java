// Stand-in for the directory utility library: one attribute of an LDIF record.
package oracle.ldap.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An attribute name with its string values and its change type: 5 add, 6 delete, 7 replace.
 * In an add record every attribute has change type 5.
 */
public class LDIFAttribute
{
  private String name;
  private int changeType;
  private Vector values = new Vector();

  /**
   * An attribute with one value, to be added.
   */
  public LDIFAttribute(String name, String value)
  {
    this(name, 5);
    values.addElement(value);
  }

  /**
   * An attribute with no values yet, used by the reader.
   */
  LDIFAttribute(String name, int changeType)
  {
    this.name = name;
    this.changeType = changeType;
  }

  void addValue(String value)
  {
    values.addElement(value);
  }

  /**
   * The name as written, options included ("cn;lang-en").
   */
  public String getName()
  {
    return name;
  }

  /**
   * The name without its options ("cn" for "cn;lang-en").
   */
  public String getBaseName()
  {
    int semi = name.indexOf(';');
    if (semi < 0)
      return name;
    return name.substring(0, semi);
  }

  /**
   * Enumeration of the values as Strings, in file order.
   */
  public Enumeration getStringValues()
  {
    return values.elements();
  }

  public int getChangeType()
  {
    return changeType;
  }
}
