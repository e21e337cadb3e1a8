/*
 * Supplies the personal center menu rows. Each row is inflated from the menu item layout and
 * filled with the icon and text of the MenuBean at its position. The list is public so the click
 * listener can read a row's click id.
 */
package cn.com.obdarix.tx.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.bean.MenuBean;

import java.util.ArrayList;
import cn.com.obdarix.tx.R;

final class MenuAdapter extends BaseAdapter {
    final MeFragment fragment;
    public ArrayList<MenuBean> menuItems;

    public MenuAdapter(MeFragment fragment, ArrayList menuItems) {
        this.fragment = fragment;
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return this.menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return this.menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the row index, so it carries no identity of its own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = View.inflate(this.fragment.getActivity(), R.layout.item_mymenus, null);
        ((ImageView) itemView.findViewById(R.id.icon_image_01d0)).setImageResource(this.menuItems.get(position).drawableId);
        ((TextView) itemView.findViewById(R.id.textview_01d1)).setText(this.menuItems.get(position).text);
        return itemView;
    }
}
