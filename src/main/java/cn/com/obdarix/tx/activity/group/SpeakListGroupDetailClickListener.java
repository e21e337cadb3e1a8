package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;

final class SpeakListGroupDetailClickListener
  implements View.OnClickListener
{
  final OBLSpeakListActivity activity;

  SpeakListGroupDetailClickListener(OBLSpeakListActivity paramOBLSpeakListActivity)
  {
    this.activity = paramOBLSpeakListActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, GroupDetailActivity.class);
    localIntent.putExtra("params1", this.activity.boardId);
    localIntent.putExtra("intentboolean", true);
    // Request code 997 tells this return apart from the class detail screen, which uses 998.
    this.activity.startActivityForResult(localIntent, 997);
  }
}
