package cn.com.obdarix.tx.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import cn.com.obdarix.tx.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the image of the pager's current page to the pictures folder and has the media scanner
 * pick it up. Runs off the UI thread; the toasts go back to it.
 */
final class ShowBigImageTask implements Runnable {
    final ShowBigImageViewPager pager;

    ShowBigImageTask(ShowBigImageViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void run() {
        int index = pager.viewPager.getCurrentItem();
        // The file is named after the image URL, so saving the same image again finds it.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, FileUtils.hash(pager.imageUrls.get(index)) + ".jpg");
        if (!file.exists()) {
            FileOutputStream out = null;
            try {
                Bitmap bitmap = pager.bitmapCache.get("" + index);
                dir.mkdirs();
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                MediaScannerConnection.scanFile(pager, new String[] { file.getPath() }, null,
                        new MediaScanListener(this));
            } catch (Exception e) {
                e.printStackTrace();
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                    file.delete();
                }
                pager.runOnUiThread(new SaveFailedToastTask(this));
                return;
            }
        }
        pager.runOnUiThread(new SaveExistsToastTask(this, file.getPath()));
    }
}
