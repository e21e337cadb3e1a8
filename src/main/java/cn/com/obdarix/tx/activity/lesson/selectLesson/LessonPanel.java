/*
 * Builds the second lesson panel: a ListView of lessons from a LessonAdapter2 under an ADView
 * image banner header, plus an empty-state text that can take the list's place. The owning
 * TXSelectLessonActivity places getView in its layout, fills it with setLessons and setAdItems,
 * and switches between list and empty text with showEmptyView. A row tap is mapped past the header
 * rows to a lesson, logged, and routed by lesson type to a detail screen started for result with
 * request code 1203. A banner tap goes through PanelAdClickListener, which looks up the tapped
 * index in adItems.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.TXLessonDetialActivity;
import cn.com.obdarix.tx.activity.lesson.engilshb.OBLEnglishBIndexActivity;
import cn.com.obdarix.tx.activity.lesson.subjectLesson.TXSubjectLessonDetailActivity;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.ADView;
import cn.com.obdarix.tx.views.adapter_tx.LessonAdapter2;

import java.util.ArrayList;

/**
 * 主面板
 */
public final class LessonPanel implements View.OnClickListener, AdapterView.OnItemClickListener {
    
    /**
     * Typed as TXSelectLessonActivity because row taps and PanelAdClickListener log events and
     * start screens through it.
     */
    TXSelectLessonActivity activity;
    
    // 页面根视图
    private View rootView;
    // 课程列表
    private ListView listView;
    // 列表视图适配器
    public LessonAdapter2 adapter;
    // Header广告视图
    private ADView adView;
    /**
     * Kept in the same order as the banner images, so the index that PanelAdClickListener receives
     * picks the matching entry here.
     */
    ArrayList<WonderfulActivInfo> adItems = new ArrayList<WonderfulActivInfo>();
    
    // 内容数组
    public ArrayList<TXLessonInfo> lessons;
    // 空白页
    private TextView emptyText;
    
    // --------------------------------------------------------
    // Initialzer
    // --------------------------------------------------------
    public LessonPanel(Activity activity) {
        
        // The cast means only a TXSelectLessonActivity can build this panel; any other Activity
        // throws ClassCastException here.
        this.activity = (TXSelectLessonActivity) activity;       
        rootView = this.activity.getLayoutInflater().inflate(R.layout.view_panel, null);

        emptyText = (TextView) rootView.findViewById(R.id.tv_person_empty);
        listView = (ListView) rootView.findViewById(R.id.lv_person_workout);
        adView = new ADView(this.activity);
        // The header is added before any adapter is set, which ListView on older platform versions
        // requires.
        listView.addHeaderView(adView);
        adapter = new LessonAdapter2(this.activity);
    }
    
    // --------------------------------------------------------
    // Function Method
    // --------------------------------------------------------
    public final View getView() {
        return rootView;
    }
    
    /**
     * 设置内容列表
     * 
     * @param lessonList
     *            每页内容
     */
    public final void setLessons(ArrayList<TXLessonInfo> lessonList) {
        // Copies the caller's elements into the panel's own list instead of keeping the caller's
        // reference, so later changes to lessonList do not reach the adapter.
        if (lessons != null && lessons.size() > 0) {
            lessons.clear();
        } else {
            lessons = new ArrayList<TXLessonInfo>();
        }
        // With a null lessonList the panel's list ends up empty, but the adapter and item click
        // listener are not set again.
        if (lessonList != null) {
            for (TXLessonInfo info : lessonList) {
                lessons.add(info);
            }
            adapter.setLessons(lessons);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
    }
    
    /**
     * 显示空白页
     * 
     * @param show
     *            是否显示
     */
    public final void showEmptyView(boolean show) {
        // The two views are always switched together, so after each call exactly one of the empty
        // text and the list is visible.
        if (show) {
            emptyText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

	public final void setAdItems(ArrayList<WonderfulActivInfo> items) {
		adItems.clear();
		adItems.addAll(items);
		ArrayList<String> adList = new ArrayList<String>();
		// Only the first seven entries become banner images; for example, with 9 entries, indices
		// 0 to 6 are shown and 7 and 8 stay only in adItems.
		for (int i = 0; i < adItems.size(); i++) {
			if (i >= 7) {
				break;
			} else {
				adList.add(adItems.get(i).faceImage);
			}
		}
		// With no entries the banner header is removed, so the list starts at the first lesson;
		// nothing in this class adds the header back.
		if (adList.isEmpty()) {
			listView.removeHeaderView(adView);
		} else {
			adView.setImages(adList, new PanelAdClickListener(this));
		}
	}
	
    // --------------------------------------------------------
    // Overrided Method
    // --------------------------------------------------------
    @Override
    public void onClick(View v) {
        // Every id falls into the default branch, so a click routed here does nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        // position counts header rows, so subtracting getHeaderViewsCount gives the index into
        // lessons. For example, with the banner present, position 3 is lessons.get(2).
        TXLessonInfo lesson = lessons.get(position - listView.getHeaderViewsCount());
        int itemPosition = position - listView.getHeaderViewsCount();
        CommonUiUtils.recordStatEvent(activity, "id_click_courselist", "course");
        Intent intent = null;
        // Types 2 and any unlisted value open TXLessonDetialActivity. Type 3 opens
        // OBLEnglishBIndexActivity for the lesson id "TKYYB" and TXSubjectLessonDetailActivity for
        // any other id. Type 4 rows are logged but open nothing.
        if (lesson.jLessonType == 2) {
            intent = new Intent(activity, TXLessonDetialActivity.class);
        } else if (lesson.jLessonType == 3) {
            
            if ("TKYYB".equals(lesson.jLessonID)) {
                intent = new Intent(activity, OBLEnglishBIndexActivity.class);
            } else {
                intent = new Intent(activity, TXSubjectLessonDetailActivity.class);
            }
        } else if (lesson.jLessonType == 4) {
            return;
        } else {
            intent = new Intent(activity, TXLessonDetialActivity.class);
        }
        // The detail screen receives the lesson under "lessonInfo" and its zero-based list index,
        // headers excluded, under "itemId".
        Bundle bundle = new Bundle();
        bundle.putSerializable("lessonInfo", lesson);
        bundle.putInt("itemId", itemPosition);
        intent.putExtras(bundle);
        // Started through the activity, so the reply arrives in TXSelectLessonActivity with
        // request code 1203, which differs from LessonListPanel's 1202.
        activity.startActivityForResult(intent, 1203);
    }
}
