/*
 * Updates the summary on the exercise type list screen when a message arrives. For most exercise
 * groups it shows the question count, the accuracy count, a letter grade and a percentage, and in
 * every case it then refreshes the list adapter. All values come from fields already set on the
 * activity; the message itself is not read.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.ResourceUtils;

import java.text.DecimalFormat;

/**
 * 试题类型列表更新处理
 *
 */
final class TypeListUpdateHandler extends Handler {

  final TxExamExerciseTypeListActivity activity;

  TypeListUpdateHandler(TxExamExerciseTypeListActivity typeListActivity) {
    activity = typeListActivity;
  }

  @Override
  public final void handleMessage(Message message) {
    // Groups 4 and 5, as returned by mapKindToGroup for the exercise id, skip the summary and go
    // straight to the list refresh.
    switch (ResourceUtils.mapKindToGroup(activity.exerciseInfo.exerciseId)) {
      case 4:
        break;
      case 5:
        break;
      default:
        activity.totalCountView.setText(activity.questionCount);

        activity.rightCountView.setText("题" + "  / " + activity.accuracy + "题");

        // questionCount and accuracy are held as strings and parsed here, so a non-numeric value
        // throws NumberFormatException.
        int accuracyCount = Integer.parseInt(activity.accuracy);

        //通过答题数量和正确率计算比率
        double ratio = TxExamExerciseTypeListActivity.calculateRatio(Integer.parseInt(activity.questionCount), accuracyCount);
        // Grade bands: up to 0.2 D, up to 0.4 C-, up to 0.6 C, up to 0.8 B, below 1 A, exactly
        // 1 S.
        if(ratio <= 0.2 ){
          activity.wrongCountView.setText(activity.getString(R.string.text_view_exercise_type_grade_d));
        }else if(ratio > 0.2 && ratio <= 0.4){
          activity.wrongCountView.setText(activity.getString(R.string.text_view_exercise_type_grade_c_minus));
        }else if(ratio > 0.4 && ratio <= 0.6){
          activity.wrongCountView.setText(activity.getString(R.string.text_view_exercise_type_grade_c));
        }else if(ratio > 0.6 && ratio <= 0.8){
          activity.wrongCountView.setText(activity.getString(R.string.text_view_exercise_type_grade_b));
        }else if(ratio > 0.8 && ratio < 1){
          // A ratio above 1 matches none of these branches and leaves the grade text as it was.
          activity.wrongCountView.setText(activity.getString(R.string.text_view_exercise_type_grade_a));
        }else if(ratio == 1){
          activity.wrongCountView.setText(activity.getString(R.string.text_view_exercise_type_grade_s));
        }

        // The ##% pattern multiplies by 100 and rounds to a whole percent; for example, 0.756
        // becomes 76%.
        DecimalFormat df   =   new   DecimalFormat("##%");
        String bai   =   df.format(ratio);

        activity.accuracyView.setText(bai);
        break;
    }

    //刷新列表
    activity.adapter.notifyDataSetChanged();
  }
}
