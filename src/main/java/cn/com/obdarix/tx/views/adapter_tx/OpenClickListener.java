/*
 * Opens the report popup for the post whose action view was tapped. It reads the BroadSpeak from
 * the view's tag, set in getView. It casts the adapter's context to Activity, so the adapter must
 * be built with an Activity.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.app.Activity;
import android.view.View;

import cn.com.obdarix.tx.bean.group.BroadSpeak;
import cn.com.obdarix.tx.utils.ReportPopup;

final class OpenClickListener implements View.OnClickListener {
    private final BroadSpeakAdapter adapter;

    OpenClickListener(BroadSpeakAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        BroadSpeak info = (BroadSpeak) view.getTag();
        ReportPopup popup = new ReportPopup();
        // Passes the post's id together with the constant 1.
        popup.showReportPopup((Activity) adapter.context, info.id, 1);
    }
}
