/*
 * Opens GroupDetailActivity for the current board, with boardId under params1 and intentboolean
 * set to true, using request code 997 so the speak list can tell this result apart.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;

final class SpeakListGroupDetailClickListener
  implements View.OnClickListener
{
  final OBLSpeakListActivity activity;

  SpeakListGroupDetailClickListener(OBLSpeakListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, GroupDetailActivity.class);
    intent.putExtra("params1", this.activity.boardId);
    intent.putExtra("intentboolean", true);
    this.activity.startActivityForResult(intent, 997);
  }
}
