/*
 * Shows a single-choice question as one ListView: a header row with the stem, one row per option
 * from ExerciseOptionAdapter, and a footer with the analysis and answer texts. The first tap on an
 * option row makes it the only selected option on the shared question and records in answerState
 * whether it was correct. It then asks the adapter to show results. Later taps are ignored until a
 * newly built view resets the submitted flag, and a correct answer also advances the ViewPager by
 * one page.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.HtmlImageGetter;

/**
 * 单项选择题视图
 *
 */
public final class SimpleChoiceView extends LinearLayout implements AdapterView.OnItemClickListener {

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
   * 单项选择ListView
   */
  private ListView listView;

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

  public SimpleChoiceView(Context context, ExerciseDetail question, ViewPager viewPager) {
    super(context);

    // 初始化上下文
    this.context = context;

    // 初始化问题对象
    this.question = question;
    // The flag is cleared here so that each newly built view of this question accepts one answer,
    // whatever earlier views did.
    this.question.submitted = false;

    // 初始化问题页容器
    this.viewPager = viewPager;

    // 装载默认布局
    View defaultLayout = LayoutInflater.from(this.context).inflate(R.layout.fragment_exercise_simple_choice, null);

    // 获取单项选择ListView
    this.listView = (ListView) defaultLayout.findViewById(R.id.exercise_option_list);
    this.listView.setDivider(null);
    this.listView.setOnItemClickListener(this);


    // 装载问题解析ListView头部
    this.headerView = LayoutInflater.from(this.context).inflate(R.layout.exercise_question_info_header, null);

    // 获取问题解析ListView头部题干
    headerText = (TextView)this.headerView.findViewById(R.id.subjective_question_content);
    headerText.setText(Html.fromHtml(question.stem, new HtmlImageGetter(this.context, headerText), null));

    // 装载问题解析ListView底部
    this.footerView = LayoutInflater.from(this.context).inflate(R.layout.exercise_question_info_footer, null);

    this.answerText = (TextView) this.footerView.findViewById(R.id.subjective_question_analysis);
    // The footer texts are filled crosswise: answerText shows the analysis field and analysisText
    // shows the answer field.
    this.answerText.setText(Html.fromHtml(question.analysis, new HtmlImageGetter(this.context, this.answerText), null));

    this.analysisText = (TextView) this.footerView.findViewById(R.id.text_view_question_info_analysis);
    this.analysisText.setText(Html.fromHtml(question.answer, new HtmlImageGetter(this.context, this.analysisText), null));

    // 添加头部和底部
    this.listView.addHeaderView(this.headerView);
    this.listView.addFooterView(this.footerView);

    // 初始化ListView适配器
    this.adapter = new ExerciseOptionAdapter(this.context);
    // The adapter is given the question's own option list, so the selected flags set in
    // onItemClick are what it draws after notifyDataSetChanged.
    this.adapter.setOptions(this.question.options);

    this.listView.setAdapter(this.adapter);

    this.addView(defaultLayout, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

  }

  /**
   * 获得答题结果
   */
  public int getAnswerState() {
    return this.answerState;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The header occupies position 0, so option i sits at position i+1. A tap on the header, on
    // the footer at position size+1, or after submission does nothing. For example, with three
    // options position 1 selects index 0.
    if ((position > 0) && (position <= this.question.options.size()) && this.question.submitted == false) {
      this.question.submitted = true;
      for (int i = 0; i < this.question.options.size(); i++) {
        if (i != (position-1)) {
          this.question.options.get(i).selected = false;
        } else {
          this.question.options.get(i).selected = true;
          if (this.question.options.get(i).correct) {
            this.answerState = ANSWER_STATE_CORRECT;
            this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1);
          } else {
            this.answerState = ANSWER_STATE_WRONG;
          }
        }
      }

      // showResults is called before notifyDataSetChanged, so the redraw reflects both it and the
      // new selected flags.
      this.adapter.showResults();
      this.adapter.notifyDataSetChanged();
    }
  }
}
