/*
 * Click handler for a WeChat share button. It closes the share popup, calls setWeChatChannel and
 * starts a PrizeCountRequest thread. It then shares only if wxApi.a() returns true; otherwise it
 * toasts webchat_no_webchatapp_tip.
 */
package cn.com.obdarix.tx.wxapi;

import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import cn.com.obdarix.tx.R;

final class WxShareClickListener implements View.OnClickListener {
    final WXEntryActivity activity;

    WxShareClickListener(WXEntryActivity wXEntryActivity) {
        this.activity = wXEntryActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.sharePopup.dismiss();
        WXEntryActivity.setWeChatChannel(this.activity);
        // The request starts before the wxApi check, so it runs even when no share follows.
        new Thread(new PrizeCountRequest(this.activity)).start();
        if (this.activity.wxApi.a()) {
            this.activity.wxApi.a("YOUR_WECHAT_APP_ID");
            // Sharing waits on the image loader: ShareImageLoadListener sends type 2 only after
            // shareImageUrl has loaded.
            ImageLoader.getInstance().loadImage(this.activity.shareImageUrl, new ShareImageLoadListener(this.activity, 2, this.activity.shareJumpUrl, this.activity.getResources().getString(R.string.share_app_webchat_title), this.activity.getResources().getString(R.string.ob_to_share_text)));
            return;
        }
        Toast.makeText(this.activity, this.activity.getString(R.string.webchat_no_webchatapp_tip), Toast.LENGTH_LONG).show();
    }
}
