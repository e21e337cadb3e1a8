/*
 * Builds the row view for a lesson-tree node that uses the plain layout. It inflates that layout,
 * sets the row width to the display width and shows the node's title. No state is kept between
 * calls.
 */
package cn.com.obdarix.tx.lessontree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.TXNewLessonDataBean;
import cn.com.obdarix.tx.bean.TreeNode;
import cn.com.obdarix.tx.bean.TreeNode.BaseNodeViewHolder;

public final class PlainNodeViewHolder extends BaseNodeViewHolder {

	public PlainNodeViewHolder(Context context) {
		super(context);
	}

	@Override
	public View createNodeView(TreeNode n, Object value) {
		// The node value must be a TXNewLessonDataBean; any other type fails this cast.
		TXNewLessonDataBean vo = (TXNewLessonDataBean) value;
		LayoutInflater mInflater = LayoutInflater.from(context);
		View rootView = mInflater.inflate(R.layout.file_section_plain, null,
				false);
		LinearLayout section = (LinearLayout) rootView.findViewById(R.id.section);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); 
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) section.getLayoutParams();
		// Reuses the section's layout params with the width set to the display width in pixels,
		// then applies them to the root view.
		lp.width = wm.getDefaultDisplay().getWidth();
		rootView.setLayoutParams(lp);
		TextView file_section_tv = (TextView) rootView
				.findViewById(R.id.file_section_tv);
		file_section_tv.setText(vo.getTitle());
		return rootView;
	}

}
