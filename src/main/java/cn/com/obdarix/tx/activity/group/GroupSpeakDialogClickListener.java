package cn.com.obdarix.tx.activity.group;

import android.content.DialogInterface;

final class GroupSpeakDialogClickListener
  implements DialogInterface.OnClickListener
{
  final OBLGroupSpeakActivity activity;

  GroupSpeakDialogClickListener(OBLGroupSpeakActivity paramOBLGroupSpeakActivity)
  {
    this.activity = paramOBLGroupSpeakActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // -1 is DialogInterface.BUTTON_POSITIVE. Only that button dismisses the dialog here.
    if (paramInt == -1)
      paramDialogInterface.dismiss();
  }
}
