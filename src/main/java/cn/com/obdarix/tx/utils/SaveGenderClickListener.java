/*
 * Confirm button of the gender picker. It sends "male" or "female" under the key "gender" through
 * the activity's service, updates jSex locally, rebinds all views and closes the popup.
 */
package cn.com.obdarix.tx.utils;

import android.view.View;

final class SaveGenderClickListener implements View.OnClickListener {
  final EditUserInfoHelper helper;

  SaveGenderClickListener(EditUserInfoHelper helper) {
    this.helper = helper;
  }

  @Override
  public final void onClick(View v) {
    // Only index 0 gives male; any other value, including -1 when the wheel never moved, gives
    // female.
    if (helper.genderIndex == 0) {
      helper.activity.mService.updatePersonInfo(helper.activity.getClass(), "male", "gender", helper.personInfo);
      helper.personInfo.jSex = "男";
    } else {
      helper.activity.mService.updatePersonInfo(helper.activity.getClass(), "female", "gender", helper.personInfo);
      helper.personInfo.jSex = "女";
    }

    // Rebinding inflates fresh picker views; closing afterwards clears the window so the next
    // showPopup uses them.
    helper.bindPersonInfo(helper.personInfo);
    EditUserInfoHelper.closePopup(helper);
  }
}
