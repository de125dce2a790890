package oracle.ldap.oidinstall;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.InvalidAttributesException;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SchemaViolationException;
import javax.naming.directory.SearchControls;

import oracle.ldap.util.LDIFAttribute;
import oracle.ldap.util.LDIFRecord;

/**
 * Static helpers for the installer: LDAP bind, search and LDIF-driven updates, and running
 * external utilities. The environment for child processes is static and set by the constructor, so
 * it must be constructed before execSecureCmd or runUtility.
 */
public class Utils
{
  /**
   * Fixed at six slots; env[1] holds the "orasid" argument until setSID is called, since
   * Runtime.exec refuses a null slot.
   */
  private static String[] env;   /* holds all environment variable */
  private static boolean progressonly;

  Utils(CmdlineArgs cmdArgs)
  {
    String osname;

    env = new String[6];

    // When set, runUtility on non-Windows launches with the inherited environment instead of env.
    progressonly = cmdArgs.getBooleanArgs("progressonly");

    env[0] = "ORACLE_HOME=" + cmdArgs.getStringArgs("orahome");

    env[1] = "ORACLE_SID=" + cmdArgs.getStringArgs("orasid");

    env[2] = "NLS_LANG=" + cmdArgs.getStringArgs("nlslang");

    // On Unix the entries are joined with ':'; the Windows branch below rebuilds this with ';'.
    env[3] = "PATH=" + cmdArgs.getStringArgs("orahome") +
             System.getProperty("file.separator") + "bin:" +
             cmdArgs.getStringArgs("orahome") +
             System.getProperty("file.separator") + "lib";

    env[4] = "LD_LIBRARY_PATH=" +
              cmdArgs.getStringArgs("orahome") + "/lib:" +
              cmdArgs.getStringArgs("orahome") + "/network/lib:" +
              cmdArgs.getStringArgs("orahome") + "/ldap/lib";
    osname = System.getProperty("os.name");

    // Slot 5 is reused on Windows for SystemRoot, so LC_ALL is only passed on other systems.
    env[5] = "LC_ALL=" + System.getProperty("user.language");

    if (osname.startsWith("Windows"))
    {
      /* on windows progressonly is always off, so utilities are */
      /* always run with the full environment.                   */

      progressonly = false;
      env[3] = "PATH=" + cmdArgs.getStringArgs("orahome") +
                       System.getProperty("file.separator") + "bin;" +
                       cmdArgs.getStringArgs("orahome") +
                       System.getProperty("file.separator") + "lib";

      env[4] = "windir=" + cmdArgs.getStringArgs("windir");

      env[5] = "SystemRoot=" + cmdArgs.getStringArgs("windir");
    }

    // HP and AIX overwrite slot 4 after the Windows check, replacing LD_LIBRARY_PATH with the
    // loader variable those systems read.
    if (osname.startsWith("HP"))
    {
      env[4] = "SHLIB_PATH=" +
                cmdArgs.getStringArgs("orahome") + "/lib:" +
                cmdArgs.getStringArgs("orahome") + "/network/lib:" +
                cmdArgs.getStringArgs("orahome") + "/ldap/lib:";
    }

    if (osname.startsWith("AIX"))
    {
      env[4] = "LIBPATH=" +
               cmdArgs.getStringArgs("orahome") + "/lib:" +
               cmdArgs.getStringArgs("orahome") + "/network/lib:" +
               cmdArgs.getStringArgs("orahome") + "/ldap/lib";
    }

  } /* end of constructor */

  /**
   * Overrides the SID slot the constructor sets; needs the constructor to have run first.
   */
  public static void setSID(String orasid)
  {
    env[1] = "ORACLE_SID=" + orasid;
  } /* end of setSID */

  /**
   *  Reads the file and returns the contents as a string
   *
   *  @param file file name
   *  @return String File contents, null if the file is empty or unreadable
   */
  public static String readFile(String file)
  {
    try
    {
      BufferedReader reader = new BufferedReader(new FileReader(file));
      String line = null;
      String retStr = null;

      while ((line=reader.readLine()) != null)
      {
        // Starts from null so an empty file yields null rather than an empty string; each line
        // gains "\n", so "a" becomes "a\n".
        retStr = (retStr == null ? "" : retStr) + line + "\n";
      }
      reader.close();
      
      return retStr;
    }
    catch(Exception e)
    {
      System.out.println("File Reading exception" +e);
      return null;
    }
  }

  public static Attributes convertLDIFToAttrs(LDIFRecord ldifRec)
  {
    // Attribute names are matched ignoring case.
    Attributes attrs = new BasicAttributes(true);

    Enumeration enl = ldifRec.getAll();

    while(enl.hasMoreElements())
    {
      LDIFAttribute attr =(LDIFAttribute)enl.nextElement();

      String baseName = attr.getBaseName();
      
      Attribute attribute = new BasicAttribute(baseName);

      Enumeration vals = attr.getStringValues();

      while(vals.hasMoreElements())
      {
        String sval =(String)vals.nextElement();

        // A value starting with "/" or with ':' at index 1, as in "C:\x", is treated as a path and
        // replaced by the file's contents; an unreadable file adds a null value.
        if(sval.startsWith("/") || sval.indexOf(":")==1)
        {
          /* filename read it, convert into string */
          sval = readFile(sval);
        }
        attribute.add(sval);
      }
      attrs.put(attribute);
    }
    return attrs;
  }

  /**
   * Builds one ModificationItem per LDIF attribute, in record order, for
   * DirContext.modifyAttributes.
   */
  public static Vector convertLDIFToMods(LDIFRecord ldifRec)
  {
    Vector modsbatch = new Vector();
    ModificationItem modItem = null;
    Enumeration enl = ldifRec.getAll();
    while(enl.hasMoreElements())
    {
      LDIFAttribute attr =(LDIFAttribute)enl.nextElement();
      Attribute attribute = new BasicAttribute(attr.getBaseName());
      
      Enumeration vals = attr.getStringValues();

      while(vals.hasMoreElements())
      {
         attribute.add(vals.nextElement());
      }
      /* map the LDIF attribute change type to a JNDI modification */
      switch(attr.getChangeType())
      {
        case 5: modItem = 
                 new ModificationItem(DirContext.ADD_ATTRIBUTE,attribute);
               break;
        case 6: modItem =
                 new ModificationItem(DirContext.REMOVE_ATTRIBUTE,attribute);
               break;
        case 7: modItem =
                 new ModificationItem(DirContext.REPLACE_ATTRIBUTE,attribute);
      }
      // For a change type other than 5, 6 or 7 the previous item, or null for the first attribute,
      // is added again.
      modsbatch.addElement(modItem);
    }
    return modsbatch;
  }

  public static void performLDAPOprn(DirContext entry, LDIFRecord ldifRec)
  {
    /* record change types: 1 add, 3 modify, 2 delete */
    if(ldifRec.getChangeType()==1)
    {
       Attributes attrs = convertLDIFToAttrs(ldifRec);
       try
       {
         entry.createSubcontext(ldifRec.getDN(), attrs);
       }
       catch (NameAlreadyBoundException e)
       {
         Debug.log("Name already exists" + e);
       }
       catch (InvalidAttributesException eea)
       {
         Debug.log("Invalid attributes" + eea);
       }
       catch (SchemaViolationException se)
       {
         Debug.log("Schema Violation" +se);
       }
       catch (NamingException e)
       {
         Debug.log("Naming Exception "  + e);
       }
       catch(Exception ex)
       {
         ex.printStackTrace();
       }
    }
    else if (ldifRec.getChangeType()==3)
    {
       try
       {
         Vector modsbatch = convertLDIFToMods(ldifRec);
         ModificationItem mods[] = 
                       new ModificationItem[modsbatch.size()]; 
         for(int i=0; i< modsbatch.size();i++)
         {
           mods[i]=(ModificationItem)modsbatch.elementAt(i);
         }
         // All modifications go in a single call, so the server applies them together to one
         // entry.
         entry.modifyAttributes(ldifRec.getDN(), mods);
       }
       catch(Exception ex)
       {
         Debug.log("Error in modifying the attrib " + ex);
       }
    }
    else if (ldifRec.getChangeType()==2)
    {
      try
      {
        entry.destroySubcontext(ldifRec.getDN());
      }
      catch (Exception ex)
      {
        // Every failure, not only a missing entry, is reported with this message.
        Debug.log("Entry does not exist:" + ldifRec.getDN());
      }
    }
  } /* end of performLDAPOprn */
  
  /**
   * Returns null on any naming failure, including unreachable host and bad credentials; callers
   * must check.
   */
  public static DirContext bind(String ldaphost, int ldapport, 
                                String bindDN, String bindpwd)
  {
    try
    {
      Hashtable env = new Hashtable();

      env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, 
              Constants.LDAPPROVIDER_CONTEXT_FACTORY);
      
      env.put(javax.naming.Context.PROVIDER_URL, Constants.LDAP_PROVIDER_URL + ldaphost + ":" + 
                                     ldapport + "/");
      
      // With either DN or password null the bind is anonymous.
      if (bindDN != null && bindpwd != null)
      {
        env.put(javax.naming.Context.SECURITY_AUTHENTICATION,"simple");
      
        env.put(javax.naming.Context.SECURITY_PRINCIPAL, bindDN);
  
        env.put(javax.naming.Context.SECURITY_CREDENTIALS, bindpwd);
      }
  
      DirContext ctx = new InitialDirContext(env);
  
      return ctx; 
    }
    catch(CommunicationException e)
    {
      return null;
    }
    catch(AuthenticationException e)
    {
      return null;
    }
    catch (NamingException e)
    {
      return null;
    }

  }
                                         
  /**
   *  Performs an LDAP search operation, returns the NamingEnumeration object
   *  returned by the search method of DirContext.
   *  @param dirContext the DirContext object
   *  @param baseDN the base distinguished name
   *  @param searchFilter the search filter
   *  @param searchScope 0 for base, 1 for one level, 2 for subtree
   *  @return NamingEnumeration NamingEnumeration containing the search results,
   *          null if there are none or the search fails
   */
  public static NamingEnumeration search(DirContext dirContext, 
                                         String baseDN, 
                                         String searchFilter,
                                         int searchScope)
  {
    NamingEnumeration namingEnumeration;
    SearchControls scope= new SearchControls();

    // Any other scope value keeps the SearchControls default.
    switch (searchScope)
    {
      case Constants.BASE:
              scope.setSearchScope(SearchControls.OBJECT_SCOPE);
              break;
      case Constants.ONELEVEL:
              scope.setSearchScope(SearchControls.ONELEVEL_SCOPE);
              break;
      case Constants.SUBTREE:
              scope.setSearchScope(SearchControls.SUBTREE_SCOPE);
              break;
    }
    try
    {
      namingEnumeration = dirContext.search(baseDN, searchFilter,scope);
      // An empty result is returned as null, the same as a failed search, so callers cannot tell
      // them apart.
      if(!namingEnumeration.hasMore())
      {
        return null;
      }
    }
    catch(Exception ln)
    {
      return null;
    }
    return namingEnumeration;
  }

  /**
   * Passes secrets on the child's standard input, one per line, instead of on the command line
   * where other processes could see them.
   */
  public static boolean execSecureCmd(String[] cmdArg, String [] paramValue)
  {
    String osName;
    osName = System.getProperty("os.name");

    Debug.log(osName);

    Process p = null;

    /* get the runtime and execute the cmd */
    Runtime runtime = Runtime.getRuntime();

    OutputStream pipedout = null;
    PrintWriter writer = null;

    try
    {
      for(int ii = 0; ii < env.length; ii++)
        Debug.log(env[ii]);

      for(int ii = 0; ii < cmdArg.length; ii++)
        Debug.log(cmdArg[ii]);

      p = runtime.exec(cmdArg, env);
      // Error output is read on its own thread, so the child cannot block on it.
      drain(p.getErrorStream());

      pipedout = p.getOutputStream();

      writer = new PrintWriter(pipedout);

      /* pipe in the password */
      for(int ii = 0; ii < paramValue.length; ii++)
      {
        writer.println(paramValue[ii]);
      }

      writer.flush();
      // Closing stdin signals end of input to the child.
      writer.close();

      BufferedReader in =
                  new BufferedReader(new InputStreamReader(p.getInputStream()));
      String strLine=null;

      // Output is read to the end so the child cannot block on a full pipe before exiting.
      while((strLine=in.readLine()) != null)
      { }
      in.close();

      p.waitFor();
      // Any non-zero exit, including negative values, reports failure.
      int exitvalue = p.exitValue();

      if(exitvalue != 0)
      {
        return false;
      }
    }
    catch(java.io.IOException e)
    {
      return false;
    }
    catch(InterruptedException in)
    {
      return false;
    }
    return true;
  } /* End of execSecureCmd */
  
  public static boolean runUtility(String[] cmdArg, boolean catchError)
  {
    /* process running the utility */
    Process p = null; 

    String osName;
    osName = System.getProperty("os.name");

    Debug.log(osName);
    int exitValue=0;

    /* if os is windows */
    if (osName.startsWith("Windows"))
    {
      try
      {
        // On Windows the child's stdout is read to end-of-stream one byte at a time so it cannot
        // stall on a full pipe.
        int thischar = 0;
        
        p = Runtime.getRuntime().exec(cmdArg, env);
        drain(p.getErrorStream());
        
        for(int iii=0; iii<cmdArg.length; iii++)
        {
          Debug.log("cmdline:" + iii + ":" + cmdArg[iii]);
        }
        
        //drain the output until the process closes it
        do
        {
          try
          {
            thischar = p.getInputStream().read();
          }
          catch(IOException e)
          {
            Debug.log("IO Exception");
            thischar = -1;
          }
          if(thischar < 0) 
            break;
        }while( true );

        /* on windows the exit value is not checked */
        if(catchError)
          p.waitFor();
      }
      catch(java.io.IOException e)
      {
        System.out.println("IOException");
        return false;
      }
      catch(InterruptedException in)
      {
        System.out.println("InterruptedException");
        return false;
      }
    }
    else
    {
      try
      {

        /* get the runtime and execute the cmd */
        Runtime runtime = Runtime.getRuntime();

        // Non-Windows output is read and discarded on threads of their own, so a utility that
        // writes a lot cannot block.
        if(!progressonly)
          p = runtime.exec(cmdArg, env);
        else
          p = runtime.exec(cmdArg);
        drain(p.getInputStream());
        drain(p.getErrorStream());
        
        if(!progressonly)
        {
         for(int ii = 0; ii < env.length; ii++)
          Debug.log("env:" + ii + ":" + env[ii]);

        }

        for(int ii = 0; ii < cmdArg.length; ii++)
          Debug.log("cmdline:" + ii + ":" + cmdArg[ii]);

        // Without catchError the call does not wait and exitValue stays 0, so it returns true as
        // soon as the process starts.
        if(catchError)
          exitValue = p.waitFor();
      }
      catch(java.io.IOException e)
      {
        System.out.println("IOException");
        return false;
      }
      catch(InterruptedException in)
      {
        System.out.println("InterruptedException");
        return false;
      }
    }
    if(exitValue != 0)
    {
      return false;
    }
    return true;
  } /* end of runUtility */

  /**
   * Reads the stream to its end on a daemon thread and discards the text.
   */
  private static void drain(final InputStream stream)
  {
    Thread t = new Thread()
    {
      public void run()
      {
        byte[] buf = new byte[4096];
        try
        {
          while(stream.read(buf) >= 0)
          { }
        }
        catch(IOException e)
        { }
      }
    };
    t.setDaemon(true);
    t.start();
  }

}
