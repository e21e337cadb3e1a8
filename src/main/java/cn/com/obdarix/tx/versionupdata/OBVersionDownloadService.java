/*
 * Downloads the file at the URL passed in the "filePath" extra into the public Downloads folder,
 * on the IntentService worker thread. The bytes are streamed through an 8 KB buffer. Only a
 * download that finishes without an exception is followed by a broadcast that carries the saved
 * file's absolute path.
 */
package cn.com.obdarix.tx.versionupdata;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the APK named by the intent's data (extra "filePath") into the download folder, then
 * broadcasts "android.action.version_download" with its "installPath" so the open screen installs it.
 */
public class OBVersionDownloadService extends IntentService {

	public OBVersionDownloadService() {
		super("OBVersionDownloadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String url = intent.getStringExtra("filePath");
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		dir.mkdirs();
		// The file name is whatever follows the last '/' in the URL, so a URL ending in
		// "/dir/app.apk" saves as app.apk. With no '/' at all, lastIndexOf gives -1, the start
		// index becomes 0, and the whole string is used.
		File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
		try {
			// The nested try/finally blocks close the output before the input. Each stream is
			// closed even when a read or write throws.
			InputStream in = new URL(url).openStream();
			try {
				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[8192];
					int count;
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any failure, from opening the URL to writing, ends the call here, so the completion
			// broadcast is never sent for it.
			e.printStackTrace();
			return;
		}
		Intent done = new Intent("android.action.version_download");
		done.putExtra("installPath", file.getAbsolutePath());
		sendBroadcast(done);
	}
}
