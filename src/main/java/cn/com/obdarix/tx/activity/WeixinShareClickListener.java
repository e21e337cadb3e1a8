/*
 * Second share option. It closes the popup, then shows the weixin_uninstalled toast and stops when
 * wxApi.a() returns false. It shares with shareToWeixin(2) only if wxApi.b() reaches 553779201,
 * and otherwise shows the weixin_version_not_support toast.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;
import android.widget.Toast;

import cn.com.obdarix.tx.R;

final class WeixinShareClickListener implements View.OnClickListener {
	final TXAdvBrowserActivity activity;

	WeixinShareClickListener(TXAdvBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.popupWindow.dismiss();
		if (!this.activity.wxApi.a()) {
			Toast.makeText(this.activity,
					this.activity.getString(R.string.weixin_uninstalled), Toast.LENGTH_LONG)
					.show();
			return;
		}

		// Minimum supported API version of the installed client
		if (this.activity.wxApi.b() >= 553779201) {
			// The one-argument a call runs just before shareToWeixin(2), and only on that path.
			this.activity.wxApi
					.a("YOUR_WEIXIN_APP_ID");
			this.activity.shareToWeixin(2);
		} else {
			Toast.makeText(this.activity,
					this.activity.getString(R.string.weixin_version_not_support), Toast.LENGTH_LONG)
					.show();
		}
	}
}
