/*
 * Builds the row view for a chapter node in the lesson tree. createNodeView inflates the chapter
 * layout, stretches it to the display width, shows the node's title and keeps the icon in a field.
 * toggle then switches that icon's selected state, so it must run only after createNodeView.
 */
package cn.com.obdarix.tx.lessontree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.TXNewLessonDataBean;
import cn.com.obdarix.tx.bean.TreeNode;
import cn.com.obdarix.tx.bean.TreeNode.BaseNodeViewHolder;

public final class ChapterNodeViewHolder extends BaseNodeViewHolder {
	private ImageView icon;

	public ChapterNodeViewHolder(Context context) {
		super(context);
	}

	@Override
	public View createNodeView(TreeNode n, Object value) {
		// The node value must be a TXNewLessonDataBean; any other type fails this cast.
		TXNewLessonDataBean vo = (TXNewLessonDataBean) value;
		LayoutInflater mInflater = LayoutInflater.from(context);
		View rootView = mInflater.inflate(R.layout.file_section_chapter, null,
				false);
		LinearLayout section = (LinearLayout) rootView.findViewById(R.id.section);
		// Kept in a field because toggle uses it; until createNodeView runs it is null.
		icon = (ImageView) rootView.findViewById(R.id.icon);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); 
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) section.getLayoutParams();
		lp.width = wm.getDefaultDisplay().getWidth();
		rootView.setLayoutParams(lp);
		TextView file_section_tv = (TextView) rootView.findViewById(R.id.file_section_tv);
		file_section_tv.setText(vo.getTitle());
		return rootView;
	}

	@Override
	public void toggle(boolean active) {
		icon.setSelected(active);
	}

}
