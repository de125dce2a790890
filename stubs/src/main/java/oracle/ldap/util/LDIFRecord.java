// Stand-in for the directory utility library: one LDIF record (an entry or a change).
package oracle.ldap.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A DN, a change type (1 add, 2 delete, 3 modify) and its attributes in file order. For a modify
 * record each modification is one attribute carrying its own change type.
 */
public class LDIFRecord
{
  private String dn;
  private int changeType;
  private Vector attributes = new Vector();

  /**
   * An add record with no attributes.
   */
  public LDIFRecord(String dn)
  {
    this(dn, 1);
  }

  LDIFRecord(String dn, int changeType)
  {
    this.dn = dn;
    this.changeType = changeType;
  }

  public String getDN()
  {
    return dn;
  }

  public int getChangeType()
  {
    return changeType;
  }

  /**
   * Enumeration of LDIFAttribute in the order they were added.
   */
  public Enumeration getAll()
  {
    return attributes.elements();
  }

  public void addAttribute(LDIFAttribute attr)
  {
    attributes.addElement(attr);
  }
}
