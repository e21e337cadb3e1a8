/*
 * Builds a choice-question page with the stem, a hint header, the options and a collapsible
 * answer-and-analysis footer. initView inflates the layouts and fills them from detail. It gives
 * the list the hint view as header and the answer view as footer, and wires the adapter and
 * ToggleAnswerListener. Tapping an option makes it the only selected one and records whether it
 * was correct. A correct choice also advances the pager, and the question then goes to the hosting
 * TxEngBDoActivity to be stored and saved.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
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
 * 选择题视图，可查看答案与解析
 */
public final class AnswerAnalysisView extends BaseQuestionView implements
		AdapterView.OnItemClickListener {

	/**
	 * Letters by option position. The answer loop indexes this array with the position of each
	 * correct option, so a correct option at position ten or later would run past its end.
	 */
	private static final String[] optionLabels = { "A", "B", "C", "D", "E",
			"F", "G", "H", "I", "J" };
	private View stemView;
	private TextView stemText;
	private TextView hintText;
	private View footerView;
	/**
	 * Package-visible so ToggleAnswerListener can show or hide it.
	 */
	TextView answerText;
	private TextView toggleButton;
	private ListView optionList;
	private OptionAdapter optionAdapter;

	public AnswerAnalysisView(Context context, QuestionDetail detail, int index,
			ViewPager pager) {
		super(context, detail, index, pager);
	}

	@Override
	public final void initView() {

		final View contentView = LayoutInflater
				.from(context)
				.inflate(R.layout.activity_tx_eng_b_option_list_item, null);
		this.optionList = ((ListView) contentView
				.findViewById(R.id.lv_tx_eng_b_do));
		this.optionList.setDivider(null);
		this.optionList.setOnItemClickListener(this);

		this.stemText = ((TextView) contentView
				.findViewById(R.id.tv_tx_eng_b_do_subject));
		this.stemText.setMovementMethod(ScrollingMovementMethod.getInstance());

		Spanned html = Html.fromHtml(detail.subject, new HtmlImageGetter(
				context, stemText), null);
		stemText.setText(html);

		this.stemView = LayoutInflater
				.from(context)
				.inflate(
						R.layout.activity_tx_eng_b_option_question_stem_for_analysis,
						null);
		this.hintText = ((TextView) stemView
				.findViewById(R.id.tv_tx_eng_b_analysis_hint));
		html = Html.fromHtml(detail.content, new HtmlImageGetter(context,
				hintText), null);
		hintText.setText(html);

		this.footerView = LayoutInflater
				.from(context)
				.inflate(
						R.layout.activity_tx_eng_b_option_question_stem_for_answer,
						null);
		this.answerText = ((TextView) this.footerView
				.findViewById(R.id.tv_tx_eng_b_answer));
		// The last correct option wins, and no correct option leaves the label empty. With correct
		// flags false, true, false, true the answer is "D".
		String answer = "";
		for (int i = 0; i < detail.options.size(); i++) {
			answer = detail.options.get(i).correct ? optionLabels[i] : answer;
		}
		StringBuilder bulider = new StringBuilder();
		bulider.append("正确答案：").append(answer);

		// The analysis is added only when it is non-empty, after two line breaks, and is rendered
		// through Html.fromHtml together with the answer line.
		if (detail.analysis != null && detail.analysis.length() > 0) {
			bulider.append("<br><br>解析：").append(detail.analysis);
		}
		html = Html.fromHtml(bulider.toString(), new HtmlImageGetter(context,
				answerText), null);
		answerText.setText(html);
		// Both the initial visibility and the button text follow detail.showAnswer, which
		// ToggleAnswerListener flips later.
		if (detail.showAnswer) {
			answerText.setVisibility(View.VISIBLE);
		} else {
			answerText.setVisibility(View.GONE);
		}

		this.toggleButton = ((TextView) contentView
				.findViewById(R.id.tv_tx_eng_b_do_show_analysis_btn));
		if (detail.showAnswer) {
			toggleButton.setText("收起答案");
		} else {
			toggleButton.setText("查看答案");
		}
		toggleButton.setOnClickListener(new ToggleAnswerListener(this));

		// Header and footer are added before setAdapter. The header takes list position 0, so
		// option i sits at position i + 1.
		this.optionList.addHeaderView(this.stemView);
		this.optionList.addFooterView(this.footerView);
		this.optionAdapter = new OptionAdapter(context);
		this.optionAdapter.setQuestion(detail);
		this.optionList.setAdapter(this.optionAdapter);
		this.addView(contentView, new LinearLayout.LayoutParams(-1, -1));
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {
		// Skips the header (0) and the footer (options.size() + 1). With four options, tapping
		// position 2 selects option index 1 and clears the rest.
		if (position > 0 && position <= detail.options.size()) {
			detail.answerChanged = true;
			for (int i = 0; i < detail.options.size(); i++) {
				if (i != position - 1) {
					detail.options.get(i).selected = false;
				} else {
					detail.options.get(i).selected = true;
					// needSave ends up true only when the chosen option is correct, and
					// ChoiceListAdapter colors the question number from it. A correct choice also
					// moves the pager to the next page.
					if (detail.options.get(i).correct) {
						detail.needSave = true;
						pager.setCurrentItem(pager.getCurrentItem() + 1);
					} else {
						detail.needSave = false;
					}
				}
			}
			// Requires context to be a TxEngBDoActivity. The value setQuestionAt returns is what
			// gets saved, and the adapter is then refreshed to show the new selection.
			QuestionDetail question = ((TxEngBDoActivity) context)
					.setQuestionAt(detail, index);
			((TxEngBDoActivity) context).saveAnswer(question);
			this.optionAdapter.notifyDataSetChanged();
		}
	}
}
