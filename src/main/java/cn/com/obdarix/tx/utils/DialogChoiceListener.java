/*
 * Handles the buttons of a dialog shown over an Activity. The negative button opens
 * OBLReplacePWDActivity and the positive one opens OBLLoginActivity, each started for a result.
 * Whichever button is pressed, the dialog is then closed.
 */
package cn.com.obdarix.tx.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.com.obdarix.tx.activity.OBLLoginActivity;
import cn.com.obdarix.tx.activity.OBLReplacePWDActivity;

final class DialogChoiceListener
        implements DialogInterface.OnClickListener
    {

        public final void onClick(DialogInterface arg0, int which)
        {
            Intent intent = new Intent();
            switch (which)
            {
            // -2 is DialogInterface.BUTTON_NEGATIVE; request code 6202 lets the activity tell this
            // result apart from the login result, which uses 6201.
            case -2: 
                intent.setClass(activity, OBLReplacePWDActivity.class);
				intent.putExtra("params1", 6202);
				intent.putExtra("loginist", true);
				activity.startActivityForResult(intent, 6202);
            	break;
                
            // -1 is DialogInterface.BUTTON_POSITIVE.
            case -1: 
                intent.setClass(activity, OBLLoginActivity.class);
				intent.putExtra("loginist", true);
				activity.startActivityForResult(intent, 6201);
            	break;
            default:
            	break;
            }
            // Runs for every button, including one that starts nothing.
            arg0.dismiss();
        }

        final CommonUiUtils helper;
        final Activity activity;

        DialogChoiceListener(CommonUiUtils commonuiutils, Activity activity1)
        {
            helper = commonuiutils;
            activity = activity1;
        }
    }
