/*
 * Supplies rows for a list of comment records, each with a user name, comment text and avatar. The
 * caller passes the list to setData, and getView reuses recycled rows through an
 * ElectCommentHolder kept as the view tag. The avatar value is either a path loaded through
 * ImageLoader2 or a short index into the default_avatars array.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.elect.TxElectCommentItemInfo;
import cn.com.obdarix.tx.utils.ImageLoader2;

import java.util.ArrayList;

public final class ElectCommentAdapter extends BaseAdapter {

	private ArrayList<TxElectCommentItemInfo> comments;
	private LayoutInflater inflater;
	private Context context;

	public ElectCommentAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setData(ArrayList<TxElectCommentItemInfo> comments) {
		this.comments = comments;
	}

	@Override
	public int getCount() {
		int count = 0;
		// A null list and an empty list both give zero rows, so the list can be shown before
		// setData is called.
		if (comments != null && comments.size() > 0) {
			count = comments.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		if (comments != null && comments.size() > 0) {
			return comments.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		ElectCommentHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.elective_comment_item, null);
			holder = new ElectCommentHolder(this, convertView);
			holder.initViews();
			convertView.setTag(holder);
		} else {
			holder = (ElectCommentHolder) convertView.getTag();
		}

		holder.nameText.setText(comments.get(i).mUserName);
		holder.commentText.setText(comments.get(i).mStrComment);
		String aa = comments.get(i).mUserPic;
		// More than two characters counts as a path: "a.png" loads the txService string plus
		// "a.png", while "7" or "12" go to the index branch.
		if (aa != null && aa.length() > 2) {
			ImageLoader2.getInstance(context).displayImage(holder.avatarImage, context.getResources().getString(R.string.txService) + aa);
		} else {
			// short values are indexes into the default avatar set
			if (aa == null || aa.length() == 0) {
				aa = "0";
			}
			TypedArray imgs = context.getResources().obtainTypedArray(R.array.default_avatars);
			// A one- or two-character value must be digits, or Integer.valueOf throws
			// NumberFormatException.
			int index = Integer.valueOf(aa).intValue();
			// Out-of-range indexes fall back to the first avatar: "7" with five entries gives 7 >
			// 4, so index 0.
			if (index < 0 || index > imgs.length() - 1) {
				index = 0;
			}
			holder.avatarImage.setImageDrawable(imgs.getDrawable(index));
			// Recycling hands the TypedArray back; the drawable was already taken out of it.
			imgs.recycle();
		}
		return convertView;
	}
}
