package cn.com.obdarix.tx.activity.shop;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘隐藏监听器
 */
final class KeyboardHideListener implements View.OnClickListener {
    final PayPreActivity activity;

    /**
     * 构造方法
     */
    KeyboardHideListener(PayPreActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the soft keyboard using the clicked view's window token, then shows the address picker
     * in its popup.
     */
    @Override
    public final void onClick(View v) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                v.getWindowToken(), 0);
        PayPreActivity.showPopup(activity, activity.pickerView);
    }
}
