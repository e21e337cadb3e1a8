/*
 * Dialog button handler. It broadcasts "open.video.finish" through the video view's context, then
 * calls the view's completion listener with its MediaPlayer if one is set, so completion handling
 * also runs.
 */
package cn.com.obdarix.tx.views;

import android.content.DialogInterface;
import android.content.Intent;

/** 确认按钮click监听,发送结束播放广播 */
final class VideoFinishClickListener implements DialogInterface.OnClickListener {
  final VideoErrorListener errorListener;

  VideoFinishClickListener(VideoErrorListener videoErrorListener) {
    this.errorListener = videoErrorListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    errorListener.videoView.context.sendBroadcast(new Intent("open.video.finish"));
    if (errorListener.videoView.completionListener != null)
      errorListener.videoView.completionListener.onCompletion(errorListener.videoView.mediaPlayer);
  }
}
