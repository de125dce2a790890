// Stand-in for the directory utility library's LDIF reader: parses RFC 2849 LDIF through
// UnboundID's LDIF reader and hands out LDIFRecord objects.
package oracle.ldap.util;

import java.io.BufferedReader;
import java.io.IOException;

import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldif.LDIFAddChangeRecord;
import com.unboundid.ldif.LDIFChangeRecord;
import com.unboundid.ldif.LDIFDeleteChangeRecord;
import com.unboundid.ldif.LDIFException;
import com.unboundid.ldif.LDIFModifyChangeRecord;

/**
 * Reads LDIF records one at a time. Entries without a changetype are adds; changetype add,
 * delete and modify (add:, delete:, replace: blocks) are understood. Base64 values, folded lines
 * and comments are handled by the underlying reader.
 */
public class LDIFReader
{
  private com.unboundid.ldif.LDIFReader reader;

  /**
   * Opens the LDIF file; IOException when it cannot be read.
   */
  public LDIFReader(String file) throws IOException
  {
    reader = new com.unboundid.ldif.LDIFReader(file);
  }

  /**
   * Reads LDIF text that is already at hand (Util.subAndLoadLdif).
   */
  LDIFReader(BufferedReader in)
  {
    reader = new com.unboundid.ldif.LDIFReader(in);
  }

  /**
   * The next record, or null at the end of the input. Bad LDIF gives an IOException.
   */
  public LDIFRecord nextRecord() throws IOException
  {
    LDIFChangeRecord change;
    try
    {
      change = reader.readChangeRecord(true);
    }
    catch (LDIFException le)
    {
      throw new IOException(le.getMessage(), le);
    }
    if (change == null)
      return null;

    if (change instanceof LDIFAddChangeRecord)
    {
      LDIFRecord rec = new LDIFRecord(change.getDN(), 1);
      Attribute[] attrs = ((LDIFAddChangeRecord) change).getAttributes();
      for (int i = 0; i < attrs.length; i++)
      {
        LDIFAttribute attr = new LDIFAttribute(attrs[i].getName(), 5);
        String[] vals = attrs[i].getValues();
        for (int j = 0; j < vals.length; j++)
          attr.addValue(vals[j]);
        rec.addAttribute(attr);
      }
      return rec;
    }
    if (change instanceof LDIFDeleteChangeRecord)
      return new LDIFRecord(change.getDN(), 2);
    if (change instanceof LDIFModifyChangeRecord)
    {
      LDIFRecord rec = new LDIFRecord(change.getDN(), 3);
      Modification[] mods = ((LDIFModifyChangeRecord) change).getModifications();
      for (int i = 0; i < mods.length; i++)
      {
        // each add:, delete: or replace: block becomes one attribute with its change type
        int type;
        if (mods[i].getModificationType() == ModificationType.ADD)
          type = 5;
        else if (mods[i].getModificationType() == ModificationType.DELETE)
          type = 6;
        else if (mods[i].getModificationType() == ModificationType.REPLACE)
          type = 7;
        else
          throw new IOException("Unsupported modification for " + change.getDN() + ": "
                                + mods[i].getModificationType().getName());
        LDIFAttribute attr = new LDIFAttribute(mods[i].getAttributeName(), type);
        String[] vals = mods[i].getValues();
        for (int j = 0; j < vals.length; j++)
          attr.addValue(vals[j]);
        rec.addAttribute(attr);
      }
      return rec;
    }
    throw new IOException("Unsupported changetype for " + change.getDN() + ": "
                          + change.getChangeType().getName());
  }

  public void close() throws IOException
  {
    reader.close();
  }
}
