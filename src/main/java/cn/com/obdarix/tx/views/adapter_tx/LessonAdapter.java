/*
 * Adapts TXLessonInfo entries to lesson rows with an icon, an EE badge, a name, a student count
 * and a description. Rows are recycled through LessonViewHolder stored as the view tag. When
 * selectable is set, each row shows a checkbox tagged with its lesson, and all rows share one
 * LessonCheckClickListener that toggles isSelect.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class LessonAdapter extends BaseAdapter {

	Context context;
	private ArrayList<TXLessonInfo> lessons;

	/**
	 * Read on every getView call, so a change shows only after the list is redrawn.
	 */
	public boolean selectable;

	public LessonAdapter(Context context, ArrayList<TXLessonInfo> lessons) {
		super();
		this.context = context;
		this.lessons = lessons;
	}

	public int getCount() {
		return this.lessons.size();
	}

	public Object getItem(int arg0) {
		// Returns null only when the list is empty. Otherwise an out-of-range index still throws
		// from get.
		return this.lessons.size() > 0 ? this.lessons.get(arg0) : null;
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int arg0, View arg1, ViewGroup arg2) {
		LessonViewHolder holder;
		// The child views are looked up only when a row is first inflated. Recycled rows reuse the
		// holder from the tag.
		if (arg1 == null) {
			holder = new LessonViewHolder(this);
			arg1 = LayoutInflater.from(context).inflate(R.layout.tx_lesson_item, null);

			holder.icon = (ImageView) arg1.findViewById(R.id.downloadInfoIcon);
			holder.eeBadge = (ImageView) arg1.findViewById(R.id.img_lesson_ee);
			holder.nameView = (TextView) arg1.findViewById(R.id.downloadInfoName);

			holder.descView = (TextView) arg1.findViewById(R.id.lesson_item_prompt);
			holder.studentCountView = (TextView) arg1.findViewById(R.id.text_lesson_project_stuedntcount);
			holder.projectLayout = (LinearLayout) arg1.findViewById(R.id.layout_lesson_project);
			holder.projectCountView = (TextView) arg1.findViewById(R.id.text_lesson_project_count);
			holder.projectDescView = (TextView) arg1.findViewById(R.id.text_lesson_project_desc);
			arg1.setTag(holder);
		} else {
			holder = (LessonViewHolder) arg1.getTag();
		}

		TXLessonInfo info = lessons.get(arg0);
		// A non-empty URL is loaded by the image loader, and a null or empty one uses the default
		// icon.
		if (info.jLessonIconUrl != null && info.jLessonIconUrl.length() > 0) {
			ImageLoader.getInstance().displayImage(info.jLessonIconUrl, holder.icon);
		} else {
			holder.icon.setImageResource(R.drawable.img_lesson_default_icon);
		}

		if (info.jHasEE) {
			holder.eeBadge.setVisibility(View.VISIBLE);
		} else {
			holder.eeBadge.setVisibility(View.GONE);
		}

		holder.nameView.setText(info.jLessonName);

		// Resets to the student-count layout each time, because a recycled row may have shown the
		// project layout for type 4.
		holder.projectLayout.setVisibility(View.GONE);
		holder.studentCountView.setVisibility(View.VISIBLE);

		holder.studentCountView.setText(info.jStudentNum + "");
		// Description priority: jActivityMsg, then jResMsg, then text chosen by lesson type. Type
		// 1 uses course type 1 or 2 with the credit, or empty text for other course types. Type 4
		// switches to the project layout and leaves descText null. Any other type uses
		// jPublicDesc.
		String descText = null;
		if (info.jActivityMsg != null && info.jActivityMsg.length() > 0) {
			descText = info.jActivityMsg;
		} else if (info.jResMsg != null && info.jResMsg.length() > 0) {
			descText = info.jResMsg;
		} else {
			if (info.jLessonType == 1) {
				switch (info.jCourseType) {
				case 1:
					descText = "电大统设课，学分：" + info.jCredit;
					break;
				case 2:
					descText = "电大非统设课，学分：" + info.jCredit;
					break;
				default:
					descText = "";
					break;
				}
			} else if (info.jLessonType == 4) {
				holder.studentCountView.setVisibility(View.GONE);
				holder.projectLayout.setVisibility(View.VISIBLE);
				holder.projectCountView.setText("项目人数:" + info.jStudentNum + "人");
				holder.projectDescView.setVisibility(View.GONE);
			} else {
				descText = info.jPublicDesc;
			}
		}
		holder.descView.setText(descText);

		// Looked up on every bind because the holder does not keep it.
		CheckBox checkBox = (CheckBox) arg1.findViewById(R.id.lesson_quit_checkBox);

		if (selectable) {
			checkBox.setVisibility(View.VISIBLE);
			checkBox.setChecked(info.isSelect);
			// The tag carries the lesson, so the shared listener can tell which row was tapped.
			checkBox.setTag(info);
			checkBox.setOnClickListener(checkClickListener);
		} else
			checkBox.setVisibility(View.GONE);
		return arg1;
	}

	/**
	 * Created with the adapter. One instance serves every row's checkbox.
	 */
	View.OnClickListener checkClickListener = new LessonCheckClickListener(this);

}
