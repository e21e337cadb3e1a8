package cn.com.obdarix.tx.activity.group;

import android.view.View;

/**
 * Shows the activity's action menu as a drop-down from the long-pressed view, shifted right by
 * half its width and up by its full height; returning false leaves the long click unconsumed.
 */
final class PopupLongClickListener implements View.OnLongClickListener {
    final TXSpeakDetailActivity activity;

    PopupLongClickListener(TXSpeakDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        activity.actionMenu.showAsDropDown(view, view.getWidth() / 2, view.getHeight() * -1);
        return false;
    }
}
