/*
 * Builds one multiple-choice page as a ListView: the header holds the HTML stem, the rows are
 * options drawn by OptionAdapter, and the footer holds the answer panel. A tap on an option
 * updates the selection flags in the shared QuestionDetail. The record is then handed to the
 * hosting TxEngBDoActivity to store and save. Finally the rows are redrawn so the adapter can mark
 * right and wrong, and a correct pick also moves the pager one page on.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.HtmlImageGetter;

public final class OptionQuestionView extends BaseQuestionView implements
		AdapterView.OnItemClickListener {
	private View headerView;
	private View footerView;

	private ListView listView;

	private TextView headerText;
	TextView answerText;
	private TextView toggleButton;

	private OptionAdapter adapter;

	public OptionQuestionView(Context context, QuestionDetail detail,
			int position, ViewPager pager) {
		super(context, detail, position, pager);
	}

	@Override
	public final void initView() {
		View mainView = LayoutInflater.from(this.context).inflate(
				R.layout.page_option_question, null);

		this.listView = (ListView) mainView.findViewById(R.id.list);
		this.listView.setDivider(null);
		this.listView.setOnItemClickListener(this);

		this.headerView = LayoutInflater.from(this.context).inflate(
				R.layout.header_englishb_question, null);
		this.headerText = (TextView) this.headerView
				.findViewById(R.id.question_text);
		Spanned content = Html
				.fromHtml(this.detail.content, new HtmlImageGetter(
						this.context, this.headerText), null);
		this.headerText.setText(content);

		this.footerView = LayoutInflater.from(this.context).inflate(
				R.layout.footer_englishb_question, null);
		this.answerText = (TextView) this.footerView
				.findViewById(R.id.answer_text);

		int i;
		String correctAnswer = "";
		// Scans every option and keeps the letter of the last correct one, so options [wrong,
		// correct, wrong] give B; with no correct option the letter part stays empty.
		for (i = 0; i < this.detail.options.size(); i++) {
			if (this.detail.options.get(i).correct) {
				correctAnswer = OPTION_LETTERS[i];
			}
		}
		correctAnswer = "正确答案：" + correctAnswer;
		if (this.detail.analysis != null && this.detail.analysis.length() > 0) {

			correctAnswer = correctAnswer + "<br><br>" + "解析："
					+ this.detail.analysis;
		}
		Spanned answer = Html.fromHtml(correctAnswer, new HtmlImageGetter(
				this.context, this.answerText), null);
		this.answerText.setText(answer);

		if (this.detail.showAnswer) {
			this.answerText.setVisibility(View.VISIBLE);
		} else {
			this.answerText.setVisibility(View.GONE);
		}

		this.toggleButton = (TextView) mainView
				.findViewById(R.id.toggle_button);

		if (this.detail.showAnswer) {
			this.toggleButton.setText("收起答案");
		} else {
			this.toggleButton.setText("查看答案");
		}

		this.toggleButton
				.setOnClickListener(new OptionAnswerToggleListener(this));

		// The header shifts every option row down one list position, which onItemClick undoes.
		this.listView.addHeaderView(headerView);
		this.listView.addFooterView(footerView);

		this.adapter = new OptionAdapter(this.context);
		this.adapter.setQuestion(this.detail);
		this.listView.setAdapter(this.adapter);

		addView(mainView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// 位置 0 是题干头部，之后才是选项
		if (position <= 0 || position > this.detail.options.size()) {
			// Taps on the header or on the footer row, at position size + 1, change nothing.
			return;
		}

		this.detail.answerChanged = true;

		// Only the tapped option becomes selected and all others are cleared; list position p maps
		// to option p - 1, so tapping position 3 selects option index 2 (C).
		for (int i = 0; i < this.detail.options.size(); ++i) {
			if (i != (position - 1)) {
				this.detail.options.get(i).selected = false;
			} else {
				this.detail.options.get(i).selected = true;
				if (this.detail.options.get(i).correct) {
					// Only a correct pick is flagged for saving and advances the pager one page; a
					// wrong pick clears needSave and stays on this page.
					this.detail.needSave = true;
					this.pager.setCurrentItem(this.pager.getCurrentItem() + 1);
				} else {
					this.detail.needSave = false;
				}
			}
		}

		// The context must be a TxEngBDoActivity or these casts fail; the record returned by
		// setQuestionAt is what saveAnswer receives.
		QuestionDetail currentQuestion = ((TxEngBDoActivity) this.context)
				.setQuestionAt(this.detail, index);

		((TxEngBDoActivity) this.context).saveAnswer(currentQuestion);

		this.adapter.notifyDataSetChanged();
	}

	private static final String OPTION_LETTERS[] = { "A", "B", "C", "D", "E",
			"F", "G", "H", "I", "J" };
}
