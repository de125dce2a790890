/*
 * Checks how CmdlineArgs reads "/name value" pairs once initArgs has registered the defaults. A
 * string option keeps its text, a flag becomes true when it appears alone, and a number is parsed.
 * Options that are not given keep their registered defaults. Parsing rejects a token without a
 * leading slash, and a number option whose value is not numeric, and each case has its own
 * IllegalOptionException message.
 */
package oracle.ldap.oidinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The option rules every mode starts from: the registered default's type decides how a value is
 * read.
 */
public class CmdlineArgsTest
{
  /**
   * Gives each parse its own freshly initialised instance, so no test sees options set by another.
   */
  private CmdlineArgs newArgs()
  {
    CmdlineArgs args = new CmdlineArgs();
    args.initArgs(args);
    return args;
  }

  @Test
  public void readsStringBooleanAndNumberArguments() throws Throwable
  {
    CmdlineArgs args = newArgs();
    args.parseArgs(new String[] {"/oidport", "4032", "/silent", "/orahid", "7"});

    assertEquals("4032", args.getStringArgs("oidport"));
    assertTrue(args.getBooleanArgs("silent"));
    // vobs is not on the command line, so it reads as false.
    assertFalse(args.getBooleanArgs("vobs"));
    assertEquals(7, args.getNumberArgs("orahid"));
    // oidsslport is not given, so its registered default 636 comes back.
    assertEquals("636", args.getStringArgs("oidsslport"));
  }

  @Test
  public void refusesNameWithoutSlashAndNonNumericNumber() throws Throwable
  {
    try
    {
      newArgs().parseArgs(new String[] {"oidport", "389"});
      fail("a name without '/' was accepted");
    }
    catch (IllegalOptionException e)
    {
      assertTrue(e.getMessage().contains("missing '/'"));
    }
    try
    {
      newArgs().parseArgs(new String[] {"/orahid", "one"});
      fail("a non-numeric number was accepted");
    }
    catch (IllegalOptionException e)
    {
      assertEquals("invalid number argument for orahid", e.getMessage());
    }
  }
}
