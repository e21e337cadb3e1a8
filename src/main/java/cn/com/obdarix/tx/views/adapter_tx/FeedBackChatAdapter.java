/*
 * Shows a feedback conversation as a list in which each message's sendtype picks one of two row
 * layouts: item_feedback for 0 and item_feedback_manage for 1. Rows are recycled through
 * FeedBackViewHolder, which stores itself as the view's tag. When a message has a thumbnail,
 * tapping it wraps that single message in a list and passes it to showImages. showImages then
 * opens ShowBigImageViewPager on the full picture.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.ShowBigImageViewPager;
import cn.com.obdarix.tx.bean.FeedBackChatBean;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class FeedBackChatAdapter extends BaseAdapter {

	Context context;
	ArrayList<FeedBackChatBean> feedbacks;

	public FeedBackChatAdapter(Context context,
			ArrayList<FeedBackChatBean> feedbacks) {

		this.context = context;
		this.feedbacks = feedbacks;
	}

	@Override
	public int getCount() {
		return feedbacks.size();
	}

	@Override
	public Object getItem(int position) {

		return feedbacks.get(position);
	}

	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	@Override
	public int getItemViewType(int position) {

		// sendtype is used directly as the view type, so it has to be 0 or 1 to fit
		// getViewTypeCount.
		return feedbacks == null ? -1 : feedbacks.get(position).sendtype;

	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FeedBackChatBean feedBackChatBean = feedbacks.get(position);
		View view = null;
		FeedBackViewHolder holder;

		// The list only hands back a convertView of the same view type, so the reused layout
		// already matches this message's sendtype.
		if (convertView != null) {
			view = convertView;
			holder = (FeedBackViewHolder) view.getTag();
		} else {

			switch (getItemViewType(position)) {

			case 0:

				view = View.inflate(context, R.layout.item_feedback, null);

				break;

			case 1:
				view = View.inflate(context, R.layout.item_feedback_manage,
						null);
				break;
			}
			holder = new FeedBackViewHolder(this, view);
		}

		holder.timeText.setText(feedBackChatBean.reply_time);
		holder.contentText.setText(feedBackChatBean.content);
		CommonUiUtils.loadPreviewImageWithOptions(context, holder.avatar,
				feedBackChatBean.icon, AppConfig.imageOptions);
		// Visibility is set in both branches because a recycled row may still show the previous
		// message's photo.
		if (TextUtils.isEmpty(feedBackChatBean.minpic)) {
			holder.photo.setVisibility(View.GONE);
		} else {
			holder.photo.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(feedBackChatBean.minpic,
					holder.photo, AppConfig.cardImageOptions);
			holder.photo
					.setOnClickListener(new FeedBackImageClickListener(
							feedBackChatBean));
		}

		return view;
	}

	public void showImages(List<FeedBackChatBean> arrayList) {

		// 打开大图
		Intent intent = new Intent(context, ShowBigImageViewPager.class);
		ArrayList<String> _contents = new ArrayList<String>();
		// The viewer gets the full picture from getPic, while the row itself shows the smaller
		// minpic.
		for (int index = 0; index < arrayList.size(); index++) {
			FeedBackChatBean f = arrayList.get(index);
			_contents.add(f.getPic());
		}
		intent.putExtra("images", _contents);
		// Position 0 opens the viewer on the first URL. With the single-item list from the click
		// listener, that is the tapped message's image.
		intent.putExtra("position", 0);
		context.startActivity(intent);
	}

	final class FeedBackImageClickListener implements View.OnClickListener {
		final FeedBackChatBean feedBack;

		FeedBackImageClickListener(FeedBackChatBean feedBack) {
			super();
			this.feedBack = feedBack;
		}

		public final void onClick(View view) {
			ArrayList<FeedBackChatBean> list = new ArrayList<FeedBackChatBean>();
			list.add(feedBack);
			showImages(list);
		}
	}

}
