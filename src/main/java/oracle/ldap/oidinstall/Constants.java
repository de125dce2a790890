/*
 * Shared constants: the JNDI LDAP context factory class, the LDAP URL prefix, search scope values
 * and two groups of int codes starting at 100 and 200.
 */
package oracle.ldap.oidinstall;

public class Constants {

   public static final String LDAPPROVIDER_CONTEXT_FACTORY = "com.sun.jndi.ldap.LdapCtxFactory";
   public static final String LDAP_PROVIDER_URL = "ldap://";

   /**
    * Numbered like the JNDI SearchControls scopes: OBJECT_SCOPE 0, ONELEVEL_SCOPE 1, SUBTREE_SCOPE
    * 2.
    */
   public static final int BASE    = 0;
   public static final int ONELEVEL= 1;
   public static final int SUBTREE = 2;

   public static final int UPGRADE = 100;
   public static final int SUBSCRIBE = 101;
   public static final int PROVISION = 102;
   public static final int OIDCFG    = 103;

   public static final int DBINFO = 200;
   public static final int OIDINFO= 201;
   public static final int MIGINFO= 202;
   public static final int UPGINFO= 203;
}
