/*
 * Implements ViewLookup for the score screenshot. findView fills the first visible child of
 * scoreListView with the scoreList entry at position and returns that same view, so each call
 * rewrites one row. scoreType 2 shows the score and the exam date, and the score text decides the
 * pass icon. scoreType 1 shows teacher, credit, coursework, final and total grades, and the pass
 * field decides the icon.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.bean.message.UserTermScoreInfo;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.ViewLookup;

import com.nostra13.universalimageloader.core.ImageLoader;
import cn.com.obdarix.tx.R;

/** Fills the first list row with the score at the given position. */
final class MyExamScoreViewProvider implements ViewLookup {

    private final MyExamActiviity activity;

    MyExamScoreViewProvider(MyExamActiviity activity) {
        this.activity = activity;
    }

    @Override
    public final View findView(int position) {

        // The row is always the first visible child, not the child at position, so the list needs
        // at least one child on screen.
        View item = activity.scoreListView.getChildAt(0);
        UserTermScoreInfo scoreInfo = activity.scoreList.get(position);

        ImageView icon = (ImageView) item.findViewById(R.id.icon_023e);
        ImageLoader.getInstance().displayImage(scoreInfo.faceUrl, icon, AppConfig.thumbnailOptions);

        ImageView scoreTypeImg = (ImageView) item.findViewById(R.id.score_type_img);
        TextView courseTitle = (TextView) item.findViewById(R.id.course_title_0240);
        TextView teacherNameText = (TextView) item.findViewById(R.id.teacher_name_text);
        TextView totalGradeText = (TextView) item.findViewById(R.id.total_grade_text);
        TextView formalGradeText = (TextView) item.findViewById(R.id.formal_grade_text);
        TextView creditText = (TextView) item.findViewById(R.id.credit_text_0242);
        TextView termGradeText = (TextView) item.findViewById(R.id.term_grade_text);

        courseTitle.setText(scoreInfo.courseName);

        // For type 2, the teacher, credit and final-grade lines are hidden, and formalGradeText is
        // reused to show the exam date.
        if (scoreInfo.scoreType == 2) {
            teacherNameText.setVisibility(View.GONE);
            totalGradeText.setText("成  绩 :" + scoreInfo.score);
            formalGradeText.setText("考试日期:" + scoreInfo.examTime);
            creditText.setVisibility(View.GONE);
            termGradeText.setVisibility(View.GONE);
            // The qualified icon appears only when the trimmed score equals "通过" (passed). Any
            // other text, such as a number like "85", gets the unqualified icon.
            if ("通过".equals(scoreInfo.score.trim())) {
                scoreTypeImg.setImageResource(R.drawable.isqualified);
            } else {
                scoreTypeImg.setImageResource(R.drawable.unqualified);
            }
        } else if (scoreInfo.scoreType == 1) {
            // For type 1, the icon depends on the pass field equalling "合格" (qualified), not on
            // the score.
            if ("合格".equals(scoreInfo.pass.trim())) {
                scoreTypeImg.setImageResource(R.drawable.isqualified);
            } else {
                scoreTypeImg.setImageResource(R.drawable.unqualified);
            }
            // A null or empty name hides the line.
            if (scoreInfo.teacherName == null || scoreInfo.teacherName.isEmpty()) {
                teacherNameText.setVisibility(View.GONE);
            } else {
                teacherNameText.setVisibility(View.VISIBLE);
                teacherNameText.setText("教师： " + scoreInfo.teacherName);
            }

            // The row may last have been filled as type 2, which hid these lines, so type 1 makes
            // them visible again.
            creditText.setVisibility(View.VISIBLE);
            creditText.setText("学分： " + scoreInfo.credit);
            formalGradeText.setText("形考成绩： " + scoreInfo.homeworkScore);
            termGradeText.setVisibility(View.VISIBLE);
            termGradeText.setText("终考成绩： " + scoreInfo.finalScore);
            totalGradeText.setText("总 成 绩： " + scoreInfo.score);
        }
        // For any scoreType other than 1 or 2, only the title and avatar change, and the other
        // views keep what the previous fill set.
        return item;
    }
}
