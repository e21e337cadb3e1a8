/*
 * Dialog button listener for the group-speak activity that dismisses the dialog only when the
 * positive button is pressed.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.DialogInterface;

final class GroupSpeakDialogClickListener
  implements DialogInterface.OnClickListener
{
  final OBLGroupSpeakActivity activity;

  GroupSpeakDialogClickListener(OBLGroupSpeakActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // -1 is DialogInterface.BUTTON_POSITIVE; any other button leaves the dialog as it is here.
    if (which == -1)
      dialog.dismiss();
  }
}
