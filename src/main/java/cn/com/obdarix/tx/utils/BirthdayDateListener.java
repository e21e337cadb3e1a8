/*
 * Date-picker callback that saves a chosen birthday through the helper's activity service, then
 * updates and redisplays the helper's personInfo.
 */
package cn.com.obdarix.tx.utils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 给出日期选择器，给出生日更新
 */
final class BirthdayDateListener implements DatePickerDialog.OnDateSetListener {
    final EditUserInfoHelper helper;

    BirthdayDateListener(EditUserInfoHelper aEditUserInfoHelper) {
        helper = aEditUserInfoHelper;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int j, int k) {
        // DatePicker months are zero-based, hence j + 1: for 5 March 1990 the picker passes 1990,
        // 2, 5, and the formatter gets 3 and 5.
        helper.activity.mService.updatePersonInfo(helper.activity.getClass(),
                i + EditUserInfoHelper.formatTwoDigits(j + 1) + EditUserInfoHelper.formatTwoDigits(k),
                "birthday", helper.personInfo);
        helper.personInfo.birthday = i + EditUserInfoHelper.formatTwoDigits(j + 1) + EditUserInfoHelper.formatTwoDigits(k);
        helper.bindPersonInfo(helper.personInfo);
    }
}
