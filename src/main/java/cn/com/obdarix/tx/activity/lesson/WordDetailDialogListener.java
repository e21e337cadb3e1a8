/*
 * Handles the word detail dialog's buttons: positive dismisses the dialog and finishes
 * TXLessonWordDetailActivity, negative only dismisses it, and any other button does nothing.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.DialogInterface;

/** 弹出窗口事件监听*/
final class WordDetailDialogListener implements DialogInterface.OnClickListener
{
	final TXLessonWordDetailActivity wordDetailActivity; 
		
	/** 构造函数 */
	WordDetailDialogListener(TXLessonWordDetailActivity wordDetailActivity)
	{
		this.wordDetailActivity = wordDetailActivity;
	}

	/** 对弹出窗口动作事件进行处理 */
	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		switch (id)
		{
			case DialogInterface.BUTTON_POSITIVE:
				dialog.dismiss();
				wordDetailActivity.finish();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				dialog.dismiss();
				break;
		}
	}
}
