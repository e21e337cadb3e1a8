package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.HtmlImageGetter;

/**
 * 填空题视图
 *
 */
public final class BlankQuestionView extends LinearLayout {

  /**
   * 上下文
   */
  private Context context;

  /**
   * 问题对象
   */
  private ExerciseDetail question;

  /**
   * 问题描述
   */
  private TextView contentText;
  /**
   * 答案解析
   */
  private TextView explanationText;
  /**
   * 填写文本框
   */
  private EditText inputView;

  /**
   * 初始化
   *
   */
  public BlankQuestionView(Context context, ExerciseDetail question) {
    super(context);

    // 初始化上下文
    this.context = context;

    // 初始化问题对象
    this.question = question;

    // 装载默认布局
    View defaultLayout = LayoutInflater.from(this.context).inflate(R.layout.fragment_exercise_input, null);

    // 获取问题描述
    contentText = (TextView) defaultLayout.findViewById(R.id.subjective_question_content);
    // Only the stem is shown here, without notes.
    contentText.setText(Html.fromHtml(question.stem, new HtmlImageGetter(this.context, contentText), null));


    // 获取答案解析

    String answerHtml = "";
    String answerHtml1 = "";
    String stHtml = "<br><br><font color=\"#1DA7D6\">题目解析</font>";
    // Each section is added only when its field is non-null and non-empty, e.g. with only the
    // analysis field set the text starts with two blank lines before its label.
    if(question.analysis != null && question.analysis.length()>0){
      answerHtml = stHtml + "<br>" + question.analysis;
    }else{
      answerHtml = "";
    }
    // The first label heads the analysis field; the answer field comes first, under the second label.
    stHtml = "<font color=\"#1DA7D6\">题目答案</font>";
    if (question.answer != null && question.answer.length()>0){
      answerHtml1 = stHtml + "<br>" + question.answer;
    }
    explanationText = (TextView) defaultLayout.findViewById(R.id.subjective_question_analysis);
    // If both fields are empty the explanation text is empty.
    Spanned text = Html.fromHtml(answerHtml1 + answerHtml, new HtmlImageGetter(this.context, explanationText), null);
    explanationText.setText(text);

    // 输入文本框
    inputView = (EditText) defaultLayout.findViewById(R.id.subjective_answer_input);
    // Restores any earlier remark; a null remark leaves the box empty.
    inputView.setText(question.remark);

    // 添加默认布局
    this.addView(defaultLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

  }

}
