/*
 * An ImageView that shows GIF frames from a GifDecodeThread and can also download a GIF file.
 * Frames reach the screen through frameHandler: currentFrame holds the Bitmap and postFrame()
 * queues a message. A GifPlayThread is created only while frameThread is null, so each view starts
 * at most one. onSelectionChanged picks, by decodeMode, between showing the first frame, reposting
 * the current one and starting playback. run() downloads gifUrl into the picture directory and
 * reports its progress through handler.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.com.obdarix.tx.utils.StorageFileManager;

public class OBGifViews extends android.widget.ImageView implements
		OnSelectionChangeListener, Runnable {
	GifDecodeThread decoder = null;
	Bitmap currentFrame = null;
	boolean playing = true;
	boolean paused = false;
	private GifPlayThread frameThread = null;
	private Context context = null;
	private boolean decoding = false;
	View hostView = null;
	private LoadMode decodeMode = LoadMode.SYNC_DECODER;

	public OBGifViews(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OBGifViews(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setScaleType(ImageView.ScaleType.FIT_XY);
	}

	Handler frameHandler = new GifViewHandler(this);;

	final void postFrame() {
		// The message carries no data, so the frame to show must already be in currentFrame.
		if (this.frameHandler != null) {
			Message msg = this.frameHandler.obtainMessage();
			this.frameHandler.sendMessage(msg);
		}
	}

	// 显示当前帧
	void showFrame() {
		setImageBitmap(currentFrame);
		invalidate();
	}

	@Override
	public final void onSelectionChanged(boolean selected, int position) {
		// Nothing happens unless the view is selected and a decoder exists; positions other than 1
		// and -1 act only in SYNC_DECODER mode.
		if ((selected) && (this.decoder != null)) {
			switch (this.decodeMode) {
			case WAIT_FINISH:
				if (position == -1) {
					// A GIF with a single frame is posted once instead of starting a play thread.
					if (this.decoder.getFrameCount() > 1) {
						if (frameThread == null) {
							frameThread = new GifPlayThread(this);
							frameThread.start();
						}
					} else
						postFrame();
				} else
					return;
				break;
			case COVER:
				if (position == 1) {
					currentFrame = this.decoder.getFirstFrameBitmap();
					postFrame();
				} else if (position == -1) {
					if (this.decoder.getFrameCount() > 1) {
						if (this.frameThread == null) {
							this.frameThread = new GifPlayThread(this);
							this.frameThread.start();
						}
					} else
						postFrame();
				} else
					return;
				break;
			case SYNC_DECODER:
				if (position == 1) {
					currentFrame = this.decoder.getFirstFrameBitmap();
					postFrame();
				} else if (position == -1) {
					postFrame();
				} else {
					if (this.frameThread == null) {
						this.frameThread = new GifPlayThread(this);
						this.frameThread.start();
					}
				}
				break;
			default:
				break;
			}
		}
	}

	protected Parcelable onSaveInstanceState() {
		super.onSaveInstanceState();
		if (this.decoder != null) {
			this.decoder.release();
		}
		return null;
	}

	private Handler handler;
	private String fileName;
	private String gifUrl;
	

	public void run() {

		StorageFileManager storageFileManager = StorageFileManager.getInstance(this.context);
		
		File file = new File(storageFileManager.getPictureDir().getPath() + "/"
				+ fileName);
		HttpURLConnection connection = null;
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			URL url = new URL(gifUrl);
			connection = (HttpURLConnection) url
					.openConnection();
			connection.connect();

			/*保存本地图片*/
			
			inputStream = connection.getInputStream();
			// getContentLength returns -1 when no length is known; the value is sent as message
			// 10004 before any bytes are read.
			long contentLength = connection.getContentLength();
			handler.sendMessage(handler.obtainMessage(10004, Long.valueOf(contentLength)));
			fileOutputStream = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int readLength = 0;
			// Each chunk of up to 1024 bytes sends message 10003 with its byte count before being
			// written.
			while ((readLength = inputStream.read(buffer)) != -1) {
				handler.sendMessage(handler.obtainMessage(10003, Integer.valueOf(readLength)));
				fileOutputStream.write(buffer, 0, readLength);
			}
			inputStream.close();
			fileOutputStream.close();
			handler.sendMessage(handler.obtainMessage(10001, file.getAbsolutePath()));
		} catch (IOException e) {
			// An IOException from connecting, reading or writing sends message 10002, and a partly
			// written file stays on disk.
			e.printStackTrace();
			handler.sendMessage(handler.obtainMessage(10002));
		} finally {
			// The streams are closed and the connection dropped on every path, including after an
			// exception; errors on close are ignored.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

}
