/*
 * Handles a top menu entry. A user who is not logged in gets a dialog with the not-logged-in
 * message. Otherwise, once ensureLessonSelected passes, LessonParentActivity opens with the whole
 * lessonInfo, and a statistics event is logged with the menu's title.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.LessonParentActivity;
import cn.com.obdarix.tx.bean.EngishBIndex;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class TopMenuClickListener implements View.OnClickListener {

	final OBLEnglishBIndexActivity activity;
	final EngishBIndex.TopMenu menu;

	TopMenuClickListener(OBLEnglishBIndexActivity activity, EngishBIndex.TopMenu menu) {
		this.activity = activity;
		this.menu = menu;
	}

	@Override
	public void onClick(View view) {
		// The returned instance is discarded; login state comes from the static isLoggedIn.
		CommonUiUtils.getInstance();
		if (!CommonUiUtils.isLoggedIn()) {
			CommonUiUtils.getInstance().showLoadingDialog(activity,
					activity.getString(R.string.toast_not_login));
		} else {
			if (activity.ensureLessonSelected()) {
				Intent intent = new Intent(activity, LessonParentActivity.class);

				intent.putExtra("lesson", activity.lessonInfo);
				
				CommonUiUtils.recordStatEvent(activity, "id_in_tkyyb", menu.title);
				activity.startActivity(intent);
			}
		}
	}
}
