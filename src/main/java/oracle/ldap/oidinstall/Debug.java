/*
 * Static log sink for the program: init opens one append-mode file, and later calls keep it. log
 * writes only when the level given to init is positive, while logAlways writes regardless.
 */
package oracle.ldap.oidinstall;

import java.io.FileOutputStream;
import java.io.PrintStream;

public class Debug {

	private static int mDebugLevel;
	private static PrintStream pOut = null;

	public static boolean init(String pFileName, int pDebugLevel) {

		if (pOut == null) {

			try {

				pOut = new PrintStream(new FileOutputStream(pFileName, true));
				mDebugLevel = pDebugLevel;

			} catch (Exception e) {

				System.out.println("Debug: Error in Opening Log file : "+pFileName);
				pOut = System.out;
				return false;
			}

		}
		return true;
	}

	public static void log(String pMessage) {

		if (mDebugLevel > 0)
			pOut.println(pMessage);

	}

	public static void logAlways(String pMessage) {
		pOut.println(pMessage);
	}

	public static void end() {

		if (pOut != null)
			pOut.close();

	}

	public static PrintStream getStream() {
		return pOut;
	}

}
