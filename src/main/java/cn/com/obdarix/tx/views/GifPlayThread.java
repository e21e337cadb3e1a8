/*
 * Plays an OBGifViews animation while view.playing is true. It takes frames from
 * decoder.nextFrame(), loading a file when the frame has no bitmap, posts each one, and sleeps for
 * its delay. When exactly one frame exists it shows that frame, releases the decoder and exits.
 * When paused or no frame is ready it polls every 50 ms, and it stops when frameHandler is null.
 */
package cn.com.obdarix.tx.views;

import android.graphics.BitmapFactory;
import android.os.SystemClock;

final class GifPlayThread extends Thread {
	final OBGifViews	view;

	GifPlayThread(OBGifViews gifView) {
		this.view = gifView;
	}

	GifPlayThread(OBGifViews gifView, byte marker) {
		this(gifView);
	}

	public final void run() {
		if (view.decoder != null)
			while (view.playing) {

				// 仅有一帧画面
				if (view.decoder.getFrameCount() == 1) {
					GifFrame curFrame = view.decoder.nextFrame();
					view.currentFrame = curFrame.bitmap;

					// 释放资源
					view.decoder.release();

					view.postFrame();
					return;
				}

				// 线程休眠
				if (view.paused) {
					SystemClock.sleep(50);
					continue;
				}

				GifFrame curFrame = view.decoder.nextFrame();

				if (curFrame == null) {
					// 线程休眠时间
					SystemClock.sleep(50);
					continue;
				} else {
					if (curFrame.bitmap != null) {
						view.currentFrame = curFrame.bitmap; // 设置当前图片

					} else if (curFrame.filePath != null) {
						view.currentFrame = BitmapFactory
								.decodeFile(curFrame.filePath); // 设置当前图片
					}
				}
				long timeSpended = curFrame.delay;

				if (view.frameHandler != null) {
					view.postFrame();

					// 帧时延
					SystemClock.sleep(timeSpended);

				} else
					break;
			}
	}
}
