/*
 * Reports whether any of the given tokens occurs in a file, trying the tokens in order and
 * reopening the file for each one.
 */
package oracle.ldap.oidinstall;

import java.io.FileInputStream;
import java.io.IOException;

public class Grepper {
   boolean grep(String tokens[], String fileName, boolean debug) {

      int c;
      int i, z;
      try {
         if (debug == true) {
            System.out.println(fileName);
            System.out.println(tokens.length);
         }
         i = 0;
         // Each token scans the file from the start, one byte at a time, comparing each byte cast
         // to char with the token. For example, with tokens foo and bar on a file holding xbar,
         // foo reaches end of file and bar then matches, so the result is true.
         while (i < tokens.length) {
              FileInputStream file = new FileInputStream(fileName);
              c = file.read();
              // end of read
              if (c < 0) {
                 file.close();
                 break;
              }
              String token_str = tokens[ i ];
              if (debug==true)
                 System.out.println("curstr:  "+token_str );
              while(c>=0) {
                z = 0;
                boolean flag = true;
                while (flag == true && c>=0) {
                   if ( token_str.charAt( z ) == (char)c ) {
                      // match!
                      if (z == (token_str.length() - 1)) {
                          if (debug == true)
                              System.out.println("Greped!! "+token_str);
                          file.close();
                          return true;
                      }
           
                      else {
                           ++z;
                           c = file.read();
                      }
                   } else {
                      // After a partial match breaks, z restarts at 0 on the same byte rather than
                      // backing up; only a mismatch at z 0 reads the next byte.
                      flag = false;
                      if (z == 0) {
                          c = file.read();
                      }
                   }
                }
              }
              ++i;
              file.close();
         } // while i<token.length
         if (debug == true)
            System.out.println("No Match!");
         return false;
      } catch(IOException e) {
         System.err.println("File not found.");
         return false;
      }
   }
}
