/*
 * Downloads an image through StorageFileManager and hands the decoded result to a Handler. run()
 * is meant to execute on a worker thread: it asks the manager for a local file path, decodes that
 * file, and posts the Bitmap as a message, so the handler side decides what to display. handler,
 * imagePath and imageUrl must be set before run() starts. setImageBitmap records the bitmap's
 * pixel size on the way to display.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileNotFoundException;

import cn.com.obdarix.tx.utils.StorageFileManager;

public class OBAdjunctImageView extends ImageView implements java.lang.Runnable {
	private Context context;
	private int imageWidth;
	private int imageHeight;

	private Handler handler;
	private String imagePath;
	private String imageUrl;
	private boolean loading;

	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();

	private int mode = 0;

	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();
	private float oldDist = 1f;
	private float oldScale = 1.f;

	public OBAdjunctImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public OBAdjunctImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public final boolean isLoaded() {
		return this.loading;
	}

	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public void run() {
		// downloadFile receives the handler and this view, so it can report to them while it runs;
		// a null path means no local file came back.
		String path = StorageFileManager.getInstance(this.context).downloadFile(this.imagePath, this.imageUrl, this.handler, this);
		if (path == null) {
			// A null path sends message 10002 only while the loading flag is false; otherwise
			// nothing is sent.
			if (!this.loading) {
				this.handler.sendMessage(this.handler.obtainMessage(10002));
			}
		} else {

			try {
				Bitmap bitmap;

				StorageFileManager.getInstance(this.context);
				bitmap = StorageFileManager.decodeBitmap(path);

				// The bitmap goes to the handler as the message object; if decoding throws
				// FileNotFoundException, only the stack trace is printed and no message is sent.
				this.handler.sendMessage(this.handler.obtainMessage(10001, bitmap));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// The size is recorded before the bitmap goes to super; a null bitmap records zero.
		imageHeight = bitmap != null ? bitmap.getHeight() : 0;
		imageWidth = bitmap != null ? bitmap.getWidth() : 0;
		super.setImageBitmap(bitmap);
	}

}
