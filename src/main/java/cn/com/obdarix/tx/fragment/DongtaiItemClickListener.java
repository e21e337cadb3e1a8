/*
 * Handles a tap on one item of the group feed list. It reads the feed entry at the stored position
 * when the tap happens, then starts either the class detail screen or a single speak detail screen
 * from the fragment.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.group.ClassDetailActivity;
import cn.com.obdarix.tx.activity.group.TXSpeakDetailActivity;
import cn.com.obdarix.tx.bean.netbean.MainGroupData;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class DongtaiItemClickListener implements View.OnClickListener {
  final LessonFragment fragment;
  final MainGroupData data;
  final int position;

  DongtaiItemClickListener(LessonFragment fragment, MainGroupData data, int position) {
    this.fragment = fragment;
    this.data = data;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // Sub types 2 and 5 open the class detail instead of a single speak
    if ((this.data.getDongtaiData().get(this.position).getSubType() == 2) || (this.data.getDongtaiData().get(this.position).getSubType() == 5)) {
      CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_act_class", "main");
      Intent classIntent = new Intent(this.fragment.getActivity(), ClassDetailActivity.class);
      this.fragment.startActivity(classIntent);
      return;
    }
    Intent speakIntent = new Intent(this.fragment.getActivity(), TXSpeakDetailActivity.class);
    // Concatenating with an empty string turns the id into a String extra, and the detail screen
    // also gets a reply id of 0.
    speakIntent.putExtra("speakId", "" + this.data.getDongtaiData().get(this.position).getId());
    speakIntent.putExtra("replyId", 0);
    this.fragment.startActivity(speakIntent);
  }
}
