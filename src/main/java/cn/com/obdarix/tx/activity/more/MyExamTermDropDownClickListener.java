/*
 * On click, calls showSharePopup and then shows popupWindow as a dropdown under termNameText, the
 * label that shows the chosen term.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

final class MyExamTermDropDownClickListener implements View.OnClickListener {

    private final MyExamActiviity activity;

    MyExamTermDropDownClickListener(MyExamActiviity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        activity.showSharePopup();
        activity.popupWindow.showAsDropDown(activity.termNameText);
    }
}
