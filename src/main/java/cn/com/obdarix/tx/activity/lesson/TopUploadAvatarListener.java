/*
 * On click, shows a long toast inviting the user to upload an avatar for the campus contest, then
 * opens the user info screen from TXTopActivity.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.com.obdarix.tx.activity.more.TXMoreUserInfoActivity;

final class TopUploadAvatarListener implements View.OnClickListener{
	final TXTopActivity activity;
	TopUploadAvatarListener(TXTopActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		Intent intent = new Intent();
		intent.setClass(activity, TXMoreUserInfoActivity.class);
		Toast.makeText(activity, "上传头像直接参与校花夏草活动评选啦~", Toast.LENGTH_LONG).show();
		activity.startActivity(intent);
	}
}
