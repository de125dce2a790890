/*
 * Runs a directory upgrade against an LDAP server through JNDI. main turns the command line into
 * properties and binds. It then applies a profile record from an LDIF file under the given home
 * directory, adds that profile to a group, runs an agent thread on it and waits. Afterwards it
 * takes the profile out of the group, loads config-set entries with their object class rewritten,
 * and deletes the profile entry, all in that order on one DirContext. configureNewProfiles
 * separately loads sample profiles and then adds their DNs to a config-set entry, or creates that
 * entry.
 */
package oracle.ldap.oidinstall;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InvalidAttributesException;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SchemaViolationException;

import oracle.ldap.odip.engine.AgentThread;
import oracle.ldap.odip.engine.Profile;
import oracle.ldap.util.LDIFAttribute;
import oracle.ldap.util.LDIFReader;
import oracle.ldap.util.LDIFRecord;

public class DIPUpg {

  private static final String LDAPPROVIDER_CONTEXT_FACTORY =
    "com.sun.jndi.ldap.LdapCtxFactory";

  private static final String LDAP_PROVIDER_URL = "ldap://";

  private int mDebug;

  /**
   * Expects the home path as the first argument and HOST, PORT, BINDDN and BINDPASS as name=value
   * pairs. With no arguments parseCmdLine returns null and args[0] throws, and a missing PORT
   * makes Integer.parseInt throw; the outer catch reports both.
   */
  public static void main(String[] args) {
    DIPUpg dipUpg = new DIPUpg();
    Properties prop = dipUpg.parseCmdLine(args);
//args[0] is the path to the $ORACLE_HOME

    try {
      String ohome = args[0];
      String oidhost = prop.getProperty("oracle.ldap.odi.oidhost");
      String oidport = prop.getProperty("oracle.ldap.odi.oidport");
      String oidbind = prop.getProperty("oracle.ldap.odi.oidbind");
      String oidpass = prop.getProperty("oracle.ldap.odi.oidpass");

      DirContext ctx = Utils.bind(oidhost, Integer.parseInt(oidport), oidbind, oidpass);
      if( ctx == null ) {
        System.out.println("Could not contact OID server.");
        System.exit(1);
      }

      LDIFReader reader = new LDIFReader(ohome + "/ldap/install/odiupgrade.ldif");
      // Only the first record of odiupgrade.ldif is applied, and it must exist, since a missing
      // record exits the process with status 1.
      LDIFRecord rec = reader.nextRecord();

      if(rec == null) {
        System.out.println("Error reading profile");
        System.exit(1);
       }
      
      Utils.performLDAPOprn(ctx,rec);
      reader.close();

      // The profile DN is used for the group membership, the attribute read, the thread name and
      // the final delete; getAttributes below reads this entry, so it must exist by then.
      String dn = "orclodipAgentName=odiupgrade,cn=subscriber profile, cn=changelog subscriber,cn=oracle internet directory";
      // A failure to add the membership is printed and the run still goes on to start the agent.
      try {
        ModificationItem[] mods = new ModificationItem[1];
        Attribute mod0 = new BasicAttribute("uniquemember", dn);
        mods[0] = new ModificationItem(DirContext.ADD_ATTRIBUTE, mod0);
        ctx.modifyAttributes("cn=odisgroup,cn=odi,cn=oracle internet directory", mods);
      } catch (Exception e) {
           e.printStackTrace();
        }

      Attributes attrs = ctx.getAttributes(dn);

      Profile oidPF = new Profile();
      oidPF.initialise(attrs);

      // The agent runs on its own thread; main waits for it to finish before the profile is
      // taken out of the group and deleted.
      Thread t = new AgentThread(oidPF);
      t.setName(dn);
      t.start();
      t.join();

      // Removal mirrors the add above; a failure here is printed and does not stop the config-set
      // load.
      try {
        ModificationItem[] mods = new ModificationItem[1];
        Attribute mod0 = new BasicAttribute("uniquemember", dn);
        mods[0] = new ModificationItem(DirContext.REMOVE_ATTRIBUTE, mod0);
        ctx.modifyAttributes("cn=odisgroup,cn=odi,cn=oracle internet directory", mods);
      } catch (Exception e) {
          e.printStackTrace();
        }

      reader = new LDIFReader(ohome + "/ldap/install/odiconfigsets.ldif");
      rec = reader.nextRecord();
      // Each config-set record is copied to a new record with the same DN, and each attribute
      // named objectclass (in any case) is replaced by one holding only orclodisconfig. For
      // example, a record with objectclass top and cn x is written with objectclass orclodisconfig
      // and cn x.
      while(rec != null) {
        LDIFRecord newEntry = new LDIFRecord(rec.getDN());
        Enumeration e1 = rec.getAll();
        while(e1.hasMoreElements()) {
          LDIFAttribute ldifattr = (LDIFAttribute) e1.nextElement();
          if(ldifattr.getName().equalsIgnoreCase("objectclass")) {
            ldifattr = new LDIFAttribute("objectclass","orclodisconfig");
          }
          newEntry.addAttribute(ldifattr);
        }
        Utils.performLDAPOprn(ctx,newEntry);
        rec = reader.nextRecord();
      }
      reader.close();
      // The profile entry is deleted last, after the agent thread has finished and the membership
      // removal was attempted.
      ctx.destroySubcontext(dn);
    } catch(Exception e) {
        System.out.println("Error in Initialisation"+e);
        e.printStackTrace();
        
     }

  }

  /**
   * Applies every record of iprofiles.ldif, then puts the DNs of three agent profiles into
   * orclodipconfigdns of configset1, adding them if the entry is found and creating the entry
   * otherwise.
   */
  public void configureNewProfiles(DirContext ctx,String ohome) {
    LDIFReader reader = null;
    try {
      // If the file cannot be opened the error is printed and nothing is configured.
      reader = new LDIFReader(ohome + "/ldap/odi/samples/iprofiles.ldif");
    } catch (Exception e) {
        System.err.println("Error while reading LDIF file");
        System.err.println(e.toString());
        return;
      }
    try {
      LDIFRecord rec = null;

      while ((rec = reader.nextRecord()) != null) {
        Utils.performLDAPOprn(ctx, rec);
      }
      reader.close();
      String dn = "cn=configset1,cn=metadird,cn=configsets,cn=oracle internet directory";

      // A non-null search result is taken to mean the config-set entry already exists.
      if(Utils.search(ctx,dn,"objectclass=*",Constants.BASE)!= null) {
        Attribute afterattr = new BasicAttribute("orclodipconfigdns");
        afterattr.add("orclodipagentName=iplanetimport,cn=subscriber profile,cn=changelog subscriber,cn=oracle internet directory");
        afterattr.add("orclodipagentName=iplanetexport,cn=subscriber profile,cn=changelog subscriber,cn=oracle internet directory");
        ModificationItem mod = new ModificationItem(DirContext.ADD_ATTRIBUTE, afterattr);
        ModificationItem[] modList = new ModificationItem[1];
        modList[0] = mod;

        ctx.modifyAttributes(dn, modList);

        // The HR agent DN goes in a second modify that reuses the one-element array; if the first
        // modify throws, the outer catch reports it and this one is not attempted.
        afterattr = new BasicAttribute("orclodipconfigdns","orclodipagentname=oraclehragent,cn=subscriber profile,cn=changelog subscriber, cn=oracle internet directory");
        ModificationItem mod2 = new ModificationItem(DirContext.ADD_ATTRIBUTE, afterattr);
        modList[0] = mod2;
        ctx.modifyAttributes(dn, modList);
      } else {
          // BasicAttributes(true) ignores case in attribute IDs; the new entry gets refresh flag 1
          // and all three DNs at once.
          Attributes attr = new BasicAttributes(true);
          Attribute refreshFlag = new BasicAttribute("orclodipconfigrefreshflag", "1");
          attr.put(refreshFlag);
          Attribute dns = new BasicAttribute("orclodipconfigdns");
          dns.add("orclODIPAgentName=IPlanetImport,cn=subscriber profile,cn=changelog subscriber,cn=oracle internet directory");
          dns.add("orclODIPAgentName=IPlanetExport,cn=subscriber profile,cn=changelog subscriber,cn=oracle internet directory");
          dns.add("orclODIPAgentName=OracleHRAgent,cn=subscriber profile,cn=changelog subscriber,cn=oracle internet directory");
          attr.put(dns);
          Attribute objclass_attribute = new BasicAttribute("objectclass", "orclODISConfig");
          attr.put(objclass_attribute);
          // Creation errors are printed by kind and swallowed, so the method returns normally.
          try {
            ctx.createSubcontext("cn=configset1,cn=metadird,cn=configsets,cn=oracle internet Directory", attr);
          } catch (NameAlreadyBoundException e) {
              System.out.println("Name already exists"+e);
            } catch (InvalidAttributesException e) {
                System.out.println("Invalid attributes"+e);
              } catch (SchemaViolationException e) {
                  System.out.println("Schema Violation"+e);
                } catch (javax.naming.NamingException e) {
                    System.out.println("Naming Exception "+e);
                  }
        } // end else 1
        return ;
      } catch (IOException e) {
          System.out.println("Error while reading the LDIF File ");
        } catch(javax.naming.NamingException e)
        { System.out.println("Naming Exception "+e);
        }
  }

  /**
   * Writes options into the JVM-wide system properties and returns that same object, so the values
   * stay visible to any code that reads System properties; with no arguments it returns null.
   */
  public Properties parseCmdLine(String[] args) {
    int index = -1;
    String option = "";
    String value = "";
    if (args.length>0) {
      Properties props = System.getProperties();
      props.put( "oracle.ldap.odi.ohome", args[0]);

      // Each argument, args[0] included, is split at its first '=' when that is not its first
      // character, and the name is matched case-insensitively. For example, port = 389 gives
      // option port and value 389, stored as oracle.ldap.odi.oidport. An argument without such an
      // '=' keeps the previous option and value, so that pair is stored again.
      for ( int i=0; i < args.length; i++) {
        if ((index = args[i].indexOf('=')) > 0) {
          option = args[i].substring(0, index).trim();
          value = args[i].substring(index+1).trim();
        }
        if (option.equalsIgnoreCase("HOST" )) {
          props.put( "oracle.ldap.odi.oidhost", value);
        }
        if (option.equalsIgnoreCase("PORT" )) {
          props.put( "oracle.ldap.odi.oidport", value);
        }
        if (option.equalsIgnoreCase("INSTANCE" )) {
          props.put( "oracle.ldap.odi.instance", value);
        }
        if (option.equalsIgnoreCase("SSLAUTH" )) {
          props.put( "oracle.ldap.odi.sslAuth", value);
        }
        if (option.equalsIgnoreCase("BINDDN" )) {
          props.put( "oracle.ldap.odi.oidbind", value);
        }
        if (option.equalsIgnoreCase("BINDPASS" )) {
          props.put( "oracle.ldap.odi.oidpass", value);
        }
        if (option.equalsIgnoreCase("CONFIGSET" )) {
          props.put( "oracle.ldap.odi.config", value);
        }
        if (option.equalsIgnoreCase("DEBUG" )) {
          props.put( "oracle.ldap.odi.oiddebug", value);
        }
      }
      return props;

    }
    else {
      return null;
    }
  }
}
