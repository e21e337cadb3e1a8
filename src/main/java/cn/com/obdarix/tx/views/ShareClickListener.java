/*
 * Click handler for the share popup: it dismisses the popup, passes popup.shareUrl to the
 * activity's service, shows a loading indicator, and then posts an EventClick of type 2 on the
 * default EventBus.
 */
package cn.com.obdarix.tx.views;

import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.EventClick;

import de.greenrobot.event.EventBus;

/**
 * 分享按钮点击监听
 *
 */
final class ShareClickListener implements View.OnClickListener{
	
	final SharePopupWindow popup;
	
	final OBLServiceMainActivity activity;
	
	ShareClickListener(SharePopupWindow popup,OBLServiceMainActivity activity){
		this.popup = popup;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		popup.dismiss();
		
		// 请求分享
		activity.mService.deleteNotice(activity.getClass(), popup.shareUrl,"2");
		activity.showLoadingProgress(activity,R.string.share_the_trade);

		// 通过EventBus发布点击事件
		EventClick event = new EventClick();
		event.type = 2;
		EventBus.getDefault().post(event);
		
	}
}
