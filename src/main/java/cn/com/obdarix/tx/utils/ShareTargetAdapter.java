/*
 * List adapter that shows share targets, one row per ResolveInfo, with each app's icon and label
 * taken from the package manager.
 */
package cn.com.obdarix.tx.utils;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import cn.com.obdarix.tx.R;

final class ShareTargetAdapter extends BaseAdapter {
    /**
     * Every element must be a ResolveInfo, since getItem and getView cast without checking.
     */
    final List items;
    final Activity activity;

    ShareTargetAdapter(List list, Activity activity)
    {
        super();
        items = list;
        this.activity = activity;
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int index)
    {
        return (ResolveInfo)items.get(index);
    }

    public final long getItemId(int index)
    {
        // The row position doubles as the item id.
        return (long)index;
    }

    public final View getView(int index, View convertView, ViewGroup viewgroup)
    {
        final ResolveInfo info = (ResolveInfo)items.get(index);
        // Each call inflates its own item_thridpalt row and fills the icon and label from the
        // ResolveInfo at that position.
        final View share = View.inflate(activity, R.layout.item_thridpalt, null);
        ((ImageView)share.findViewById(R.id.icon_image_01ec)).setImageDrawable(info.loadIcon(activity.getPackageManager()));
        ((TextView)share.findViewById(R.id.textview_01ed)).setText(info.loadLabel(activity.getPackageManager()));
      
        return share;
    }
}
