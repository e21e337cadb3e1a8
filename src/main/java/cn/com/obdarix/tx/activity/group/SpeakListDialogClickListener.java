/*
 * Dialog listener for the speak list. The positive button records a portrait-click stat event and
 * opens the user info screen, and both the positive and negative buttons cancel the dialog.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.obdarix.tx.activity.more.TXMoreUserInfoActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class SpeakListDialogClickListener
  implements DialogInterface.OnClickListener
{
  final OBLSpeakListActivity activity;

  SpeakListDialogClickListener(OBLSpeakListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    switch (which)
    {
    // -1 is BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE; any other value is ignored.
    case -1:
      CommonUiUtils.recordStatEvent(this.activity, "id_portrait_click", "_frbox");
      Intent intent = new Intent(this.activity, TXMoreUserInfoActivity.class);
      // The opened screen receives intentboolean set to true.
      intent.putExtra("intentboolean", true);
      this.activity.startActivity(intent);
      // falls through: the dialog is cancelled after opening the user info page
    case -2:
      dialog.cancel();
      break;
    default:
      break;
    }
  }
}
