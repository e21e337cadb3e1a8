/*
 * Shows a multiple-choice question as a ListView. The list's header holds the stem, its rows come
 * from ExerciseOptionAdapter, and its footer holds the analysis and answer texts. A separate
 * scrollable text view above the list shows the notes. The constructor makes this view the list's
 * click listener and resets the shared question's submitted flag. onItemClick then accepts one
 * tap, marks the chosen option, sets answerState and asks the adapter to show results. A correct
 * pick also moves the ViewPager forward one page, and getAnswerState lets the page owner read the
 * outcome.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.HtmlImageGetter;

/**
 * 选择题视图（含题目内容区域）
 *
 */
public final class ChoiceQuestionView extends LinearLayout implements AdapterView.OnItemClickListener {

  /**
   * 答题未完成
   */
  public static final int ANSWER_STATE_UNKNOWN = 0;

  /**
   * 已正确
   */
  public static final int ANSWER_STATE_CORRECT = 1;

  /**
   * 已错误
   */
  public static final int ANSWER_STATE_WRONG = 2;

  /**
   * 上下文
   */
  private Context context;

  /**
   * 问题对象
   */
  private ExerciseDetail question;

  /**
   * 问题页容器
   */
  private ViewPager viewPager;

  /**
   * 选项ListView
   */
  private ListView listView;

  /**
   * 题目内容
   */
  private TextView contentText;

  /**
   * 问题解析ListView头部
   */
  private View headerView;

  /**
   * 头部题干
   */
  private TextView headerText;

  /**
   * 问题解析ListView底部
   */
  private View footerView;

  /**
   * 题目答案
   */
  private TextView answerText;

  /**
   * 问题解析
   */
  private TextView analysisText;

  /**
   * 选项ListView适配器
   */
  private ExerciseOptionAdapter adapter;

  /**
   * 已答对/错
   */
  private int answerState = ANSWER_STATE_UNKNOWN;

  public ChoiceQuestionView(Context context, ExerciseDetail question, ViewPager viewPager) {
    super(context);

    // 初始化上下文
    this.context = context;

    // 初始化问题对象
    this.question = question;
    // Clearing the flag on the shared question object lets each newly built page accept one new
    // answer, even if an earlier view of the same question already submitted it.
    this.question.submitted = false;

    // 初始化问题页容器
    this.viewPager = viewPager;

    // 装载默认布局
    View defaultLayout = LayoutInflater.from(this.context).inflate(R.layout.fragment_exercise_choice, null);

    // 获取选项ListView
    this.listView = (ListView) defaultLayout.findViewById(R.id.exercise_option_list);
    this.listView.setDivider(null);
    this.listView.setOnItemClickListener(this);

    // 获取内容区域
    this.contentText = (TextView) defaultLayout.findViewById(R.id.exercise_webview_content);
    // The scrolling movement method lets long notes scroll inside the text view instead of being
    // cut off.
    this.contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
    this.contentText.setText(Html.fromHtml(question.notes, new HtmlImageGetter(this.context, this.contentText), null));

    // 装载问题解析ListView头部
    this.headerView = LayoutInflater.from(this.context).inflate(R.layout.exercise_question_info_header, null);

    // 获取问题解析ListView头部题干
    this.headerText = (TextView)this.headerView.findViewById(R.id.subjective_question_content);
    this.headerText.setText(Html.fromHtml(this.question.stem, new HtmlImageGetter(this.context, this.headerText), null));

    // 装载问题解析ListView底部
    this.footerView = LayoutInflater.from(this.context).inflate(R.layout.exercise_question_info_footer, null);

    // 获取问题解析ListView底部题目答案
    this.answerText = (TextView) this.footerView.findViewById(R.id.subjective_question_analysis);
    // The footer text looked up as answerText is filled from the analysis field, and the one
    // looked up as analysisText is filled from the answer field.
    this.answerText.setText(Html.fromHtml(question.analysis, new HtmlImageGetter(this.context, this.answerText), null));

    this.analysisText = (TextView) this.footerView.findViewById(R.id.text_view_question_info_analysis);
    this.analysisText.setText(Html.fromHtml(question.answer, new HtmlImageGetter(this.context, this.analysisText), null));

    // 添加头部和底部
    this.listView.addHeaderView(this.headerView);
    // Header and footer are added before setAdapter, because older Android releases accept header
    // and footer views only in that order.
    this.listView.addFooterView(this.footerView);

    // 初始化ListView适配器
    this.adapter = new ExerciseOptionAdapter(this.context);
    this.adapter.setOptions(this.question.options);

    this.listView.setAdapter(this.adapter);

    this.addView(defaultLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /**
   * 获得答题结果
   */
  public int getAnswerState() {
    return this.answerState;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // Position 0 is the header and position options.size()+1 is the footer, so only positions 1 to
    // size are options. For example, with four options a tap at position 3 picks index 2. Because
    // of the submitted flag, only the first valid tap counts.
    if ((position > 0) && (position <= this.question.options.size()) && this.question.submitted == false) {
      this.question.submitted = true;
      for (int i = 0; i < this.question.options.size(); i++) {
        if (i != (position-1)) {
          this.question.options.get(i).selected = false;
        } else {
          this.question.options.get(i).selected = true;
          if (this.question.options.get(i).correct) {
            this.answerState = ANSWER_STATE_CORRECT;
            // A correct pick moves straight on to the next page, while a wrong one stays on this
            // page so the revealed results can be read.
            this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
          } else {
            this.answerState = ANSWER_STATE_WRONG;
          }
        }
      }

      // showResults is called before notifyDataSetChanged, so the redraw reflects both it and the
      // updated selected flags.
      this.adapter.showResults();
      this.adapter.notifyDataSetChanged();
    }
  }
}
