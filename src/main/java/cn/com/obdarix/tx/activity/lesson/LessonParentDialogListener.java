/*
 * Answers a two-button dialog on the parent lesson screen. The positive button runs buyGoods and
 * then closes the dialog. The negative button closes it and opens the web task screen.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;

final class LessonParentDialogListener implements DialogInterface.OnClickListener{
    final LessonParentActivity activity;
    
    LessonParentDialogListener(LessonParentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(which){    
           case DialogInterface.BUTTON_POSITIVE:
               activity.buyGoods();
               dialog.dismiss();
               break;
           case DialogInterface.BUTTON_NEGATIVE:
               dialog.dismiss();
               Intent intent = new Intent(activity, TXMoreTaskWebActivity.class);
               activity.startActivity(intent);
               break;
       }    
    }
    
}
