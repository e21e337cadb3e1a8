/*
 * Shows the photo whose path arrives in the "photoName" extra in a square-clipping image view,
 * with confirm and cancel buttons handled by listeners that receive this activity.
 * saveBitmapToFile writes the bitmap field as a JPEG to a timestamped file and returns its full
 * path, so that field must be set before it is called. The Back key returns RESULT_CANCELED with
 * an empty photoName.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;
import cn.com.obdarix.tx.views.avatar.ClipSquareImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShowPicActivity extends OBLServiceMainActivity {
	ClipSquareImageView clipImageView;
	String photoName;
	private Bitmap photoBitmap;
	/**
	 * Must be non-null before saveBitmapToFile runs, which compresses it without checking.
	 */
	Bitmap bitmap; // 待保存的图片

	private ImageView confirmButton;
	private ImageView cancelButton;

	private File imageDir = null;
	private File imageFile = null;
	private String savedDir; // 保存路径
	private byte[] imageBytes = null; // 图片的字节流

	/**
	 * Writes into "TXONION/image" under external storage when it is mounted, otherwise under the
	 * app cache directory. Write errors are only printed, and the path is returned either way.
	 */
	final String saveBitmapToFile(ByteArrayOutputStream baos) {

		String savedFileName;

		// Quality 100 keeps maximum JPEG quality; the bytes also stay in imageBytes after the
		// call.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		imageBytes = baos.toByteArray();

		// The name comes from the current milliseconds, so two saves in the same millisecond
		// target the same file.
		savedFileName = System.currentTimeMillis() + ".jpg";

		// The literal "mounted" is the value Environment.MEDIA_MOUNTED stands for.
		if ("mounted".equals(Environment.getExternalStorageState())) {
			savedDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TXONION"
					+ File.separator + "image";
			imageDir = new File(savedDir);
		} else {
			savedDir = getCacheDir() + File.separator + "TXONION" + File.separator + "image";
			imageDir = new File(savedDir);
		}

		if (!imageDir.exists()) {
			// mkdirs also creates the missing TXONION parent; its result is not checked, so a
			// failure shows up later as an IOException.
			imageDir.mkdirs();
		}

		imageFile = new File(imageDir, savedFileName);

		FileOutputStream fos = null;

		try {
			// If the file already exists, createNewFile returns false and the stream below
			// overwrites it.
			imageFile.createNewFile();
			fos = new FileOutputStream(imageFile);
			fos.write(imageBytes);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the stream even when the write throws.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		savedFileName = savedDir + File.separator + savedFileName;

		return savedFileName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_pic);

		photoName = getIntent().getStringExtra("photoName");
		try {
			// If loading throws, photoBitmap stays null and the view is given a null bitmap.
			photoBitmap = ImageUtils.loadImage(photoName);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		clipImageView = (ClipSquareImageView) findViewById(R.id.bitmapImage);

		clipImageView.setImageBitmap(photoBitmap);
		Log.i("onion", "photoName: " + photoName + "/" + photoBitmap);

		confirmButton = (ImageView) findViewById(R.id.completebutton);
		cancelButton = (ImageView) findViewById(R.id.show_pic_cancel_button);
		cancelButton.setOnClickListener(new ShowPicCancelListener(this));
		confirmButton.setOnClickListener(new ShowPicConfirmListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reports RESULT_CANCELED with an empty photoName and closes the screen, as the cancel
		// button does; other keys go on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("photoName", "");

			setResult(RESULT_CANCELED, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}
}
