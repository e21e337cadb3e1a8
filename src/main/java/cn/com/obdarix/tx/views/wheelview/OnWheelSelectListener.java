package cn.com.obdarix.tx.views.wheelview;

import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;

import java.util.ArrayList;

/**
 * Receives the activity (banner) list that WheelViewHelper.load requests.
 */
public interface OnWheelSelectListener {
	/** totalCount and totalRecords of the reply. */
	void onCountUpdated(int totalCount, int records);

	void onListLoaded(ArrayList<WonderfulActivInfo> list);
}
