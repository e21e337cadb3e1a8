/*
 * Builds the page for a written-answer question. It holds a scrollable text with the notes
 * followed by the stem, an answer panel with a labelled answer and analysis, a hidden copy of the
 * notes, and an input prefilled with the question's remark. The submit button also serves as a
 * drag handle through SplitterTouchListener. That listener reads contentHeight and answerText from
 * this view, so both are set before it is attached.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.HtmlImageGetter;

/**
 * 主观题视图
 *
 */
public final class SubjectiveQuestionView extends LinearLayout {

  /**
   * 上下文
   */
  private Context context;

  /**
   * 高
   */
  protected int contentHeight;

  /**
   * 宽
   */
  protected int contentWidth;

  /**
   * 问题对象
   */
  private ExerciseDetail question;

  /**
   * 答题区域父容器
   */
  private LinearLayout optionsLayout;

  /**
   * 问题描述
   */
  private TextView contentText;

  /**
   * 答案解析
   */
  TextView answerText;

  /**
   * 问题描述(展开)
   */
  private TextView hiddenText;

  /**
   * 提交按钮
   */
  private Button submitButton;

  /**
   * 填写文本框
   */
  private EditText inputView;

  public SubjectiveQuestionView(Context context, ExerciseDetail question) {
    super(context);

    // 初始化上下文
    this.context = context;

    // 初始化问题对象
    this.question = question;

    // 计算宽高
    contentHeight = getResources().getDisplayMetrics().heightPixels - 40;
    // The line above sets contentHeight to the screen height minus 40 pixels, which is the lower
    // limit SplitterTouchListener drags to; width is the full screen width.
    contentWidth = getResources().getDisplayMetrics().widthPixels;

    // 装载默认布局
    View defaultLayout = LayoutInflater.from(context).inflate(R.layout.fragment_exercise_subjective_options, null);

    // 获取问题描述
    contentText = (TextView)defaultLayout.findViewById(R.id.subjective_question_content);
    // Notes and stem are joined with two line breaks into one HTML text, and images are loaded
    // through HtmlImageGetter into contentText.
    Spanned text = Html.fromHtml(question.notes + "<br><br>" + question.stem, new HtmlImageGetter(this.context, this.contentText), null);
    contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
    contentText.setText(text);


    // 获取答案解析
    answerText = (TextView)defaultLayout.findViewById(R.id.subjective_question_analysis);
    String answerHtml;
    String answerHtml1 = "";
    String stHtml = "<br><br><font color=\"#1DA7D6\">题目解析</font>";
    // Each section appears only when its field is non-empty. With only the analysis set, the panel
    // starts with two blank lines before its label.
    if(question.analysis != null && question.analysis.length()>0){
      answerHtml = stHtml + "<br>" + question.analysis;
    }else{
      answerHtml = "";
    }
    // stHtml is reused for the first label, which heads the answer field; the analysis field
    // follows under the second label.
    stHtml = "<font color=\"#1DA7D6\">题目答案</font>" ;
    if (question.answer != null && question.answer.length()>0){
      answerHtml1 = stHtml + "<br>" + question.answer;
    }
    Spanned text1 = Html.fromHtml(answerHtml1+answerHtml, new HtmlImageGetter(this.context, this.answerText), null);
    answerText.setMovementMethod(ScrollingMovementMethod.getInstance());
    answerText.setText(text1);


    // 获取问题描述(展开)
    hiddenText = (TextView)defaultLayout.findViewById(R.id.text_view_subjective_question_hidden_content);
    // This text turns null notes into an empty string before parsing. It is set to GONE, so it
    // takes no space in the layout.
    Spanned hiddenSpanned = Html.fromHtml(question.notes == null ? "" : question.notes, new HtmlImageGetter(this.context, this.contentText), null);
    hiddenText.setVisibility(View.GONE);
    hiddenText.setText(hiddenSpanned);

    inputView = (EditText) defaultLayout.findViewById(R.id.subjective_answer_input);
    // The input starts out showing the remark already stored on the question.
    inputView.setText(question.remark);

    // 添加默认布局
    this.addView(defaultLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


    optionsLayout = (LinearLayout)defaultLayout.findViewById(R.id.subjective_answer_root_layout);

    /**
     * 提交按钮
     */
    submitButton = (Button) defaultLayout.findViewById(R.id.submit_options_button);

    /**
     * 拖动按钮调整答案区域位置
     */
    submitButton.setOnTouchListener(new SplitterTouchListener(this));

  }
}
