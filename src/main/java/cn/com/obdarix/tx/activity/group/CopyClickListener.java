/*
 * Copies the current speak's content to the system clipboard, shows a short confirmation toast,
 * and then closes the action menu that offered the copy.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class CopyClickListener implements View.OnClickListener {
    final TXSpeakDetailActivity activity;

    CopyClickListener(TXSpeakDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The cast assumes that the clipboard service returns android.content.ClipboardManager.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(activity.speak.content);
        Toast.makeText(activity, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
        activity.actionMenu.dismiss();
    }
}
