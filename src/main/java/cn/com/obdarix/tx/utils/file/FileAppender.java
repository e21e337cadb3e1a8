/*
 * Appends a string to the end of a named file, creating the file when it is missing, and reports
 * the outcome as a boolean rather than throwing.
 */
package cn.com.obdarix.tx.utils.file;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class FileAppender {
  public static boolean appendToFile(String fileName, String appendString) {
    try {
      // A null or empty name or text returns false without touching the disk.
      if ((fileName == null) || (appendString == null) || (fileName.length() <= 0) || (appendString.length() <= 0)) {
        return false;
      }
      File file = new File(fileName);
      if ((!file.exists()) && (!file.createNewFile())) {
        return false;
      }
      // FileWriter in append mode writes after the existing content. Any IOException from opening,
      // writing or closing turns into a false result.
      try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
        writer.write(appendString);
        writer.flush();
      }
    } catch (IOException e) {
      return false;
    }
    return true;
  }
}
