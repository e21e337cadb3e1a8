/*
 * Forwards a click on the bound view to TXTopActivity.openUserDetail, whichever view was clicked.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;

/** 点击事件监听器*/
final class TopCommandClickListener implements View.OnClickListener
{
	final TXTopActivity activity;
	/** 构造函数 */
	TopCommandClickListener(TXTopActivity activity)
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
		activity.openUserDetail();
	}
}
