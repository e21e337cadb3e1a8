/*
 * Shows a message list that uses two row layouts. System messages (main type 30, 31, 32, 9 or 10)
 * use the system item layout, held by a MessageViewHolder; all others use the course item layout,
 * held by a CourseItemHolder. getView inflates a row and its holder only when no recycled view is
 * given; otherwise it takes the holder from the view's tag. It then fills the holder's views from
 * the Msg_IndexBean. The icon's placeholder and rounding come from one of the prebuilt
 * DisplayImageOptions, chosen by the message's main type or course value.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.Msg_IndexBean;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public final class MessageListAdapter extends BaseAdapter {

	ArrayList<Msg_IndexBean> messages;
	Context context;

	/**
	 * Each options set shows its drawable while loading, for an empty URL and on failure, and
	 * caches the image in memory and on disk.
	 */
	final DisplayImageOptions liveCourseOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.image_default_live)
			.showImageForEmptyUri(R.drawable.image_default_live)
			.showImageOnFail(R.drawable.image_default_live)
			.cacheInMemory(true).cacheOnDisk(true).build();
	final DisplayImageOptions recordCourseOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.image_default_record)
			.showImageForEmptyUri(R.drawable.image_default_record)
			.showImageOnFail(R.drawable.image_default_record)
			.cacheInMemory(true).cacheOnDisk(true).build();
	final DisplayImageOptions iconOptionsType10 = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_00_new)
			.showImageForEmptyUri(R.drawable.ic_00_new)
			.showImageOnFail(R.drawable.ic_00_new)
			.cacheInMemory(true).cacheOnDisk(true).build();
	final DisplayImageOptions iconOptionsType9 = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_00_new)
			.showImageForEmptyUri(R.drawable.ic_00_new)
			.showImageOnFail(R.drawable.ic_00_new)
			.cacheInMemory(true).cacheOnDisk(true).build();
	final DisplayImageOptions defaultCourseOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_00_new)
			.showImageForEmptyUri(R.drawable.ic_00_new)
			.showImageOnFail(R.drawable.ic_00_new)
			.cacheInMemory(true).cacheOnDisk(true).build();
	/**
	 * Rounded-corner fallback with radius 20, used for messages whose type or course value matches
	 * no other option.
	 */
	final DisplayImageOptions roundedOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.image_live_lesson_default)
			.showImageForEmptyUri(R.drawable.image_live_lesson_default)
			.showImageOnFail(R.drawable.image_live_lesson_default)
			.displayer(new RoundedBitmapDisplayer(20))
			.cacheInMemory(true).cacheOnDisk(true).build();

	public MessageListAdapter(Context context, ArrayList<Msg_IndexBean> messages) {
		this.context = context;
		this.messages = messages;
	}

	@Override
	public final int getCount() {
		return messages.size();
	}

	@Override
	public final Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final int getViewTypeCount() {
		// Must match the number of values getItemViewType returns (0 and 1), so ListView keeps
		// recycled rows of each layout apart.
		return 2;
	}

	@Override
	public final int getItemViewType(int position) {
		// Putting the constant first in each comparison means a null main type falls to type 1
		// instead of throwing.
		String mainTypeId = messages.get(position).getMainTypeId();
		if ("30".equals(mainTypeId) || "31".equals(mainTypeId)
				|| "32".equals(mainTypeId) || "9".equals(mainTypeId)
				|| "10".equals(mainTypeId)) {
			return 0;
		}
		return 1;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder mesHolder = null;
		CourseItemHolder couHolder = null;
		Msg_IndexBean message = messages.get(position);
		if (convertView == null) {
			// Only one of the two holders is set per call. The other stays null and is not read,
			// because the final switch uses the same view type.
			switch (getItemViewType(position)) {
			case 0:
				convertView = View.inflate(context,
						R.layout.cn_open_tx_list_message_system_item, null);
				mesHolder = new MessageViewHolder(this, convertView);
				break;

			case 1:
				convertView = View.inflate(context,
						R.layout.cn_open_tx_list_message_item, null);
				couHolder = new CourseItemHolder(this, convertView);
				break;
			}

		} else {
			// ListView only passes back a convertView inflated for the same view type, so the
			// holder class in the tag matches the case.
			switch (getItemViewType(position)) {
			case 0:
				mesHolder = (MessageViewHolder) convertView.getTag();
				break;
			case 1:
				couHolder = (CourseItemHolder) convertView.getTag();
				break;
			}
		}

		switch (getItemViewType(position)) {
		case 0:
			mesHolder.titleView.setText(message.getTitle());
			// For example, main type "9" gets the type-9 icon options, "10" the type-10 options,
			// and "30" the rounded options.
			if ("9".equals(message.getMainTypeId())) {
				ImageLoader.getInstance().displayImage(message.getIconUrl(),
						mesHolder.iconView, iconOptionsType9);
			} else if ("10".equals(message.getMainTypeId())) {
				ImageLoader.getInstance().displayImage(message.getIconUrl(),
						mesHolder.iconView, iconOptionsType10);
			} else {
				ImageLoader.getInstance().displayImage(message.getIconUrl(),
						mesHolder.iconView, roundedOptions);
			}
			break;
		case 1:
			// Course "20" uses the live placeholder, "1" the record placeholder and "0" the
			// default one; any other value, such as "5", gets the rounded options.
			if ("20".equals(message.getCourse())) {
				ImageLoader.getInstance().displayImage(message.getIconUrl(),
						couHolder.avatarView, liveCourseOptions);
			} else if ("1".equals(message.getCourse())) {
				ImageLoader.getInstance().displayImage(message.getIconUrl(),
						couHolder.avatarView, recordCourseOptions);
			} else if ("0".equals(message.getCourse())) {
				ImageLoader.getInstance().displayImage(message.getIconUrl(),
						couHolder.avatarView, defaultCourseOptions);
			} else {
				ImageLoader.getInstance().displayImage(message.getIconUrl(),
						couHolder.avatarView, roundedOptions);
			}

			couHolder.titleView.setText(message.getTitle());
			couHolder.detailView.setText(message.getContent());
			couHolder.subtitleView.setText(message.getCreateTime4See());
			// Both branches set the visibility, so a recycled row does not keep the new-message
			// icon of the message it showed before.
			if (message.isNew) {
				couHolder.statusIcon.setVisibility(View.VISIBLE);
			} else {
				couHolder.statusIcon.setVisibility(View.GONE);
			}
			break;

		}
		return convertView;
	}

}
