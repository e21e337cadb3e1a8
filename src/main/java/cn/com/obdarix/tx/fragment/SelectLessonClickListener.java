/*
 * Opens the lesson selection screen for a result. Request code 100 lets the fragment match the
 * returned result to this launch rather than to the speak list's code 200.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.lesson.selectLesson.TXSelectLessonActivity;

final class SelectLessonClickListener implements View.OnClickListener {
    final LessonFragment fragment;

    SelectLessonClickListener(LessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), TXSelectLessonActivity.class);
        this.fragment.startActivityForResult(intent, 100);
    }
}
