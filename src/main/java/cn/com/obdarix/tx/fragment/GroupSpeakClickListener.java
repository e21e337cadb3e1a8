/*
 * Opens the speak list of the group board held in the feed data's board map. It records a
 * statistics event first, then passes the board id, board type and title as extras.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.group.OBLSpeakListActivity;
import cn.com.obdarix.tx.bean.netbean.MainGroupData;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class GroupSpeakClickListener implements View.OnClickListener {
  final LessonFragment fragment;
  final MainGroupData data;

  GroupSpeakClickListener(LessonFragment fragment, MainGroupData data) {
    this.fragment = fragment;
    this.data = data;
  }

  @Override
  public void onClick(View view) {
    CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_classcircleid", "main");
    Intent intent = new Intent(this.fragment.getActivity(), OBLSpeakListActivity.class);
    intent.putExtra("params1", this.data.getQzmap().getBoardId());
    intent.putExtra("params2", this.data.getQzmap().getType());
    // Prefixing an empty string means a null title arrives as the text "null", not as a null
    // extra.
    intent.putExtra("intentstring", "" + this.data.getQzmap().getTitle());
    this.fragment.startActivity(intent);
  }
}
