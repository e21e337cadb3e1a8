/*
 * Toggles whether the register screen's password field shows its text, swapping the eye icon to
 * match.
 */
package cn.com.obdarix.tx.activity;

import android.text.InputType;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.Refreshable;

final class PasswordToggleListener implements Refreshable {
    final TXRegisterActivity activity;

    PasswordToggleListener(TXRegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public final void refresh() {
        // Focus is set before the input type changes, so the field stays the active, touch-focused
        // input after the toggle.
        activity.passwordInput.setFocusable(true);
        activity.passwordInput.setFocusableInTouchMode(true);
        activity.passwordInput.requestFocus();
        activity.passwordInput.requestFocusFromTouch();
        // registerPending holds the current state. False means the text is hidden, so this branch
        // reveals it with the pressed icon; true hides it again with the normal icon. Flipping the
        // flag at the end keeps flag and field in step on every call.
        if (!activity.registerPending) {
            activity.passwordInput
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.show_psw_pressed, 0);
            activity.passwordInput
                    .setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            activity.passwordInput
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.show_psw_normal, 0);
            activity.passwordInput
                    .setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        activity.registerPending = !activity.registerPending;
    }
}
