package cn.com.obdarix.tx.activity.group;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.obdarix.tx.activity.more.TXMoreUserInfoActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class SpeakListDialogClickListener
  implements DialogInterface.OnClickListener
{
  final OBLSpeakListActivity activity;

  SpeakListDialogClickListener(OBLSpeakListActivity paramOBLSpeakListActivity)
  {
    this.activity = paramOBLSpeakListActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // -1 is BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE. Both cancel the dialog, and any other value
    // leaves it open.
    switch (paramInt)
    {
    case -1:
      CommonUiUtils.recordStatEvent(this.activity, "id_portrait_click", "_frbox");
      Intent localIntent = new Intent(this.activity, TXMoreUserInfoActivity.class);
      localIntent.putExtra("intentboolean", true);
      this.activity.startActivity(localIntent);
      // falls through: the dialog is cancelled after opening the user info page
    case -2:
      paramDialogInterface.cancel();
      break;
    default:
      break;
    }
  }
}
