package cn.com.obdarix.tx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.utils.image.utils.ImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user take a photo or choose one from the gallery, then crop it in ShowPicActivity.
 * The activity forwards onActivityResult to handleResult, which returns the cropped file's path
 * at the end.
 */
public final class PhotoPickHelper {

	static final int REQUEST_CAMERA = 1;
	static final int REQUEST_ALBUM = 2;
	/** ShowPicActivity (PhotoShowCallback) */
	static final int REQUEST_CROP = 3;

	final Activity activity;
	Dialog dialog;
	/** 正在处理的图片路径 */
	String photoName;

	public PhotoPickHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Shows the choice: 拍照 / 从相册选择 / 取消.
	 */
	public void showPicker() {
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(newItem("拍照", new ActionDismissListener(this)));
		layout.addView(newItem("从相册选择", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickFromAlbum();
				dialog.dismiss();
			}
		}));
		layout.addView(newItem("取消", new DismissClickListener(this)));
		dialog.setContentView(layout);
		dialog.show();
	}

	private TextView newItem(String text, View.OnClickListener listener) {
		TextView item = new TextView(activity);
		int padding = FileUtils.dip2px(activity, 14f);
		item.setPadding(padding, padding, padding, padding);
		item.setGravity(Gravity.CENTER);
		item.setText(text);
		item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		item.setOnClickListener(listener);
		return item;
	}

	// takes a photo (ActionDismissListener)
	static void access$3900(PhotoPickHelper helper) {
		helper.takePhoto();
	}

	void takePhoto() {
		photoName = ImageUtils.newImagePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoName)));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}

	void pickFromAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, REQUEST_ALBUM);
	}

	/**
	 * Camera and gallery results open the crop screen and return null; the crop screen's result
	 * returns the path of the cropped picture. Cancelled or foreign results return null.
	 */
	public String handleResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return null;
		}
		switch (requestCode) {
		case REQUEST_CAMERA:
			ImageUtils.handleResult(data, photoName, new PhotoShowCallback(this));
			return null;
		case REQUEST_ALBUM:
			if (data == null || data.getData() == null) {
				return null;
			}
			String source = UriPathResolver.getPathFromUri(activity.getContentResolver(), data.getData());
			// works on a copy, so the gallery's own file is never rewritten
			photoName = ImageUtils.newImagePath();
			try {
				copy(new File(source), new File(photoName));
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
			ImageUtils.handleResult(null, photoName, new PhotoShowCallback(this));
			return null;
		case REQUEST_CROP:
			String cropped = data == null ? null : data.getStringExtra("photoName");
			return cropped == null || cropped.length() == 0 ? null : cropped;
		default:
			return null;
		}
	}

	private static void copy(File from, File to) throws IOException {
		InputStream in = new FileInputStream(from);
		try {
			OutputStream out = new FileOutputStream(to);
			try {
				byte[] buffer = new byte[8192];
				for (int len; (len = in.read(buffer)) > 0;) {
					out.write(buffer, 0, len);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
