/*
 * Sorts files for TxShowPPTViewer by removing every non-digit from each name and comparing the
 * digits left as integers. For example, "page9.png" (9) sorts before "page10.png" (10). Digits
 * anywhere in the name count, so "s3_v2.png" becomes 32.
 */
package cn.com.obdarix.tx.activity.more;

import android.util.Log;

import java.io.File;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Orders files by the number formed from the digits in their names. */
final class FileNameNumberComparator implements Comparator<File> {

    private final TxShowPPTViewer viewer;

    FileNameNumberComparator(TxShowPPTViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final int compare(File f1, File f2) {

        Log.d(TxShowPPTViewer.TAG, f1.getName());

        Pattern p = Pattern.compile("[^0-9]");

        Matcher m1 = p.matcher(f1.getName());
        Matcher m2 = p.matcher(f2.getName());

        // A name with no digits leaves an empty string, and Integer.valueOf then throws
        // NumberFormatException. A run of digits beyond the int range throws the same exception.
        Integer num1 = Integer.valueOf(m1.replaceAll("").trim());
        Integer num2 = Integer.valueOf(m2.replaceAll("").trim());

        return num1.compareTo(num2);
    }

}
