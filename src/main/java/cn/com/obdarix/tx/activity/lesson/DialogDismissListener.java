/*
 * Click listener that closes a dialog: the clicked view's tag is expected to hold the Dialog to
 * dismiss.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.Dialog;
import android.view.View;

/**
 * 点击后关闭控件所带的对话框
 */
final class DialogDismissListener implements View.OnClickListener
{
	final TXTopActivity activity;
	/** 构造函数*/
	DialogDismissListener(TXTopActivity activity)
	{
		this.activity = activity;
	}

	/** 点击事件处理 */
	@Override
	public final void onClick(View v)
	{
		// The tag must be a Dialog set before the click, or this cast fails.
		Dialog dia = (Dialog)v.getTag();
		dia.dismiss();
	}
}
