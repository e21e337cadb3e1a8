/*
 * Builds one fill-in-the-blank question page from its record: the HTML stem, an answer panel with
 * the correct answer and optional analysis, a toggle that reveals it, and an input box. State
 * lives in the shared QuestionDetail, so the panel's visibility, the toggle label and the typed
 * text are restored from it whenever the page is rebuilt, while the toggle listener and text
 * watcher write back to the same record.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.HtmlImageGetter;

public final class FillBlankQuestionView extends BaseQuestionView {
	private TextView questionText;
	TextView answerText;
	private TextView toggleButton;

	private EditText answerInput;

	public FillBlankQuestionView(Context context, QuestionDetail detail,
			int index, ViewPager pager) {
		super(context, detail, index, pager);
	}

	@Override
	public final void initView() {
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.page_fill_blank_question, null);

		this.questionText = (TextView) view.findViewById(R.id.question_text);
		Spanned content = Html.fromHtml(this.detail.content,
				new HtmlImageGetter(this.context, questionText), null);
		this.questionText.setText(content);

		this.answerText = (TextView) view.findViewById(R.id.answer_text);

		String correctAnswer = "正确答案：" + this.detail.correctAnswer;
		// Analysis is appended only when non-null and non-empty, after two HTML line breaks; with
		// answer "went" and analysis "past tense" the panel shows the answer line, a blank line,
		// then the analysis line.
		if (this.detail.analysis != null && this.detail.analysis.length() > 0) {
			correctAnswer = correctAnswer + "<br><br>" + "解析："
					+ this.detail.analysis;
		}
		Spanned answer = Html.fromHtml(correctAnswer, new HtmlImageGetter(
				this.context, answerText), null);
		this.answerText.setText(answer);

		if (this.detail.showAnswer) {
			this.answerText.setVisibility(View.VISIBLE);
		} else {
			this.answerText.setVisibility(View.GONE);
		}

		this.toggleButton = (TextView) view.findViewById(R.id.toggle_button);

		if (this.detail.showAnswer) {
			this.toggleButton.setText("收起答案");
		} else {
			this.toggleButton.setText("查看答案");
		}

		this.toggleButton.setOnClickListener(new FillAnswerToggleListener(this));

		this.answerInput = (EditText) view.findViewById(R.id.answer_input);
		this.answerInput.setText(this.detail.userAnswer);
		this.answerInput.addTextChangedListener(new AnswerTextWatcher(this));

		addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}
}
