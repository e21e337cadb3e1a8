/*
 * Handles a click on one module. It logs a statistics event under the module's name, then asks the
 * activity's access$3800 helper for an Intent built from the index data's vip value.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.bean.EngishBIndex;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class ModuleClickListener implements View.OnClickListener {

	final OBLEnglishBIndexActivity activity;
	final EngishBIndex.Module module;

	ModuleClickListener(OBLEnglishBIndexActivity activity,
			EngishBIndex.Module module) {
		this.activity = activity;
		this.module = module;
	}

	@Override
	public void onClick(View view) {
		CommonUiUtils.recordStatEvent(activity, "id_in_tkyyb", module.getName());

		Intent intent = OBLEnglishBIndexActivity.access$3800(activity, activity.indexData.getVip());
		// A null Intent leaves the click with no further effect.
		if (intent != null) {
			activity.startActivity(intent);
		}
	}
}
