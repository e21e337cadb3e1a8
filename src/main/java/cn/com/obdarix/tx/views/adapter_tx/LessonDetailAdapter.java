/*
 * Lists lesson categories as an icon and a title. setData supplies the list, and getView recycles
 * rows through a LessonDetailHolder kept as the view tag. Each icon is set as the image view's
 * background from a drawable resource id in the record.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.TXLessonDetailCommonInfo;

import java.util.ArrayList;

public final class LessonDetailAdapter extends BaseAdapter {
	
	private ArrayList<TXLessonDetailCommonInfo> lessons;
	private LayoutInflater inflater;
	private Context context;
	
	public LessonDetailAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public void setData(ArrayList<TXLessonDetailCommonInfo> lessons) {
		this.lessons = lessons;
	}

	@Override
	public int getCount() {
		int count = 0;
		// A null list and an empty list both give zero rows.
		if(lessons != null && lessons.size() > 0) {
			count = lessons.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		if(lessons != null && lessons.size() > 0) {
			return lessons.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView( int i, View convertView, ViewGroup parent) {
		LessonDetailHolder holder;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.jcfw_category_item_, null);
			holder = new LessonDetailHolder(this, convertView);
			holder.initViews();
			convertView.setTag(holder);
		} else {
			holder = (LessonDetailHolder) convertView.getTag();
		}
		
		holder.titleText.setText(lessons.get(i).jTitle);
		
		// One fixed title gets a fixed drawable, and every other row uses its jImgId, which must
		// be a valid drawable resource id. Both branches set the background, so a recycled row
		// never keeps an old icon.
		if(lessons.get(i).jTitle.equals("考前练兵")){
			holder.iconImage.setBackgroundResource(R.drawable.layout_list_item_contact_blue);
		}else{
			holder.iconImage.setBackgroundResource(lessons.get(i).jImgId);

		}
		return convertView;
	}

}
