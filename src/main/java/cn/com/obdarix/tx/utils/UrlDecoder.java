/*
 * Walks the string, copying plain runs unchanged and replacing each escape with one char parsed
 * from hex. Example: "a%41b" gives "a", then 0x41 = 65 = 'A', then "b", so "aAb".
 */
package cn.com.obdarix.tx.utils;

public final class UrlDecoder {
  // 解码 %XX 与 %uXXXX 形式的转义字符
  public static String decode(String src) {
    StringBuffer buffer = new StringBuffer();
    buffer.ensureCapacity(src.length());
    int pos = 0;
    while (pos < src.length()) {
      int index = src.indexOf("%", pos);
      if (index == pos) {
        // "%u" takes four hex digits, otherwise two are read. A '%' too near the end makes
        // substring throw, and non-hex digits make parseInt throw.
        if (src.charAt(index + 1) == 'u') {
          buffer.append((char) Integer.parseInt(src.substring(index + 2, index + 6), 16));
          pos = index + 6;
          continue;
        }
        buffer.append((char) Integer.parseInt(src.substring(index + 1, index + 3), 16));
        pos = index + 3;
        continue;
      }
      if (index == -1) {
        buffer.append(src.substring(pos));
        pos = src.length();
        continue;
      }
      // Copies the text up to the next '%'; the next pass then starts on that escape.
      buffer.append(src.substring(pos, index));
      pos = index;
    }
    return buffer.toString();
  }
}
