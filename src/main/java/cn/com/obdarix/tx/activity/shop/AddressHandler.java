/*
 * Updates the payment preparation screen from address picker messages: code 1997 carries the
 * chosen address map to show and keep, code 2997 only closes the popup.
 */
package cn.com.obdarix.tx.activity.shop;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

final class AddressHandler extends Handler {
    final PayPreActivity activity;

    AddressHandler(PayPreActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1997:
                // The map is kept as the label's tag so the order submit step can read the
                // province, city and town ids back from it.
                HashMap<String, String> addressMap = (HashMap<String, String>) msg.obj;
                activity.addressText.setText(addressMap.get("proName") + addressMap.get("cityName")
                        + addressMap.get("townName"));
                activity.addressText.setTag(addressMap);
                // break;跳过break
            case 2997:
                // Reached by code 2997 and also by 1997, which has no break, so choosing an
                // address closes the popup too.
                PayPreActivity.dismissPopup(activity);
                break;
        }
    }
}
