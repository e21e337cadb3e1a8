/*
 * Opens OBLMediaPlayer for the analysis video of the question shown in a TXSubjectQuestionLayout,
 * passing a fixed title and the item's video URL as extras and starting the player from the
 * layout's context.
 */
package cn.com.obdarix.tx.activity.lesson.subjectDB;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.obdarix.tx.activity.more.OBLMediaPlayer;

final class VideoClickListener implements View.OnClickListener {

	final TXSubjectQuestionLayout layout;
	
	VideoClickListener(TXSubjectQuestionLayout layout) {
		this.layout = layout;
	}
	
	@Override
	public final void onClick(View v) {
		Intent videointent = new Intent(layout.context, OBLMediaPlayer.class);
		Bundle videobundle = new Bundle();
		videobundle.putString("videoname", "解析视频");
		videobundle.putString("videopath", this.layout.item.mVideoUrl);
		videointent.putExtras(videobundle);
		layout.context.startActivity(videointent);
	}

}
