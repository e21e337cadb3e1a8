/*
 * Feeds a mixed message list to a list view and picks a card class for each message from its
 * jType. getView runs three switches on the same type: one builds a card and stores it as the
 * row's tag, one takes that tag back from a recycled row, and one binds the message to the card.
 * The switches must list the same cases, because a case that binds but is not built or fetched
 * would leave its card variable null. Types with no card get an empty View and no binding.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.bean.TxMainMessages;
import cn.com.obdarix.tx.views.message.ActivityCardView;
import cn.com.obdarix.tx.views.message.ClassCardView;
import cn.com.obdarix.tx.views.message.CourseNoticeHolder;
import cn.com.obdarix.tx.views.message.MessageHolder;
import cn.com.obdarix.tx.views.message.NoticeCardView;
import cn.com.obdarix.tx.views.message.ReminderCardView;
import cn.com.obdarix.tx.views.message.ScheduleCardView;
import cn.com.obdarix.tx.views.message.SchoolNoticeHolder;
import cn.com.obdarix.tx.views.message.SysNoticeHolder;
import cn.com.obdarix.tx.views.message.TaskCardView;

import java.util.ArrayList;

/**
 * 
 * @desc 消息适配器，对于各种不同的消息，我们将使用不同的视图模版来显示。
 */
public final class MultiTypeMessageAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Starts as an empty list, but the constructor sets it to null; getCount and getItem treat
	 * null as no messages.
	 */
	private ArrayList<TxMainMessages> messages = new ArrayList<TxMainMessages>();

	public void setMessages(ArrayList<TxMainMessages> messages) {
		// Keeps the caller's list itself, not a copy, and does not notify the list view, so
		// callers refresh it themselves.
		this.messages = messages;
	}

	public MultiTypeMessageAdapter(Context context) {
		this.context = context;
		this.messages = null;
	}

	@Override
	public int getCount() {
		return null == messages ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return null == messages ? null : messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {

		// The view type is the message's jType itself, so a recycled row only comes back for a row
		// with the same jType. This is what lets the reuse switch cast the tag to that type's card
		// class.
		return null == messages ? -1 : messages.get(position).jType;
	}

	@Override
	public int getViewTypeCount() {
		// 99 slots cover every jType; those without a card below get an empty row. The recycler
		// only accepts types inside this range.
		return 99;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SysNoticeHolder sntemp = null;
		SchoolNoticeHolder schtemp = null;
		MessageHolder mstemp = null;
		ReminderCardView rctemp = null;
		TaskCardView tctemp = null;
		CourseNoticeHolder cntemp = null;
		ScheduleCardView sctemp = null;
		NoticeCardView nctemp = null;
		ClassCardView cctemp = null;
		ActivityCardView actemp = null;
		// New row: build the card for this type, let it find its child views, and tag the root
		// with the card so it can be reused.
		if (null == convertView) {
			// 各种不同卡片的模版处理，其中卡片类型取自消息的jType。
			switch (getItemViewType(position)) {
				case 1: // 活动消息
					actemp = new ActivityCardView(context);
					convertView = actemp.createView();
					actemp.findViews();
					convertView.setTag(actemp);
					break;
				case 2: // 班级消息
					cctemp = new ClassCardView(context);
					convertView = cctemp.createView();
					cctemp.findViews();
					convertView.setTag(cctemp);
					break;
				case 4: // 日程消息
					sctemp = new ScheduleCardView(context);
					convertView = sctemp.createView();
					sctemp.findViews();
					convertView.setTag(sctemp);
					break;
				case 3: // 通知消息
					nctemp = new NoticeCardView(context);
					convertView = nctemp.createView();
					nctemp.findViews();
					convertView.setTag(nctemp);
					break;
				case 0: // 任务消息
					tctemp = new TaskCardView(context);
					convertView = tctemp.createView();
					tctemp.findViews();
					convertView.setTag(tctemp);
					break;
				case 6: // 提醒消息
					rctemp = new ReminderCardView(context);
					convertView = rctemp.createView();
					rctemp.findViews();
					convertView.setTag(rctemp);
					break;
				// Holders for types 5, 12 and 13 expose getView instead of createView and bind
				// instead of bindData; the steps are otherwise the same.
				case 5: // 课程信息
					cntemp = new CourseNoticeHolder(context);
					convertView = cntemp.getView();
					cntemp.findViews();
					convertView.setTag(cntemp);
					break;
				case 8: // 私信公信
					mstemp = new MessageHolder(context);
					convertView = mstemp.createView();
					mstemp.findViews();
					convertView.setTag(mstemp);
					break;
				case 12://学校通知
					schtemp = new SchoolNoticeHolder(context);
					convertView = schtemp.getView();
					schtemp.findViews();
					convertView.setTag(schtemp);
					break;
				case 13:// 系统通知
					sntemp = new SysNoticeHolder(context);
					convertView = sntemp.getView();
					sntemp.findViews();
					convertView.setTag(sntemp);
					break;
				default:
					// Unknown types get a bare View with no tag; the reuse and bind switches skip
					// them as well, so nothing is read from it.
					convertView = new View(context);
					break;
			}
		} else {
			// 重用处理
			switch (getItemViewType(position)) {
				case 1: // 活动消息
					actemp = (ActivityCardView) convertView.getTag();
					break;
				case 2: // 班级消息
					cctemp = (ClassCardView) convertView.getTag();
					break;
				case 4: // 日程消息
					sctemp = (ScheduleCardView) convertView.getTag();
					break;
				case 3: // 通知消息
					nctemp = (NoticeCardView) convertView.getTag();
					break;
				case 0: // 任务消息
					tctemp = (TaskCardView) convertView.getTag();
					break;
				case 6: // 提醒消息
					rctemp = (ReminderCardView) convertView.getTag();
					break;
				case 5: // 课程信息
					cntemp = (CourseNoticeHolder) convertView.getTag();
					break;
				case 8: // 私信公信
					mstemp = (MessageHolder) convertView.getTag();
					break;
				case 12://学校通知
					schtemp = (SchoolNoticeHolder) convertView.getTag();
					break;
				case 13:// 系统通知
					sntemp = (SysNoticeHolder) convertView.getTag();
					break;
				default:
					break;
			}
		}
		// Exactly one card variable was set above for this type, and each case here must use that
		// same variable. Example: jType 4 built or fetched a ScheduleCardView into sctemp, so case
		// 4 binds through sctemp.
		switch (getItemViewType(position)) {
			case 1: // 活动消息
				actemp.bindData(messages.get(position));
				break;
			case 2: // 班级消息
				cctemp.bindData(messages.get(position));
				break;
			case 4: // 日程消息
				sctemp.bindData(messages.get(position));
				break;
			case 3: // 通知消息
				nctemp.bindData(messages.get(position));
				break;
			case 0: // 任务消息
				tctemp.bindData(messages.get(position));
				break;
			case 6: // 提醒消息
				rctemp.bindData(messages.get(position));
				break;
			case 5: // 课程信息
				cntemp.bind(messages.get(position));
				break;
			case 8: // 私信公信
				mstemp.bindData(messages.get(position));
				break;
			case 12://学校通知
				schtemp.bind(messages.get(position));
				break;
			case 13:// 系统通知
				sntemp.bind(messages.get(position));
				break;
			default:
				break;
		}
		// For a default type, the bare View from the first switch, or the recycled one, is
		// returned unchanged.
		return convertView;
	}
}
