/*
 * Long-press handler for TeacherFragment's lesson list. It shows the main activity's selection bar
 * when the adapter is not already in selectable mode.
 */
package cn.com.obdarix.tx.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.activity.TXMainActivity;

final class LessonLongClickListener
        implements AdapterView.OnItemLongClickListener
{
//    Long click I want to choose the lesson
    final TeacherFragment owner;

    LessonLongClickListener(TeacherFragment mTeacherFragment){
        owner=mTeacherFragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!owner.adapter.selectable) {
            ((TXMainActivity)owner.getActivity()).setSelectBarVisible(View.VISIBLE);
        }
        // Returning true consumes the long press, so the list does not also fire an item click for
        // the same touch.
        return true;
    }

}
