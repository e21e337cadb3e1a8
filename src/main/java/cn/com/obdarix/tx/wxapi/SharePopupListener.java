/*
 * Opens the activity's share popup as a drop-down below shareAnchorView; both fields are set only
 * by WXEntryActivity's category "2" setup.
 */
package cn.com.obdarix.tx.wxapi;

import android.view.View;

final class SharePopupListener implements View.OnClickListener {
	final WXEntryActivity activity;
	
    SharePopupListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.sharePopup.showAsDropDown(this.activity.shareAnchorView);
    }
}
