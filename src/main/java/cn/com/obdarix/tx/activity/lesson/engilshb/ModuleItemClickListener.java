/*
 * Handles a click on a module list entry. The position indexes the activity's module list, and
 * that one entry supplies both the statistics event name and the argument to the access$3800
 * helper.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Intent;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.DebouncedItemClickListener;

final class ModuleItemClickListener extends DebouncedItemClickListener {

	final OBLEnglishBIndexActivity activity;

	ModuleItemClickListener(OBLEnglishBIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onItemClicked(int postion) {
		CommonUiUtils.recordStatEvent(activity,"id_in_tkyyb",activity.indexData.getModulelist().get(postion).getName());
		
		Intent intent = OBLEnglishBIndexActivity.access$3800(activity, activity.indexData
				.getModulelist().get(postion));
		// Only a non-null Intent is started.
		if (intent != null) {
			activity.startActivity(intent);
		}
	}
}
