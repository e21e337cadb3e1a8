/*
 * Opens the pinned post at the tapped position in TXMoreTaskWebActivity. Its content goes in the
 * "intentstring" extra and the link from getLinkUrl goes in "params1".
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.bean.CircleTopBean;

/**
 * Opens a pinned post of OBLGroupListActivity's header in a web page, as SpeakListItemClickListener
 * does for OBLSpeakListActivity.
 */
final class TopSpeakItemClickListener implements AdapterView.OnItemClickListener {
	final OBLGroupListActivity activity;

	TopSpeakItemClickListener(OBLGroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used as an index into the activity's circleTopList, so the clicked list
		// must show that list in the same order.
		CircleTopBean top = activity.circleTopList.get(position);
		Intent intent = new Intent(activity, TXMoreTaskWebActivity.class);
		intent.putExtra("intentstring", top.content);
		intent.putExtra("params1", top.getLinkUrl());
		activity.startActivity(intent);
	}
}
