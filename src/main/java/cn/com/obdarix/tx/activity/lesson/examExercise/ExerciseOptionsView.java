/*
 * View for one exercise question: a list whose header holds the HTML stem, whose footer holds the
 * analysis and right answer, and whose rows are the options drawn by ExerciseOptionAdapter. Taps
 * toggle an option's selected flag and its label look until the exercise is marked submitted.
 * refreshState grades the current selection, marks the exercise submitted if any option is picked,
 * and switches the adapter to result display. getResultState then reports the outcome.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.HtmlImageGetter;

public final class ExerciseOptionsView extends LinearLayout implements
		OnItemClickListener {

	private ExerciseDetail exercise;
	private boolean allCorrect = true;
	/**
	 * Stays 0 until refreshState has looked at at least one option; after that it is 1 when every
	 * option matches and 2 otherwise.
	 */
	private int resultState = 0;
	private Context context;
	private ListView optionList;
	private View footerView;
	private View headerView;
	private TextView analysisView;
	private TextView answerView;
	private TextView stemView;
	private ExerciseOptionAdapter optionAdapter;

	private static final String[] OPTION_LABELS = { "A", "B", "C", "D", "E",
			"F", "G", "H", "I", "J" };

	public ExerciseOptionsView(Context context, ExerciseDetail exercise) {
		super(context);
		this.context = context;
		this.exercise = exercise;
		// Each new view resets the flag, so a rebuilt view takes taps again even if the exercise
		// was submitted earlier.
		this.exercise.submitted = false;

		LayoutInflater inflater = LayoutInflater.from(this.context);
		View optionView = inflater.inflate(
				R.layout.tx_exercise_item_lv_content, null);
		optionList = (ListView) optionView
				.findViewById(R.id.lv_exercise_detail_options);
		optionList.setDivider(null);
		optionList.setOnItemClickListener(this);

		headerView = LayoutInflater.from(this.context).inflate(
				R.layout.tx_exercise_item_header, null);
		stemView = (TextView) headerView.findViewById(R.id.tv_exercise_stem);
		Spanned spanned = Html.fromHtml(this.exercise.stem,
				new HtmlImageGetter(this.context, stemView), null);
		stemView.setText(spanned);

		footerView = LayoutInflater.from(this.context).inflate(
				R.layout.tx_exercise_item_footer, null);
		analysisView = (TextView) footerView
				.findViewById(R.id.tv_exercise_analysis);

		Spanned analysis = Html.fromHtml(this.exercise.analysis,
				new HtmlImageGetter(this.context, analysisView), null);
		analysisView.setText(analysis);

		answerView = (TextView) footerView
				.findViewById(R.id.tv_exercise_right_answer);

		Spanned answer = Html.fromHtml(this.exercise.answer,
				new HtmlImageGetter(this.context, answerView), null);
		answerView.setText(answer);

		// The header and footer shift list positions by one: option i sits at position i + 1,
		// which onItemClick undoes.
		optionList.addHeaderView(headerView);
		optionList.addFooterView(footerView);

		optionAdapter = new ExerciseOptionAdapter(this.context);
		optionAdapter.setOptions(this.exercise.options);
		optionList.setAdapter(optionAdapter);

		addView(optionView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	public void refreshState() {
		allCorrect = true;
		for (int i = 0; i < exercise.options.size(); i++) {
			ExerciseOption item = exercise.options.get(i);
			// An option counts as right when its selection matches its correctness, meaning picked
			// and correct, or not picked and not correct.
			boolean correct = (item.selected && item.correct)
					|| (!item.selected && !item.correct);
			// allCorrect is reset at the start of each call, so every check reflects the current
			// selection.
			allCorrect = allCorrect && correct;

			// Once any option is wrong, allCorrect stays false for the rest of the loop; options
			// right, wrong, right end in state 2.
			if (allCorrect) {
				resultState = 1;
			} else {
				resultState = 2;
			}

			// Any picked option marks the whole exercise submitted, which blocks further taps in
			// onItemClick. With none picked the exercise stays open, though results are still
			// shown.
			if (item.selected) {
				exercise.submitted = true;
			}
		}
		optionAdapter.showResults();
		optionAdapter.notifyDataSetChanged();
	}

	public int getResultState() {
		return resultState;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the header and size + 1 is the footer, so only 1 to size are options; with
		// four options, positions 1 to 4 map to options 0 to 3.
		if (position > 0 && position <= exercise.options.size()
				&& exercise.submitted == false) {
			TextView label = (TextView) view
					.findViewById(R.id.tv_exercise_detail_options_label);
			// The tapped row's label is restyled directly without notifying the adapter, and
			// selected is toggled alongside it.
			if (exercise.options.get(position - 1).selected) {
				label.setBackgroundResource(R.drawable.zh_tx_kc_practice_page_unselect_inoptions);
				label.setTextColor(context.getResources().getColor(R.color.black));
				label.setText(OPTION_LABELS[position - 1]);
				exercise.options.get(position - 1).selected = false;
			} else {
				label.setBackgroundResource(R.drawable.zh_tx_kc_practice_page_select_inoptions);
				label.setTextColor(context.getResources().getColor(
						R.color.prime_color));
				label.setText(OPTION_LABELS[position - 1]);
				exercise.options.get(position - 1).selected = true;
			}
		}

	}
}
