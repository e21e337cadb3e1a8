/*
 * Renders Reply records as rows with a name, date, gender badge, level icons, avatar, content and
 * a quoted original message. The public liked flag switches the content line of every row to a
 * "liked you" line that ends in an icon. A recycled view keeps its TxItemHolder in the tag and its
 * single quote TextView inside footerLayout.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.group.Reply;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class ReplyAdapter extends BaseAdapter {
    private List<Reply> replies;
	private LayoutInflater inflater;
	public boolean liked; // 为true时内容显示为“赞了你”并在末尾附加图标
	Context context;
	public ReplyAdapter(Context context,List<Reply> replyList){
		this.context = context;
		inflater = LayoutInflater.from(context);
		replies = replyList;
	}


	@Override
	public int getCount() {
		return replies.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for an empty list instead of indexing into it.
		return replies.size() > 0 ? replies.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Reply data = replies.get(position);
		TxItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.tx_ib_myreplies_item,null);
			holder = new TxItemHolder(this,convertView);
		}
		else{
			// The recycled branch expects the view's tag to be the TxItemHolder created for that
			// view.
			holder = (TxItemHolder) convertView.getTag();
		}
		CommonUiUtils.setColoredText(holder.titleText, data.getUserName(), data.nameColor);
		
		Date date = new Date(data.cDateTime);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        String today = dateFormat.format(new Date());
        String pubdate = dateFormat.format(date);
        String ptime = timeFormat.format(date);
        // Only the calendar day is compared. A reply from today shows the localized "today" label
        // plus HH:mm; any other reply shows just its date.
        if (today.equals(pubdate)) {
            pubdate = context.getResources().getString(R.string.tx_stringbase_today) + " " + ptime;
        }
		holder.subtitleText.setText(pubdate);
		
		// Gender is matched in English or Chinese. Any other value, including null, gets the
		// neutral area icon.
		if("female".equals(data.getGender())||"女".equals(data.getGender())){
			holder.badgeImage.setImageResource(R.drawable.icon_info_female);
		}else if("male".equals(data.getGender())||"男".equals(data.getGender())){
			holder.badgeImage.setImageResource(R.drawable.icon_info_male);
		}else{
			holder.badgeImage.setImageResource(R.drawable.icon_center_area);
		}
		CommonUiUtils.setLevelIcons(holder.statusImage, data.getLevel(), holder.thumbImage, data.getvType());
		if(liked){
            SpannableString ss = new SpannableString(data.getUserName() + "赞了你  *");
            // The text is the name, three characters, two spaces and an asterisk, so the asterisk
            // sits at name length plus 5. For a three-letter name the span covers index 8 to 9,
            // and the image replaces that asterisk.
            ss.setSpan(new ImageSpan(context, R.drawable.zan_quxiao), data.getUserName().length() + 5,data.getUserName().length() + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			holder.priceText.setText(ss);
            
		}
		else{
			holder.priceText.setText(data.cContent);
		}
		CommonUiUtils.loadPreviewImageWithOptions(context, holder.avatarImage, data.getIcon(), AppConfig.plainImageOptions);
		TextView replyMsg;
		// The quote view is inflated only into an empty footer. Recycled rows reuse child 0, so
		// repeated binds never stack extra quote lines.
		if(holder.footerLayout.getChildCount() == 0){
		replyMsg = (TextView) View.inflate(context, R.layout.tx_mycollect_reply, null);
		replyMsg.setMaxLines(3);
		holder.footerLayout.addView(replyMsg);
		}else{
			replyMsg = (TextView) holder.footerLayout.getChildAt(0);
		}
		replyMsg.setText(data.getmUserName() + ":" + data.getmContent());	
		
		return convertView;
	}
	
}
