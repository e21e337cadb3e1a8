/*
 * Reacts to a city wheel change by loading the towns for the selected province and city into
 * AreaPicker's static fields and resetting the town wheel to its first entry.
 */
package cn.com.obdarix.tx.views.wheelview;

import cn.com.obdarix.tx.db.DBHelperManager;

final class TownChangeListener implements WheelChangeListener {
	final WheelView provinceWheel;
	final DBHelperManager dbManager;
	final WheelView townWheel;

	TownChangeListener(WheelView wheelView, DBHelperManager helper,
					   WheelView townWheel) {
		this.provinceWheel = wheelView;
		this.dbManager = helper;
		this.townWheel = townWheel;
	}

	@Override
	public final void onChanged(WheelView wheelView) {
		// The province position comes from the stored province wheel and the city position from
		// the wheel that changed; city arrays are not reloaded here, so they must already match
		// the city wheel.
		int proPosition = provinceWheel.getCurrentItem();
		int cityPosition = wheelView.getCurrentItem();
		AreaPicker.townMap = dbManager.getTwonStringArray(AreaPicker.proIndexes[proPosition],
									AreaPicker.cityIndexes[cityPosition]);
		AreaPicker.townIndexes = AreaPicker.townMap.get("townindex");
		AreaPicker.townNames = AreaPicker.townMap.get("townname");
		townWheel.setAdapter(new ArrayWheelAdapter<String>(AreaPicker.townNames, (byte) 0));
		townWheel.setCurrentItem(0);
	}
}
