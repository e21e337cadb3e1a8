/*
 * Builds one ViewPager page showing a question's content, its optionsData rendered as HTML in the
 * answer view, and a tip when present; PagerItemView's constructor runs this setup.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class SimplePageView extends PagerItemView {

	private TextView contentView;
	private TextView tipView;
	private TextView answerView;

	public SimplePageView(Context context, EnglishBQuestion callback,
			ViewPager pager) {
		super(context, callback, pager);
	}

	@Override
	public void initViews() {
		Spanned spanned = null;
		View itemView = LayoutInflater.from(context).inflate(
				R.layout.cmp_all_t_r_r, null);
		// content view
		contentView = (TextView) itemView.findViewById(R.id.tv_r_scroll);
		// answer view
		answerView = (TextView) itemView.findViewById(R.id.tv_bl);
		// question tip here.
		tipView = (TextView) itemView.findViewById(R.id.tv_full);

		spanned = Html.fromHtml(callback.content);
		contentView.setText(spanned);

		// optionsData is rendered directly as HTML text here, not parsed into separate options as
		// the multiple-choice page does.
		spanned = Html.fromHtml(callback.optionsData);
		answerView.setText(spanned);

		// With no tip, tipView keeps the layout's own text.
		if (callback.tip != null && callback.tip.length() > 0) {
			spanned = Html.fromHtml("技巧：" + callback.tip);
			tipView.setText(spanned);
		}

		addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}
}
