/*
 * Keeps a remaining-characters count for the feedback text in replyTypeLabel, and only
 * onTextChanged does any work.
 */
package cn.com.obdarix.tx.activity.more;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows how many of the 500 allowed characters are left. */
final class FeedBackTextWatcher implements TextWatcher {

    private final FeedBackCreateActivity activity;

    FeedBackTextWatcher(FeedBackCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, 120 typed characters show 380. If the field accepts more than 500
        // characters, the shown number goes negative.
        int leng = 500-s.length();
        activity.replyTypeLabel.setText(String.valueOf(leng));
    }

}
