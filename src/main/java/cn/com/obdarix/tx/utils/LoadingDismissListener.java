/*
 * Click handler for the loading overlay's back button; it cancels the shared loading dialog
 * through dismissLoadingDialog.
 */
package cn.com.obdarix.tx.utils;

import android.view.View;

final class LoadingDismissListener implements View.OnClickListener {
	final CommonUiUtils uiUtils;

	LoadingDismissListener(CommonUiUtils commonUiUtils) {
		uiUtils = commonUiUtils;
	}

    @Override
	public final void onClick(View v) {
		uiUtils.dismissLoadingDialog();
	}
}
