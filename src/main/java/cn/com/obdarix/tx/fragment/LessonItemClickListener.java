/*
 * Opens the lesson at a fixed position of the given list through the lesson fragment on tap. The
 * raw list is cast, so each element must be a lesson info object.
 */
package cn.com.obdarix.tx.fragment;

import android.view.View;

import cn.com.obdarix.tx.bean.message.TXLessonInfo;

import java.util.ArrayList;

final class LessonItemClickListener implements View.OnClickListener {
    final LessonFragment fragment;
    final ArrayList items;
    final int position;

    LessonItemClickListener(LessonFragment fragment, ArrayList items, int position) {
        this.fragment = fragment;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openLesson((TXLessonInfo) this.items.get(this.position));
    }
}
