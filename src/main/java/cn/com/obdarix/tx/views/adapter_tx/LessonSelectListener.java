/*
 * Handles taps on a lesson's select icon in LessonAdapter2. When the user is not logged in, it
 * shows the login dialog and changes nothing. A selected lesson can be dropped only when fromkj is
 * not 1 and canQuit is true; otherwise a toast explains and the selection stays. In every other
 * case the icon is swapped directly on the tapped view and toggleSelection updates the model, so
 * the next bind matches.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class LessonSelectListener implements View.OnClickListener {
    private final LessonAdapter2 adapter;

    LessonSelectListener(LessonAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position set in LessonAdapter2.getView.
        int pos = (Integer) view.getTag();
        new Toast(adapter.activity);
        if (!CommonUiUtils.getInstance().isLoggedIn()) {
            CommonUiUtils.getInstance().showLoginRequiredDialog(
                    adapter.activity);
        } else if (adapter.lessons.get(pos).jSelected) { // 当前选中

            Log.i("onion", "info"+adapter.lessons.get(pos)+"");
            // Either condition blocks dropping the lesson and returns before any state changes.
            if(adapter.lessons.get(pos).fromkj==1||!adapter.lessons.get(pos).canQuit){
                Toast.makeText(adapter.activity, "本学期在学课程不能退呦",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            ((ImageView) view)
                    .setImageResource(R.drawable.course_unselected);
            Toast.makeText(adapter.activity, "已取消", Toast.LENGTH_SHORT).show();
            // Updating the model as well as the view keeps the icon correct after recycling and
            // marks the lesson changed.
            adapter.toggleSelection(pos);

        } else { // 当前未选中
            // 选课
            CommonUiUtils.recordStatEvent(adapter.activity,
                    "id_courseselect", "plus");
            ((ImageView) view).setImageResource(R.drawable.course_selected);
            Toast.makeText(adapter.activity, "已添加", Toast.LENGTH_SHORT).show();
            // Adding a lesson records the "id_courseselect" stat event before the model is
            // flipped.
            adapter.toggleSelection(pos);
        }
    }
}
