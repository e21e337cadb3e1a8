/*
 * Shows top-level replies with avatar, coloured name, time, gender and level icons, text and up to
 * two sub-comments, reusing rows through ReplyViewHolder. Each row's reply button gets the shared
 * replyClickListener when its holder is built. getView then stores the current Reply1 in the
 * button's tag, so the listener opens a report popup for that reply. The context must be an
 * Activity for the popup cast.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.group.Reply1;
import cn.com.obdarix.tx.bean.group.Reply2;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommentHelper;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.ReportPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ReplyAdapter3 extends BaseAdapter {
	Context context;
	/**
	 * Formats sub-comment times as date plus hours and minutes. Top-level reply times use the
	 * separate today-aware logic in getView.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
	/**
	 * One listener instance serves every row and tells rows apart by the Reply1 tag on the clicked
	 * view.
	 */
	OnClickListener replyClickListener = new ReplyAvatarClickListener();
	
	private List<Reply1> replies;
	private LayoutInflater inflater;
 
	public ReplyAdapter3(Context context, List<Reply1> v) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		replies = v;
	}  
  
    @Override  
    public int getCount() {  
        return replies.size();  
    }  
  
    @Override  
    public Object getItem(int arg0) {
		return replies.size() > 0 ? replies.get(arg0) : null;
    }  
  
    @Override  
    public long getItemId(int arg0) { 
        return arg0;  
    } 
    
    @Override  
    public View getView(final int position, View view, ViewGroup arg2) {
		ReplyViewHolder holder;
		
		if(view == null) {
			view = inflater.inflate(R.layout.item_reply, null);
			holder = new ReplyViewHolder(this, view);
		} else {
			holder = (ReplyViewHolder)view.getTag();
		}

		Reply1 rf = replies.get(position);

		CommonUiUtils.loadPreviewImageWithOptions(context, holder.avatar, rf.getIcon(), AppConfig.plainImageOptions);

		CommonUiUtils.setColoredText(holder.nameText, rf.getUserName(), rf.nameColor);

		// A time that falls on today's date shows the today string plus HH:mm; for example, a
		// reply posted today at 09:05 shows that label followed by 09:05. Older replies show only
		// yyyy/MM/dd.
		Date date = new Date(rf.getcDateTime());
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
		SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
		String qtimeyyMdHHmm = format1.format(new Date());
		String timeText = format1.format(date);
		String hhmmText = format2.format(date);
		if (qtimeyyMdHHmm.equals(timeText)) {
			timeText = context.getResources().getString(
					R.string.tx_common_today)
					+ " " + hhmmText;
		}
		holder.timeText.setText(timeText);

		// Gender may arrive in English or Chinese. Any other value, including null, falls through
		// to the neutral icon.
		if ("female".equals(rf.getGender()) || "女".equals(rf.getGender())) {
			holder.genderIcon
					.setImageResource(R.drawable.tx_student_info_woman);
		} else if ("male".equals(rf.getGender())
				|| "男".equals(rf.getGender())) {
			holder.genderIcon.setImageResource(R.drawable.tx_student_info_man);
		} else {
			holder.genderIcon.setImageResource(R.drawable.tx_student_info_other);
		}

		CommonUiUtils.setLevelIcons(holder.levelIcon, rf.getLevel(),holder.vTypeIcon,rf.getvType());
		
		holder.contentText.setText(rf.getcContent());
		
		// Copying into a new list leaves the reply's own sub-comment list untouched.
		ArrayList<Reply2> comments = new ArrayList<Reply2>(rf.getSubComments());
		{
			// The expand label appears only when there are two or more sub-comments.
			if(rf == null || comments.size() <= 1) {
				holder.expandText.setVisibility(View.GONE);
			} else {
				holder.expandText.setVisibility(View.VISIBLE);
			}
			
			// Clearing first is needed because a recycled row still holds the previous reply's
			// comment views.
			holder.commentsLayout.removeAllViews();
			
			// Only the first two sub-comments are added, each in its own inflated item_reply2 text
			// view.
			for(int i=0; i<comments.size() && i<2; i++) {
				TextView commentText = (TextView)View.inflate(context, R.layout.item_reply2, null);
				holder.commentsLayout.addView(commentText);			

				Reply2 comment = comments.get(i);
				CommentHelper.bindCommentText(context,
						comment.getUserName(), comment.getUserId(), comment.getReplyUserName(),
						comment.getReplyUserId(), comment.getcContent(),
						dateFormat.format(comment.getcDateTime()), commentText);
				
				commentText.setOnClickListener(new ReplyItemClickListener());
			}
		}
		
		holder.replyButton.setTag(rf);
		
		return view;
    }
    
	final class ReplyAvatarClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			Reply1 item = (Reply1)v.getTag();
			// The report popup receives the reply's cId as text and the fixed type 2.
			new ReportPopup().showReportPopup((Activity)context, item.getcId() + "", 2);
		}
	}
    
	final class ReplyItemClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
		}
	}
}
