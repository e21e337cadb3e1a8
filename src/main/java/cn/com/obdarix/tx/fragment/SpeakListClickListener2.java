/*
 * Opens a group board's speak list for a result with request code 200, passing the board id as
 * text and the board type. It then stores the board's current speak count, keyed by board id,
 * under the current user's platform id.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.activity.group.OBLSpeakListActivity;
import cn.com.obdarix.tx.bean.netbean.MainGroupData;
import cn.com.obdarix.tx.utils.LoginSessionStore;

final class SpeakListClickListener2 implements View.OnClickListener {
  final LessonFragment fragment;
  final MainGroupData data;

  SpeakListClickListener2(LessonFragment fragment, MainGroupData data) {
    this.fragment = fragment;
    this.data = data;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(this.fragment.getActivity(), OBLSpeakListActivity.class);
    intent.putExtra("params1", "" + this.data.getQzmap().getBoardId());
    intent.putExtra("params2", this.data.getQzmap().getType());
    this.fragment.startActivityForResult(intent, 200);
    // The launch call only queues the new screen, so this count is saved before the list appears.
    LoginSessionStore.saveInt(OBMainApp.currentUser.jPlatformId, "" + this.data.getQzmap().getBoardId(), this.data.getQzmap().getSpeakcount());
  }
}
