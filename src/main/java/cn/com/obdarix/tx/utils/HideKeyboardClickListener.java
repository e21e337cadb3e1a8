/*
 * Click listener that hides the soft keyboard for the clicked view's window, then opens the
 * address picker popup.
 */
package cn.com.obdarix.tx.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 先隐藏键盘,再弹出地址选择框的listener
 */
final class HideKeyboardClickListener implements View.OnClickListener {
    final EditUserInfoHelper helper;

    HideKeyboardClickListener(EditUserInfoHelper editUserInfoHelper) {
        helper = editUserInfoHelper;
    }

    @Override
    public final void onClick(View view) {
        // 隐藏软键盘
        ((InputMethodManager) (helper.activity.getSystemService(Context.INPUT_METHOD_SERVICE)))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
        // The keyboard is hidden first, so it is not left open behind the popup.
        helper.showPopup(helper.addressPickerView);
    }
}
