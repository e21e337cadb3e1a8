/*
 * Applies a term chosen from the dropdown. It runs the arrow animation, and if the popup is
 * showing it dismisses and clears it. Then it marks only the tapped term as selected, requests
 * that term's scores by term code and shows the term name in termNameText.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.bean.ProductBean;

final class MyExamTermItemClickListener implements AdapterView.OnItemClickListener {

    private final MyExamActiviity activity;

    MyExamTermItemClickListener(MyExamActiviity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        MyExamActiviity.accessStartArrowAnimation(activity);

        if (this.activity.popupWindow != null) {
            if (this.activity.popupWindow.isShowing()) {
                this.activity.popupWindow.dismiss();
                MyExamActiviity.accessClearPopupWindow(activity);
            }
        }
        // Every flag is cleared first, so exactly one term stays selected after the tap.
        for (ProductBean term : this.activity.termList) {
            term.isSelect = false;
        }
        this.activity.termList.get(position).isSelect = true;
        // Here position indexes termList directly, so the popup rows must follow termList's order.
        MyExamActiviity.accessLoadTermScore(activity, this.activity.termList.get(position).getTermCode());
        this.activity.termNameText.setText(this.activity.termList.get(position).getName());
    }
}
