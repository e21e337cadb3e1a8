/*
 * Handles taps in the product type grid. It walks the grid's children and selects only the tapped
 * one. That child's LessonDetail.Type tag goes to selectType and is stored as selectedType.
 */
package cn.com.obdarix.tx.activity.shop;

import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.bean.LessonDetail;

final class TypeTabClickListener implements AdapterView.OnItemClickListener {
    final ShopContentActivity activity;

    TypeTabClickListener(ShopContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < activity.typeGrid.getChildCount(); ++i) {
            if (i == position) {
                activity.typeGrid.getChildAt(i).setSelected(true);
                // selectType runs before selectedType is updated, so during that call the field
                // still holds the previous type.
                ShopContentActivity.selectType(activity, (LessonDetail.Type) activity.typeGrid.getChildAt(i).getTag());
                activity.selectedType = (LessonDetail.Type) activity.typeGrid.getChildAt(i).getTag();
            } else {
                activity.typeGrid.getChildAt(i).setSelected(false);
            }
        }
    }
}
