/*
 * Handles the server reply to ContributionActivity's request. Progress is hidden first on every
 * outcome. On success the response code string is parsed as an integer: 200 shows the message,
 * records the "id_donatebeansok" stat event and closes the screen; 300 and 400 only show the
 * message and leave the screen open; any other code shows nothing. Errors and failures show their
 * message as a toast.
 */
package cn.com.obdarix.tx.activity.group;

import android.widget.Toast;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;
import cn.com.obdarix.tx.utils.CommonUiUtils;

import com.android.volley.VolleyError;

final class ContributionCallback implements RequestCallback {
    final ContributionActivity activity;
    ContributionCallback(ContributionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse data) {
        activity.cancelLoadingProgress();
        // getCode must be an integer string, and it is parsed again in each branch.
        if (Integer.parseInt(data.getCode()) == 200) {
            // The application context keeps this toast independent of the activity that finishes
            // two lines later.
            Toast.makeText(activity.getApplication(), data.getMessage(), Toast.LENGTH_SHORT).show();
            CommonUiUtils.recordStatEvent(activity, "id_donatebeansok", "");
            activity.finish();
        } else if (Integer.parseInt(data.getCode()) == 300) {
            Toast.makeText(activity.getApplication(), data.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(data.getCode()) == 400) {
            Toast.makeText(activity.getApplication(), data.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(VolleyError error) {
        activity.cancelLoadingProgress();
        activity.showToast(error.getMessage());
    }

    @Override
    public void onFailure(CommonResponse error) {
        activity.cancelLoadingProgress();
        activity.showToast(error.getMessage());
    }
}
