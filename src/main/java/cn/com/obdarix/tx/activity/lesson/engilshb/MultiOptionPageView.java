/*
 * Builds one ViewPager page for a multiple-choice question. The question HTML, with images loaded
 * through HtmlImageGetter, goes into the question view. Options parsed from optionsData fill up to
 * four option views, with correct options on a yellow background, and a tip is added when present.
 * PagerItemView's constructor calls initViews, so the page is complete as soon as it is
 * constructed.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.db.TxEngBDBManager;
import cn.com.obdarix.tx.utils.HtmlImageGetter;

import java.util.ArrayList;

public final class MultiOptionPageView extends PagerItemView {

	/**
	 * Labels are picked by option index, so the first option reads "A. ..."; the ten entries allow
	 * at most ten options before the index runs past the array.
	 */
	private static final String[] OPTION_LABELS = { "A", "B", "C", "D", "E",
			"F", "G", "H", "I", "J" };

	private TextView contentView;
	private TextView tipView;
	private TextView optionView1;
	private TextView optionView2;
	private TextView optionView3;
	private TextView optionView4;

	public MultiOptionPageView(Context context, EnglishBQuestion callback,
			ViewPager pager) {
		super(context, callback, pager);
	}

	@Override
	public void initViews() {
		Spanned spanned = null;
		SpannableStringBuilder spannedBuilder = null;
		View itemView = LayoutInflater.from(context).inflate(
				R.layout.cmp_cntr_l_r_l, null);
		// question view.
		contentView = (TextView) itemView.findViewById(R.id.question);
		// option view.
		optionView1 = (TextView) itemView.findViewById(R.id.option_1);
		optionView2 = (TextView) itemView.findViewById(R.id.option_2);
		optionView3 = (TextView) itemView.findViewById(R.id.option_3);
		optionView4 = (TextView) itemView.findViewById(R.id.option_4);
		// question tip here.
		tipView = (TextView) itemView.findViewById(R.id.tv_full);

		spanned = Html.fromHtml(callback.content, new HtmlImageGetter(context,
				contentView), null);
		contentView.setText(spanned);

		// options
		ArrayList<OptionItem> data = TxEngBDBManager.dataToItemOption(
				callback.optionsData, "0");
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).correct == true) {
				spanned = Html.fromHtml(OPTION_LABELS[i] + ". "
						+ data.get(i).content);
				spannedBuilder = new SpannableStringBuilder(spanned);

				// The span runs from 0 to the full length, so the label is marked along with the
				// text, e.g. all of "B. ..." for a correct second option.
				spannedBuilder.setSpan(new BackgroundColorSpan(Color.YELLOW), 0, spanned.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				spanned = Html.fromHtml(OPTION_LABELS[i] + ". "
						+ data.get(i).content);
				spannedBuilder = new SpannableStringBuilder(spanned);
			}

			// Only indexes 0 to 3 have a view: a fifth or later option is formatted but never
			// shown, and option views past the parsed count keep the visibility the layout gives
			// them.
			if (i == 0) {
				optionView1.setText(spannedBuilder);
				optionView1.setVisibility(View.VISIBLE);
			} else if (i == 1) {
				optionView2.setText(spannedBuilder);
				optionView2.setVisibility(View.VISIBLE);
			} else if (i == 2) {
				optionView3.setText(spannedBuilder);
				optionView3.setVisibility(View.VISIBLE);
			} else if (i == 3) {
				optionView4.setText(spannedBuilder);
				optionView4.setVisibility(View.VISIBLE);
			}

		}

		// With a null or empty tip, tipView keeps the layout's own text.
		if (callback.tip != null && callback.tip.length() > 0) {
			spanned = Html.fromHtml("技巧：" + callback.tip);
			tipView.setText(spanned);
		}

		addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}
}
