/*
 * Click handler for the WeChat timeline share button. It closes the popup, runs setWeChatChannel
 * and starts a PrizeCountRequest thread. It then shares with type 1 only when wxApi.a() is true
 * and wxApi.b() is at least 553779201; each failed condition shows its own toast.
 */
package cn.com.obdarix.tx.wxapi;

import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import cn.com.obdarix.tx.R;

final class WxTimelineShareClickListener implements View.OnClickListener {
    final WXEntryActivity activity;

    WxTimelineShareClickListener(WXEntryActivity ma) {
        this.activity = ma;
    }

    @Override
    public final void onClick(View v) {
        this.activity.sharePopup.dismiss();
        WXEntryActivity.setWeChatChannel(this.activity);
        // The request starts before either check, so it runs even when no share follows.
        new Thread(new PrizeCountRequest(this.activity)).start();
        if (this.activity.wxApi.a()) {
            // A result of 553779200 or less shows webchat_no_newversionapp_tip. A false wxApi.a()
            // shows webchat_no_webchatapp_tip without reaching this comparison.
            if (this.activity.wxApi.b() >= 553779201) {
                this.activity.wxApi.a("YOUR_WECHAT_APP_ID");
                ImageLoader.getInstance().loadImage(this.activity.shareImageUrl, new ShareImageLoadListener(this.activity, 1, this.activity.shareJumpUrl, this.activity.getResources().getString(R.string.share_app_webchat_title), this.activity.getResources().getString(R.string.ob_to_share_text)));
                return;
            }
            Toast.makeText(this.activity, this.activity.getString(R.string.webchat_no_newversionapp_tip), Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this.activity, this.activity.getString(R.string.webchat_no_webchatapp_tip), Toast.LENGTH_LONG).show();
    }
}
