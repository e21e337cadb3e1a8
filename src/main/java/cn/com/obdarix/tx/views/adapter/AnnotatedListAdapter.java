/*
 * Binds a list of arbitrary objects to a reusable row layout by reflection, so one adapter can
 * serve any bean whose fields carry TextField or ImageField annotations. When a row view is first
 * inflated, ItemViewHolder maps field names to the matching TextView or ImageView. Every later
 * getView reads those fields from the current item and fills the views. Image values are resolved
 * either as drawable names inside this package or as web addresses loaded through ImageLoader. The
 * optional OnItemClickListener is called at the end of every bind.
 */
package cn.com.obdarix.tx.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AnnotatedListAdapter<T> extends BaseAdapter{
	protected List<T> items;
	protected Context context;
	int layoutRes;
	private String packageName;
	DisplayImageOptions displayOptions;
	/**
	 * Set again for each image field in getView; true means the value is treated as a drawable
	 * name rather than a web address.
	 */
	boolean isUrl = false;

	OnItemClickListener listener;
	
	/**
	 * 默认构造
	 */
	public AnnotatedListAdapter(Context context_) {
		context = context_;
		layoutRes = R.layout.list_item_default_double;
		// The list is held by reference, so a caller that fills it later has to refresh the
		// adapter itself.
		items = new ArrayList<T>();
		// Cached for the getIdentifier lookups of drawable names in getView.
		packageName = context.getPackageName();
	}
	
	/**
	 * 自定义构造1
	 */
	public AnnotatedListAdapter(Context context, int layoutItem, List<T> list) {
		this.context = context;
		this.layoutRes = layoutItem;
		this.items = list;
		this.packageName = context.getPackageName();
	}

	/**
	 * 自定义构造2
	 */
    public AnnotatedListAdapter(Context context, int layoutItem,
            List<T> list, DisplayImageOptions displayOptions) {
        this.context = context;
        this.layoutRes = layoutItem;
        this.items = list;
        this.displayOptions = displayOptions;
        this.packageName = context.getPackageName();
    }
    
	/**
	 * 设置监听
	 */
	public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

	/**
	 * 返回条目长度
	 */
	@Override
	public final int getCount()
	{
		return items.size();
	}
	
	/**
	 * 获取item
	 */
	@Override
	public final T getItem(int position)
	{
		return items.get(position);
	}

	/**
	 * 返回条目ID
	 */
	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	/**
	 * 获取View
	 */
	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		T item = items.get(position);
        ItemViewHolder viewHolder;
        if (convertView == null) {
        	convertView = View.inflate(context, layoutRes, null);
            viewHolder = new ItemViewHolder(this, convertView);
        	convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        for (String fieldName : viewHolder.textViews.keySet()) { 	
        	String value = "";
        	try {
				// getField only finds public fields, so a missing or unreachable field leaves the
				// value empty. A null field value becomes the text null through string
				// concatenation.
				value = item.getClass().getField(fieldName).get(item) + "";
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			viewHolder.textViews.get(fieldName).setText(value);
        }
        for (String fieldName : viewHolder.imageViews.keySet()) { 	
        	String value = "";
        	try {
				value = item.getClass().getField(fieldName).get(item) + "";
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			// A value containing http goes to ImageLoader as an address; any other value is taken
			// as a local drawable name.
			if (value.contains("http")) isUrl = false;else isUrl = true;
			if (isUrl) {
                if (value.contains(".")) {
                    // Strips the extension so a file name maps to a resource name: avatar.png
                    // becomes avatar. Only the last dot is cut, so a.b.png becomes a.b.
                    value = value.substring(0, value.lastIndexOf("."));
                }
                int id = context.getResources().getIdentifier(
                        value, "drawable", packageName);
                // getIdentifier returns 0 when no drawable of that name exists, which selects the
                // fallback below.
                if (id != 0) {
                    viewHolder.imageViews.get(fieldName).setImageResource(id);
                } else {
                	if (displayOptions == null) {
                		viewHolder.imageViews.get(fieldName).setImageResource(R.drawable.image_placeholder);
                	} else {
                		// When options are present, the loader is given an empty address together
                		// with displayOptions instead of the fixed placeholder.
                		ImageLoader.getInstance().displayImage("", viewHolder.imageViews.get(fieldName), displayOptions);
                	}
                }
            } else {
            	 if (displayOptions == null) {
            	     ImageLoader.getInstance().displayImage(value, viewHolder.imageViews.get(fieldName));
            	 } else {
            	     ImageLoader.getInstance().displayImage(value, viewHolder.imageViews.get(fieldName), displayOptions);
            	 }
            }
        }
        if (listener != null) {
            // Runs on every bind, not on a tap, with the bound row view and its position, so
            // listener code runs whenever a row is shown.
            listener.onItemClick(convertView, position);
        }
        return convertView;
    }

}
