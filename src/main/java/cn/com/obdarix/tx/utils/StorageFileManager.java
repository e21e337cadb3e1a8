/*
 * Process-wide manager for downloaded and cached files. The constructor picks a temp folder: under
 * external storage when it is mounted, otherwise the app cache dir. downloadFile streams into that
 * folder and sends progress messages, and downloadApk saves into an external cache folder it
 * creates. clearTempFiles empties and recreates the temp folder. Both downloads block on network
 * I/O, so they must run off the main thread.
 */
package cn.com.obdarix.tx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;

import cn.com.obdarix.tx.views.OBAdjunctImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import cn.com.obdarix.tx.R;

public final class StorageFileManager {

	private static StorageFileManager instance = null;
	private Context context;
	/**
	 * Set only by downloadApk when external storage is mounted; getPictureDir returns null before
	 * that.
	 */
	private File pictureDir;
	private File pdfDir;
	private File tempDir;
	/**
	 * Set in the constructor when storage is mounted, otherwise on the first downloadApk call made
	 * with storage mounted.
	 */
	private StatFs statFs;
	/**
	 * With a data directory of /data this reads /data/data/cn.com.obdarix.tx.
	 */
	public static final String dataPath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/cn.com.obdarix.tx";
	private HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

	public static Bitmap decodeBitmap(String imagePath) throws FileNotFoundException {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel instead of the four of ARGB_8888, which halves memory
		// but drops alpha.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inInputShareable = true;
		opts.inPurgeable = true;
		FileInputStream inputStream = new FileInputStream(new File(imagePath));
		// Returns null if the file cannot be decoded; a missing file has already thrown
		// FileNotFoundException above.
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
		try {
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;

	}

	private StorageFileManager(Context context) {

		this.context = context;
		File root;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			root = Environment.getExternalStorageDirectory();
			this.tempDir = new File(root, "/open/temp");
			statFs = new StatFs(root.getPath());
		} else {
			this.tempDir = context.getCacheDir();
		}
		if (!this.tempDir.exists()) this.tempDir.mkdirs();
	}

	/**
	 * 专用单例
	 */
	public static StorageFileManager getInstance(Context context) {
		// The first context is kept for later toasts and for the cache-dir fallback; contexts
		// passed later are ignored.
		if (instance == null) instance = new StorageFileManager(context);

		return instance;
	}

	/**
	 * 返回本地文件夹中的一个文件地址
	 */
	public String downloadApk(String urlString, String filename) {
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		boolean prepared = false;
		String apkPath = null;
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Log.d("OBImageUtil", "SDcard不可用");
			CommonUiUtils.getInstance();
			CommonUiUtils.showToast(context, R.string.ob_device_no_sdcard);
		} else {
			String sdcardPath = Environment.getExternalStorageDirectory().getPath();

			// Covers the case where storage was not mounted when the singleton was built.
			if (statFs == null) {
				statFs = new StatFs(sdcardPath);
			}
			pictureDir = new File(sdcardPath + "/" + "open" + "/" + "cache" + "/" + "picture");
			if (!pictureDir.exists()) pictureDir.mkdirs();

			pdfDir = new File(sdcardPath + "/" + "open" + "/" + "cache" + "/" + "pdf");
			if (!pdfDir.exists()) pdfDir.mkdirs();
			// The download runs only after the folders exist; without storage the user gets a
			// toast and the method returns null.
			prepared = true;
		}
		if (prepared) {
			HttpURLConnection httpURLConnection = null;
			try {
				URL url = new URL(urlString);
				httpURLConnection = (HttpURLConnection) url.openConnection();
				httpURLConnection.connect();
				inputStream = httpURLConnection.getInputStream();
				httpURLConnection.getContentLength();
				File apkFile = new File(pdfDir.getPath() + "/" + filename + ".apk");

				fileOutputStream = new FileOutputStream(apkFile);

				int bufferSize = 1024;
				byte[] buffer = new byte[bufferSize];
				int len;
				while ((len = inputStream.read(buffer)) != -1) {
					fileOutputStream.write(buffer, 0, len);
				}
				inputStream.close();

				fileOutputStream.close();

				apkPath = apkFile.getPath();
				// The finally block still runs on this return, closing the streams again and
				// disconnecting.
				return apkPath;
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			} finally {
				try {
					if (inputStream != null) inputStream.close();
					if (fileOutputStream != null) fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (httpURLConnection != null) httpURLConnection.disconnect();
			}
		}
		return null;
	}

	public String downloadFile(String urlString, String filename, Handler downloadHandler, OBAdjunctImageView pdfImageView) {
		String pdfPath;
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			URL url = new URL(urlString);
			HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.connect();
			inputStream = httpURLConnection.getInputStream();
			int fileSize = httpURLConnection.getContentLength();
			// Message 10004 carries the total size as a Long, -1 when the server sends no length.
			// Each 10003 below carries one chunk's byte count, so the handler can sum progress.
			downloadHandler.sendMessage(downloadHandler.obtainMessage(10004, Long.valueOf(fileSize)));
			File pdfFile = new File(tempDir.getPath() + "/" + filename);
			pdfPath = pdfFile.getPath();
			fileOutputStream = new FileOutputStream(pdfFile);

			int len;
			int bufferSize = 1024;
			byte[] buffer = new byte[bufferSize];
			// Copies 1 KB at a time; isLoaded is checked before each chunk is written.
			while ((len = inputStream.read(buffer)) != -1) {
				// 下载被中止时不返回文件路径
				if (pdfImageView.isLoaded()) { return null; }

				downloadHandler.sendMessage(downloadHandler.obtainMessage(10003, Integer.valueOf(len)));
				fileOutputStream.write(buffer, 0, len);
			}

			// Returned only after the whole stream is copied; any IOException leads to null below.
			return pdfPath;

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) inputStream.close();
				if (fileOutputStream != null) fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public void clearTempFiles() {
		File temp = new File(this.tempDir.getPath());
		// listFiles returns null when the folder is missing, hence the check.
		File[] tempList = temp.listFiles();

		if (tempList != null) {
			for (int i = 0; i < tempList.length; i++) {
				tempList[i].delete();
			}
		}
		// Deleting the folder fails if a subfolder still holds files; either way the folder exists
		// afterwards, so later downloads have a target.
		temp.delete();
		if (!this.tempDir.exists()) this.tempDir.mkdirs();
	}

	public final File getPictureDir() {
		return this.pictureDir;
	}

}
