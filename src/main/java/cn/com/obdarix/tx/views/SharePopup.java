/*
 * Shows share targets as a grid in a full-screen popup over a translucent black backdrop. Grid
 * item clicks go to the listener passed in, while the cancel text and any release above the grid
 * dismiss the popup through PopupCloseListener and PopupTouchListener. The group list is copied
 * into the popup's own list before it reaches the adapter.
 */
package cn.com.obdarix.tx.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.group.ShareGroupBean;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public final class SharePopup extends PopupWindow {
	private View contentView;
	private TextView cancelView;
	/**
	 * Package-private so PopupTouchListener can read its top edge.
	 */
	GridView gridView;
	private ArrayList<ShareGroupBean> groups=new ArrayList<ShareGroupBean>();
	public SharePopup(Activity context,
			ArrayList<ShareGroupBean> groups,AdapterView.OnItemClickListener listener) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.common_share_menu_dgrid, null);
		gridView=(GridView)contentView
				.findViewById(R.id.share_menu_grid_menu_dgrid_LinearLayout);
		cancelView=(TextView)contentView.findViewById(R.id.share_menu_grid_cancel);
		// Copying means later additions or removals in the caller's list do not reach the grid;
		// the beans themselves are shared.
		this.groups.addAll(groups);
		gridView.setAdapter(new AnnotatedListAdapter(context,R.layout.menu_dilogue_adapter,this.groups));
		// Item clicks do not close the popup here; the listener has to dismiss it if that is
		// wanted.
		gridView.setOnItemClickListener(listener);
		cancelView.setOnClickListener(new PopupCloseListener(this));
		setContentView(contentView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		contentView.setOnTouchListener(new PopupTouchListener(this));
	}

	
}
