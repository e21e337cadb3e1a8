/*
 * Cancel handler for the picker popups: it closes the helper's popup through closePopup, which
 * also clears the stored window.
 */
package cn.com.obdarix.tx.utils;

import android.view.View;

final class DismissPopupClickListener implements View.OnClickListener {
  final EditUserInfoHelper helper;

  DismissPopupClickListener(EditUserInfoHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void onClick(View v) {
    EditUserInfoHelper.closePopup(helper);
  }
}
