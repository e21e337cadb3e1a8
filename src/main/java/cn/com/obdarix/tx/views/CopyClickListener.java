/*
 * Handles clicks by copying the share popup's copyText to the system clipboard, showing a short
 * toast and dismissing the popup. The activity supplies the clipboard service and the toast
 * context.
 */
package cn.com.obdarix.tx.views;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.com.obdarix.tx.activity.OBLServiceMainActivity;

/**
 * 复制按钮点击监听
 *
 */
final class CopyClickListener implements View.OnClickListener{
	
	final SharePopupWindow popup;
	
	final OBLServiceMainActivity activity;
	
	CopyClickListener(SharePopupWindow popup,OBLServiceMainActivity activity){
		this.popup = popup;
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onClick(View view)
	{
		// 复制点击事件
        ClipboardManager clip = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE); 
        // Copies whatever copyText holds at click time, so it must be set before the popup is
        // shown; an empty string still replaces the clipboard content.
        clip.setText(popup.copyText);
    	Toast.makeText(activity, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
		
		popup.dismiss();
	}
	
	

}
