package cn.com.obdarix.tx.activity.group;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows a short toast naming the maximum number of images, taken from the activity's imageCount,
 * when a message with what 0 arrives; other codes are ignored.
 */
final class MaxSelectionHandler extends Handler {
    final AlbumDetailActivity activity;

    MaxSelectionHandler(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                Toast.makeText(activity, "最多选择" + activity.imageCount + "张图片", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
