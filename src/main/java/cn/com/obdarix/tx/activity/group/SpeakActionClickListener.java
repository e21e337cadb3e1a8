package cn.com.obdarix.tx.activity.group;

import android.view.View;

import cn.com.obdarix.tx.bean.group.BroadSpeak;
import cn.com.obdarix.tx.utils.ReportPopup;

/**
 * Opens a report popup for the speak captured at construction, passing its speakId and the
 * constant 1 to ReportPopup, so each bound speak reports itself and not the activity's current
 * one.
 */
final class SpeakActionClickListener implements View.OnClickListener {
    final TXSpeakDetailActivity activity;
    final BroadSpeak speak;

    SpeakActionClickListener(TXSpeakDetailActivity activity, BroadSpeak speak) {
        this.activity = activity;
        this.speak = speak;
    }

    @Override
    public final void onClick(View view) {
        new ReportPopup().showReportPopup(activity, speak.speakId, 1);
    }
}
