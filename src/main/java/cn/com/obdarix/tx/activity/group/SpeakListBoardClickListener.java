package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;

final class SpeakListBoardClickListener
  implements View.OnClickListener
{
  final OBLSpeakListActivity activity;

  SpeakListBoardClickListener(OBLSpeakListActivity paramOBLSpeakListActivity)
  {
    this.activity = paramOBLSpeakListActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, ClassDetailActivity.class);
    // Requires broadInfo to be loaded before the click. Request code 998 marks this result.
    localIntent.putExtra("boardId", this.activity.broadInfo.getBoardId());
    this.activity.startActivityForResult(localIntent, 998);
  }
}
