package cn.com.obdarix.tx.utils;

import android.app.DatePickerDialog;
import android.content.Context;

class EditUserInfoHelper$MyDatePickerDialog extends DatePickerDialog {

	  final EditUserInfoHelper owner;

	  public EditUserInfoHelper$MyDatePickerDialog(EditUserInfoHelper helper, Context context, OnDateSetListener listener)
	  {
	    // Initial selection is year 1991, month 0 (January), day 1.
	    super(context, listener, 1991, 0, 1);
	    owner = helper;
	  }

	  @Override
	  protected void onStop()
	  {
	    // 不调用父类实现
	  }
	}
