/*
 * Shows UserTermScoreInfo records as score cards and inflates a fresh view on every getView call
 * instead of reusing convertView. The card layout depends on scoreType. Type 2 shows a single
 * result with the exam date. Type 1 shows the teacher, credit, coursework, final and total scores.
 * Both types set a pass or fail icon.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.UserTermScoreInfo;
import cn.com.obdarix.tx.utils.AppConfig;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class ScoreListAdapter extends BaseAdapter {

    Context context;
    ArrayList<UserTermScoreInfo> scores;

    public ScoreListAdapter(ArrayList<UserTermScoreInfo> scores, Context context) {
        this.scores = scores;
        this.context = context;
    }

    /**
     * Appends the text to the heading and treats null as empty, so a null credit shows just the
     * credit label.
     */
    private static String concatNullSafe(String heading, String text) {
        return heading + (text != null ? text : "");
    }

    @Override
    public final int getCount() {
        return scores.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the record.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and without reuse, so each call builds and returns a new view.
        View itemView = inflater.inflate(R.layout.tx_score, null);
        UserTermScoreInfo score = scores.get(position);
        ImageView avatar = (ImageView) itemView.findViewById(R.id.score_face_imageView);
        ImageLoader.getInstance().displayImage(score.faceUrl, avatar, AppConfig.thumbnailOptions);
        ImageView statusIcon = (ImageView) itemView.findViewById(R.id.score_status_imageView);

        TextView course_titleTextView = (TextView) itemView.findViewById(R.id.course_titleTextView);

        TextView teacherTextView = (TextView) itemView.findViewById(R.id.teacherTextView);
        TextView generalGradesTextView = (TextView) itemView.findViewById(R.id.general_gradesTextView);
        TextView classHoursTextView = (TextView) itemView.findViewById(R.id.class_hoursTextView);
        TextView classCreditsTextView = (TextView) itemView.findViewById(R.id.class_creditsTextView);
        TextView currentGradesTextView = (TextView) itemView.findViewById(R.id.current_gradesTextView);

        course_titleTextView.setText(score.courseName);

        // A scoreType other than 1 or 2 fills only the course name and face image; the other views
        // keep their layout defaults.
        if (score.scoreType == 2) {
            teacherTextView.setVisibility(View.GONE);
            generalGradesTextView.setText("成  绩 :" + score.score);
            classHoursTextView.setText("考试日期:" + score.examTime);
            classCreditsTextView.setVisibility(View.GONE);
            currentGradesTextView.setVisibility(View.GONE);
            // The result must be non-null here because it is trimmed. Only the exact text 通过 after
            // trimming shows the success icon.
            if ("通过".equals(score.score.trim())) {
                statusIcon.setImageResource(R.drawable.score_success);
            } else {
                statusIcon.setImageResource(R.drawable.score_error);
            }
        } else if (score.scoreType == 1) {
            // For this type the pass field decides the icon and must likewise be non-null; only 合格
            // counts as a pass.
            if ("合格".equals(score.pass.trim())) {
                statusIcon.setImageResource(R.drawable.score_success);
            } else {
                statusIcon.setImageResource(R.drawable.score_error);
            }
            // A null or empty name hides the teacher row instead of showing a bare label.
            if (score.teacherName == null || score.teacherName.isEmpty()) {
                teacherTextView.setVisibility(View.GONE);
            } else {
                teacherTextView.setVisibility(View.VISIBLE);
                teacherTextView.setText(concatNullSafe("教师： ", score.teacherName));
            }
            classCreditsTextView.setText(concatNullSafe("学分： ", score.credit));
            classHoursTextView.setText(concatNullSafe("形考成绩： ", score.homeworkScore));
            currentGradesTextView.setText(concatNullSafe("终考成绩： ", score.finalScore));
            generalGradesTextView.setText(concatNullSafe("总 成 绩： ", score.score));
        }
        return itemView;
    }

}
