/*
 * Builds ACTION_VIEW intents that open a local file path with a fixed MIME type; each public
 * method only picks the type and delegates to createViewIntent.
 */
package cn.com.obdarix.tx.utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class DocumentIntentFactory {
  public static Intent createPdfIntent(String path) {
    return createViewIntent(path, "application/pdf");
  }

  private static Intent createViewIntent(String url, String mimeType) {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.addCategory("android.intent.category.DEFAULT");
    intent.addFlags(268435456);
    // Uri.fromFile turns the path into a file URI. Data and type are set in one call because
    // setting either one alone clears the other.
    intent.setDataAndType(Uri.fromFile(new File(url)), mimeType);
    return intent;
  }

  public static Intent createWordIntent(String path) {
    return createViewIntent(path, "application/msword");
  }

  public static Intent createExcelIntent(String path) {
    return createViewIntent(path, "application/vnd.ms-excel");
  }

  public static Intent createPowerPointIntent(String path) {
    return createViewIntent(path, "application/vnd.ms-powerpoint");
  }
}
