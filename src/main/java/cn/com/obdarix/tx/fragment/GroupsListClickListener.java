/*
 * Starts the groups list screen from the owning lesson fragment on tap, with no extras and no
 * result.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.group.GroupsListActivity;

final class GroupsListClickListener implements View.OnClickListener {
  final LessonFragment fragment;

  GroupsListClickListener(LessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(this.fragment.getActivity(), GroupsListActivity.class);
    this.fragment.startActivity(intent);
  }
}
