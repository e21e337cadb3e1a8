/*
 * On confirm, turns the current positions of the three wheels into codes and names by indexing
 * AreaPicker's static arrays, and sends all six values to the Handler in one message.
 */
package cn.com.obdarix.tx.views.wheelview;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.util.HashMap;

final class ConfirmClickListener implements View.OnClickListener {
	final WheelView provinceWheel;
    final WheelView cityWheel;
    final WheelView townWheel;
    final Handler handler;

    ConfirmClickListener(WheelView proWheel, WheelView cityWheel,
                         WheelView townWheel, Handler handler) {
        this.provinceWheel= proWheel;
        this.cityWheel = cityWheel;
        this.townWheel = townWheel;
        this.handler = handler;
    }

	@Override
	public final void onClick(View v) {
		// Each wheel position indexes both its code and name arrays, which the change listeners
		// replace together with the wheel adapters; a province wheel at position 2 yields
		// proIndexes[2] and proNames[2].
		String proIndex = AreaPicker.proIndexes[provinceWheel.getCurrentItem()];
		String proName = AreaPicker.proNames[provinceWheel.getCurrentItem()];
		String cityIndex = AreaPicker.cityIndexes[cityWheel.getCurrentItem()];
		String cityName = AreaPicker.cityNames[cityWheel.getCurrentItem()];
		String townIndex = AreaPicker.townIndexes[townWheel.getCurrentItem()];
		String townName = AreaPicker.townNames[townWheel.getCurrentItem()];
		// The receiver gets message code 1997 with a HashMap in obj under the keys proId, cityId,
		// townId, proName, cityName and townName.
		Message message = Message.obtain();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("proId",  proIndex);
		map.put("cityId", cityIndex);
		map.put("townId", townIndex);
		map.put("proName", proName);
		map.put("cityName", cityName);
		map.put("townName", townName);
		message.obj = map;
		message.what = 1997;
		Log.i("onion", "map"+map);
		handler.sendMessage(message);
	}
}
