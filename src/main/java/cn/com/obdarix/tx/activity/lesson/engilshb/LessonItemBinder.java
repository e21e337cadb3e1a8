/*
 * Sets the badge icon of a module row from the activity's moduleList entry at the clicked
 * position.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.view.View;
import android.widget.ImageView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.views.adapter.OnItemClickListener;

final class LessonItemBinder implements OnItemClickListener {

	final OBLEnglishBIndexActivity activity;

	LessonItemBinder(OBLEnglishBIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int position) {
		ImageView iv_isbuy = (ImageView) view.findViewById(R.id.iv_isbuy);
		// An entry with isbuy 1 shows the red heart even when it is also hot. Only otherwise does
		// ishot 1 show the fire icon, and with neither flag the badge is hidden.
		if (activity.moduleList.get(position).isbuy == 1) {
			iv_isbuy.setImageResource(R.drawable.good_red_heart);
			iv_isbuy.setVisibility(View.VISIBLE);
		} else if (activity.moduleList.get(position).ishot == 1) {
			iv_isbuy.setImageResource(R.drawable.hot_fire);
			iv_isbuy.setVisibility(View.VISIBLE);
		} else {
			iv_isbuy.setVisibility(View.GONE);
		}
	}
}
