/*
 * A listener shared across rows that BroadSpeakHolder attaches to each row's support count view,
 * whose tag holds the row position; its handler takes no action.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;

final class SupportClickListener implements View.OnClickListener {
    private final BroadSpeakAdapter adapter;

    SupportClickListener(BroadSpeakAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
