/*
 * Finishes TxShowPPTViewer when the attached close view is clicked.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

final class PPTViewerCloseClickListener implements View.OnClickListener {

    private final TxShowPPTViewer viewer;

    PPTViewerCloseClickListener(TxShowPPTViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onClick(View v) {

        viewer.finish();

    }
}
