/*
 * Back button for OBLReplacePWDActivity. When the activity was started with a login extra of 6201
 * it just finishes; otherwise it opens OBLLoginActivity with login 6202 and passes the loginist
 * flag through.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;
import android.view.View;

final class ReplacePwdBackListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (activity.getIntent().getIntExtra("login", 0) == 6201) {
            activity.finish();
        } else {
            Intent intent = new Intent(activity, OBLLoginActivity.class);
            intent.putExtra("login", 6202);
            // A missing loginist extra is forwarded as false.
            intent.putExtra("loginist", activity.getIntent().getBooleanExtra("loginist", false));
            activity.startActivity(intent);
        }
    }

    ReplacePwdBackListener(OBLReplacePWDActivity activity) {
        this.activity = activity;
    }

    final OBLReplacePWDActivity activity;
}
