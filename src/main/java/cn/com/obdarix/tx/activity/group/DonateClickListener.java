package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;

/**
 * Opens ContributionActivity for a result when the donate control is tapped, after logging an
 * id_donatebeans stat event.
 */
final class DonateClickListener implements View.OnClickListener {
    final ClassDetailActivity activity;

    DonateClickListener(ClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ContributionActivity.class);
        CommonUiUtils.recordStatEvent(activity, "id_donatebeans", "");
        // The class name, logo image, level and copper count from homeBean go as extras; homeBean
        // must be loaded before the tap.
        intent.putExtra("intentstring", activity.homeBean.getcName());
        intent.putExtra("params1", activity.homeBean.getcLogoImg());
        intent.putExtra("params2", activity.homeBean.getcLevel());
        intent.putExtra("params3", activity.homeBean.getaCopper());
        // The result returns to ClassDetailActivity under its own requestCode.
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
