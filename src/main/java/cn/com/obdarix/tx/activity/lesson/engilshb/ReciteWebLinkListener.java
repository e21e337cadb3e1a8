/*
 * Opens TXMoreReciteOrDoWebActivity from the recite popup, passing params under "params1" and the
 * activity's title under "intentstring", then dismisses the popup.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.obdarix.tx.activity.more.TXMoreReciteOrDoWebActivity;

final class ReciteWebLinkListener implements View.OnClickListener {
    final TxEngBReciteActivity activity;
    /**
     * Fixed at construction, so each listener carries its own value.
     */
    final String params;

    ReciteWebLinkListener(TxEngBReciteActivity activity, String params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        Bundle date = new Bundle();
        date.putString("params1", params);
        date.putString("intentstring", activity.title);
        intent.putExtras(date);
        intent.setClass(activity, TXMoreReciteOrDoWebActivity.class);
        activity.startActivity(intent);
        activity.popupWindow.dismiss();
    }
}
