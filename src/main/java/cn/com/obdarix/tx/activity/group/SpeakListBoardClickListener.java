/*
 * Click listener that opens ClassDetailActivity for the speak list's board, passing the boardId
 * taken from broadInfo with request code 998 so the result can be matched when it returns.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;

final class SpeakListBoardClickListener
  implements View.OnClickListener
{
  final OBLSpeakListActivity activity;

  SpeakListBoardClickListener(OBLSpeakListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, ClassDetailActivity.class);
    intent.putExtra("boardId", this.activity.broadInfo.getBoardId());
    this.activity.startActivityForResult(intent, 998);
  }
}
