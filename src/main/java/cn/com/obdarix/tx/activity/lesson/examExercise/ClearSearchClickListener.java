/*
 * Empties the search activity's keyword input when clicked, writing directly to the activity's
 * keywordInput field.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.view.View;

/**
 * 清除关键字
 *
 */
final class ClearSearchClickListener implements View.OnClickListener {

    final TxExamExerciseSearchActivity activity;

    ClearSearchClickListener(TxExamExerciseSearchActivity examExerciseSearchActivity) {
        activity = examExerciseSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.keywordInput.setText("");
    }
}
