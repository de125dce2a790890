package oracle.ldap.oidinstall;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * A class to hold the command line arguments.
 */
public class CmdlineArgs {
    /**
     * Maps each argument name to a String, Integer or Boolean; the type of the default stored here
     * decides how parseArgs reads that argument's value.
     */
    private Hashtable vars = new Hashtable(50);
    /**
     * Intializes the default values of the argumnets.
     */
    void initArgs(CmdlineArgs clargs) {
        // Fills the map of clargs, not this one, so parseArgs on an instance only knows argument
        // types after this has run on that instance. If the local host name cannot be resolved,
        // the whole process exits with status 1.
        try {
            clargs.addStringArgs("oidhost",
                                 InetAddress.getLocalHost().getHostName());
            clargs.addStringArgs("apachehost",
                                 InetAddress.getLocalHost().getHostName());
        } catch (UnknownHostException e) {
            System.out.println("Unable to obtain local host name");
            System.exit(1);
        }
        clargs.addBooleanArgs("createDefaultSubscriber");
        clargs.addBooleanArgs("help");
        // "NO_VALUE" marks a string argument that was not given; getInstComponents returns the
        // same marker.
        clargs.addStringArgs("host", "NO_VALUE");
        clargs.addStringArgs("port", "NO_VALUE");
        clargs.addStringArgs("userDN", "NO_VALUE");
        clargs.addStringArgs("userPwd", "NO_VALUE");
        clargs.addStringArgs("subscriberDN", "NO_VALUE");

        clargs.addStringArgs("oidport", "389");
        clargs.addStringArgs("oidsslport", "636");
        clargs.addStringArgs("apacheport", "7777");
        clargs.addBooleanArgs("silent");
        clargs.addBooleanArgs("vobs");
        clargs.addStringArgs("odspwd", "ods");
        clargs.addStringArgs("sudn", "cn=orcladmin");
        clargs.addStringArgs("supwd", "welcome");
        clargs.addStringArgs("instype", "typical");
        clargs.addStringArgs("inscomp", "NO_VALUE");
        clargs.addStringArgs("cfg", "ldap");
        clargs.addStringArgs("ldapauth", "NO_VALUE");
        clargs.addStringArgs("dirtype", "NO_VALUE");
        clargs.addStringArgs("instprtcl", "tcp");
        clargs.addStringArgs("tcphst", "NO_VALUE");
        clargs.addStringArgs("dns", "domain.example");
        clargs.addStringArgs("cname", "NO_VALUE");

        // Registered as an Integer, so parseArgs requires a numeric value after "/orahid".
        clargs.addNumberArgs("orahid", 1);
        clargs.addStringArgs("orahnam", "NEW_HOME");
        clargs.addStringArgs("orahome", "c:\\oracle");
        clargs.addStringArgs("gdbname", "OIDDB");
        clargs.addStringArgs("orasid", "NO_VALUE");
        clargs.addStringArgs("nlslang", "AMERICAN_AMERICA.UTF8");
        clargs.addStringArgs("tnsloc", "c:\\oracle\\network\\Admin");
        clargs.addBooleanArgs("dbca");
        clargs.addBooleanArgs("notunix");

        clargs.addBooleanArgs("schemaext");

        /*
         * Argument used to specify debug mode of the installer.
         */
        clargs.addBooleanArgs("debug");
        clargs.addBooleanArgs("oidschema");
        clargs.addBooleanArgs("progressonly");
        clargs.addBooleanArgs("startOID");

        clargs.addBooleanArgs("config");
        clargs.addBooleanArgs("subscribe");
        clargs.addBooleanArgs("provision");
        clargs.addBooleanArgs("upgrade");
        clargs.addStringArgs("windir", "c:\\winnt");
        clargs.addStringArgs("lsnrport", "1521");
    }

    /**
     * Prints the arguments.
     */
    void printArgs(CmdlineArgs clargs) {
        System.out.println("oidhost: " + clargs.getStringArgs("oidhost"));
        System.out.println("oidport: " + clargs.getStringArgs("oidport"));
        System.out.println("oidsslport: " + clargs.getStringArgs("oidsslport"));
        System.out.println("progressonly: " + clargs.getBooleanArgs("progressonly"));
        System.out.println("startOID: " + clargs.getBooleanArgs("startOID"));
        System.out.println("oidschema: " + clargs.getBooleanArgs("oidschema"));
        System.out.println("silent: " + clargs.getBooleanArgs("silent"));
        System.out.println("vobs: " + clargs.getBooleanArgs("vobs"));
        System.out.println("dbca: " + clargs.getBooleanArgs("dbca"));
        System.out.println("notunix: " + clargs.getBooleanArgs("notunix"));
        System.out.println("instype: " + clargs.getStringArgs("instype"));
        System.out.println("inscomp: " + clargs.getStringArgs("inscomp"));
        System.out.println("cfg: " + clargs.getStringArgs("cfg"));
        System.out.println("ldapauth: " + clargs.getStringArgs("ldapauth"));
        System.out.println("dirtype: " + clargs.getStringArgs("dirtype"));
        System.out.println("instprtcl: " + clargs.getStringArgs("instprtcl"));
        System.out.println("tcphst: " + clargs.getStringArgs("tcphst"));
        System.out.println("dns: " + clargs.getStringArgs("dns"));
        System.out.println("cname: " + clargs.getStringArgs("cname"));
        System.out.println("orahid: " + clargs.getNumberArgs("orahid"));
        System.out.println("orahnam: " + clargs.getStringArgs("orahnam"));
        System.out.println("orahome: " + clargs.getStringArgs("orahome"));
        System.out.println("tnsloc: " + clargs.getStringArgs("tnsloc"));
        System.out.println("windir: " + clargs.getStringArgs("windir"));
    }

    /**
     * Adds a string argument with the default value 'value'.
     *
     * @param name Name of the argument.
     * @param value Default value of the argment.
     */
    void addStringArgs(String name, String value) {
        vars.put(name, value);
    }

    /**
     * Adds a integer argument with the default value 'value'.
     *
     * @param name Name of the argument.
     * @param value Default value of the argment.
     */
    void addNumberArgs(String name, int value) {
        vars.put(name, Integer.valueOf(value));
    }

    /**
     * Adds a boolean argument with the default as false
     *
     * @param name Name of the argument.
     */
    void addBooleanArgs(String name) {
        vars.put(name, Boolean.FALSE);
    }

    /**
     * Gets the value of a string argument specified by 'name'.
     *
     * @param name Name of the argument.
     */
    String getStringArgs(String name) {
        // A name never registered throws NullPointerException; a name registered with another type
        // throws ClassCastException. The same holds for the number and boolean getters.
        return ((String)vars.get(name)).toString();
    }


    /**
     * Gets the value of a integer argument specified by 'name'.
     *
     * @param name Name of the argument.
     */
    int getNumberArgs(String name) {
        return ((Integer)vars.get(name)).intValue();
    }

    /**
     * Gets the value of a boolean argument.
     *
     * @param name Name of the argument.
     */
    boolean getBooleanArgs(String name) {
        return ((Boolean)vars.get(name)).booleanValue();
    }

    /**
     * Sets a boolean argument with the name 'name'.
     *
     * @param name Name of the boolean argument.
     */
    void setBooleanArgs(String name) {
        // Stores true even for a name that was never registered.
        vars.put(name, Boolean.TRUE);
    }

    /**
     * Gets the InstComponents from the InstComp argument.
     *
     * @return Component. If component is not found, returns NO_VALUE.
     */
    String getInstComponents(CmdlineArgs clargs) {
        String comp = null;
        StringTokenizer st =
            new StringTokenizer(clargs.getStringArgs("inscomp"), ",");
        while (st.hasMoreTokens()) {
            // The match ignores case and the result is upper-cased, so "client,server" gives
            // "SERVER". Tokens are not trimmed, so " server" does not match.
            if ((comp = st.nextToken()).toUpperCase().equals("SERVER")) {
                return comp.toUpperCase();
            }
        }
        return "NO_VALUE";
    }


    /**
     * Parse the command line arguments.
     */
    void parseArgs(String [] args) throws IllegalOptionException {
        CmdlineArgs clargs = new CmdlineArgs();
        String key = null;
        String value = null;
        for (int cnt = 0; cnt < args.length; ) {
            key = args[cnt++];
            // An empty argument fails here with StringIndexOutOfBoundsException rather than
            // IllegalOptionException.
            if (key.charAt(0) != '/') {
                throw new IllegalOptionException
                    ("missing '/' before argument name: " + key);
            }
            key = key.substring(1);
            /**
             * Look for cmdline arg in the currently supported
             * set of arguments.
             */

            Object val = vars.get(key);
            // A name with no registered default gives null and falls through to the string branch,
            // so unknown names are accepted as string arguments and take the next token.
            if (val instanceof Boolean) {
                /**
                 * This is for boolean argument.
                 */
                System.out.println("    Parameter \"" + key +
                                   "\" = " + true);
                // A boolean takes no value token; its presence sets it to true, and nothing on the
                // command line sets it back to false.
                vars.put(key, Boolean.TRUE);
            } else if (val  instanceof Integer) {
                /**
                 * This is for integer arguments.
                 */
                int intval = 0;
                try {
                    // Consumes the next token; if there is none, ArrayIndexOutOfBoundsException is
                    // thrown and is not turned into IllegalOptionException.
                    intval = Integer.parseInt(args[cnt++]);
                } catch (NumberFormatException exc) {
                    throw new IllegalOptionException
                        ("invalid number argument for " + key);
                }
                System.out.println("    Parameter \"" + key +
                                   "\" = " + intval);
                vars.put(key, Integer.valueOf(intval));
            } else {
                /**
                 * This is for string arguments.
                 */
                if (key.equals("supwd") || key.equals("odspwd")
                        || key.equals("userPwd")) {
                    // Password values are masked in the echo.
                    System.out.println("    Parameter \"" + key +
                                       "\" = ***");
                } else {
                    // args[cnt] is read without advancing so that the same token is stored below;
                    // a missing value throws ArrayIndexOutOfBoundsException. For "/oidport 4032
                    // /silent", oidport becomes "4032" and silent becomes true.
                    System.out.println("    Parameter \"" + key +
                                       "\" = " + args[cnt]);
                }
                vars.put(key, args[cnt++]);
            }
        }
    }

}
