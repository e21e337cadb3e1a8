/*
 * Binds one MedalIndexBean per item view, loading its image from getImgPath with Universal Image
 * Loader and AppConfig.imageOptions and showing its title. Item views are reused through a
 * MedalViewHolder kept in the view's tag. The list is kept as given, so getCount follows later
 * changes to it.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.MedalIndexBean;
import cn.com.obdarix.tx.utils.AppConfig;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final  class MedalAdapter extends BaseAdapter{
	private ArrayList<MedalIndexBean> medals;
	Context context;
	
	public MedalAdapter(Context context,ArrayList<MedalIndexBean> medals) {
		super();
		this.context = context;
		this.medals = medals;
	}
	@Override
	public int getCount() {
		return medals.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position, not the bean; callers must index medals themselves.
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MedalViewHolder holder;
		if(convertView==null){
			holder = new MedalViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_medal, null);
			holder.image = (ImageView) convertView.findViewById(R.id.imageView);
			holder.title = (TextView) convertView.findViewById(R.id.textView);
			
			// The holder goes into the tag so a reused view skips the findViewById calls in the
			// else branch.
			convertView.setTag(holder);
		}else {
			holder = (MedalViewHolder) convertView.getTag();
		}
		
		// Called on every bind, including reused views, so the image always follows the current
		// position rather than the item the view last showed.
		ImageLoader.getInstance().displayImage(medals.get(position).getImgPath(), holder.image, AppConfig.imageOptions);
		holder.title.setText(medals.get(position).getTitle());
		return convertView;
	}
	
	
	
}
