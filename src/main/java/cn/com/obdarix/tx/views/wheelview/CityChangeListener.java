/*
 * Reacts to a province wheel change by loading the city arrays for the new province into
 * AreaPicker's static fields and resetting the city wheel to its first entry. It then loads the
 * towns for that first city and resets the town wheel.
 */
package cn.com.obdarix.tx.views.wheelview;

import cn.com.obdarix.tx.db.DBHelperManager;

final class CityChangeListener implements WheelChangeListener {
	final DBHelperManager dbManager;
	final WheelView cityWheel;
	final WheelView townWheel;

	CityChangeListener(DBHelperManager helper, WheelView cityWheel,
					   WheelView wheelView) {
		this.dbManager = helper;
		this.cityWheel = cityWheel;
		this.townWheel = wheelView;
	}

	@Override
	public final void onChanged(WheelView wheel) {
		int proPosition = wheel.getCurrentItem();
		// The wheel passed in is the province wheel, so its current item indexes proIndexes.
		AreaPicker.cityMap = dbManager.getCityStringArray(AreaPicker.proIndexes[proPosition]);
		AreaPicker.cityIndexes = AreaPicker.cityMap.get("cityindex");
		AreaPicker.cityNames = AreaPicker.cityMap.get("cityname");
		cityWheel.setAdapter(new ArrayWheelAdapter<String>(AreaPicker.cityNames, (byte) 0));
		cityWheel.setCurrentItem(0);
		/*更新城镇信息*/
		int cityPosition = cityWheel.getCurrentItem();
		// cityIndexes must already hold the new province's cities here, because the town query
		// uses the city wheel's position right after it was reset.
		AreaPicker.townMap = dbManager.getTwonStringArray(AreaPicker.proIndexes[proPosition],
										   AreaPicker.cityIndexes[cityPosition]);
		AreaPicker.townIndexes = AreaPicker.townMap.get("townindex");
		AreaPicker.townNames = AreaPicker.townMap.get("townname");
		townWheel.setAdapter(new ArrayWheelAdapter<String>(AreaPicker.townNames, (byte) 0));
		townWheel.setCurrentItem(0);
	}
}
