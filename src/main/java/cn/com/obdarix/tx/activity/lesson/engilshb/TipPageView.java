/*
 * Builds one ViewPager page for a passage question. A scrollable text view holds the passage, and
 * a list shows the tip as a header followed by the question's subItems through OptionListAdapter.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class TipPageView extends PagerItemView {

	private TextView contentView;
	private TextView tipView;
	private ListView listView;
	private OptionListAdapter optionAdapter;

	public TipPageView(Context context, EnglishBQuestion callback,
			ViewPager pager) {
		super(context, callback, pager);
	}

	@Override
	public void initViews() {
		Spanned spanned = null;
		View itemView = LayoutInflater.from(context).inflate(
				R.layout.cmp_cntr_l_r_r, null);
		// question listview.
		listView = (ListView) itemView.findViewById(R.id.listview);

		// question tip here.
		View headPanel = LayoutInflater.from(context).inflate(
				R.layout.cmp_cntr_l_t_r, null);
		tipView = (TextView) headPanel.findViewById(R.id.tv_full);
		if (callback.tip != null && callback.tip.length() > 0) {
			spanned = Html.fromHtml("技巧：" + callback.tip);
			tipView.setText(spanned);
		}
		// The header is added before setAdapter, which older ListView versions require. It also
		// takes list position 0, so sub-question rows sit one position later in click callbacks.
		listView.addHeaderView(headPanel);

		// option adapter
		optionAdapter = new OptionListAdapter(context, callback.subItems);
		listView.setAdapter(optionAdapter);

		// content view
		contentView = (TextView) itemView.findViewById(R.id.tv_r_scroll);
		// The movement method lets the passage scroll inside its own TextView, apart from the
		// list.
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
		spanned = Html.fromHtml(callback.content);
		contentView.setText(spanned);

		addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}
}
