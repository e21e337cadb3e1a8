package cn.com.obdarix.tx.activity.lesson;

import android.view.View;

/** 点击事件监听器*/
final class TopActionClickListener implements View.OnClickListener
{
	final TXTopActivity activity;
	/** 构造函数 */
	TopActionClickListener(TXTopActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 处理点击事件
	 * 
	 * @param v
	 *            点击控件
	 */
	@Override
	public final void onClick(View v)
	{
		// Any click shows the activity tip dialog.
		activity.showTipDialog();
	}
}
