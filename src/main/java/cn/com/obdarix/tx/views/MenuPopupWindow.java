/*
 * Builds a dropdown popup whose rows come from a map of label to click listener. The constructor
 * inflates the list container and adds one inflated row per key, with the key as its text and the
 * mapped listener on its text view. It then hides the last row's divider and sets wrap-content
 * size, focus and a transparent background. The map is read only here, so later changes to it do
 * not alter the rows.
 */
package cn.com.obdarix.tx.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.com.obdarix.tx.R;

/**
 * 右上角"菜单"按钮的弹出窗口,内容是动态方法列出条目,点击不同条目触发不同事件
 * 
 */
public final class MenuPopupWindow extends PopupWindow {

	private LinearLayout listLayout;
	public String text = "";
	public String subtitle = "";
	private Map<String, View.OnClickListener> itemListeners;

	public MenuPopupWindow(Activity activity,Map<String, View.OnClickListener> itemListeners) {
		super(activity);
		this.itemListeners = itemListeners;

		LayoutInflater inflater = (LayoutInflater) activity.
				getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		listLayout = (LinearLayout) inflater.inflate(R.layout.popup_menu_list, 
				null);

		View item = null;
		// Rows follow the map's key iteration order; an ordered map such as LinkedHashMap gives a
		// fixed order.
		List<String> keys = new ArrayList<String>(itemListeners.keySet());
		for(int i=0; i<keys.size(); i++){
			item = View.inflate(activity, R.layout.popup_menu_item, null);
			listLayout.addView(item);
			TextView textView = (TextView)item.findViewById(R.id.popup_menu_item);
			textView.setText(keys.get(i));
			textView.setOnClickListener(itemListeners.get(keys.get(i)));
		}
		// 消除最下面分割线
		if (item != null) {
			item.findViewById(R.id.popup_menu_item_divider).setVisibility(View.GONE);
		}
		
		setContentView(listLayout);

		// 弹窗出来的宽度和长度
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		setFocusable(true);

		ColorDrawable dw = new ColorDrawable(0);

		activity.getResources().getDrawable(R.drawable.bubble_shadow);
		setBackgroundDrawable(dw);
		
	}
	
}
