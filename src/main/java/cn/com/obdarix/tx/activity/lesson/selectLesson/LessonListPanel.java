/*
 * Builds the lesson list panel: a ListView whose rows come from a LessonAdapter2, topped by an
 * ADView image banner added as a list header. The owning activity creates the panel, places
 * getView in its layout, then fills it through setLessons and setAdItems. A row tap is mapped back
 * past the header rows to a lesson, logged, and routed by lesson type to a detail screen started
 * for result with request code 1202. A banner tap goes through ListPanelAdClickListener, which
 * reads adItems by the tapped index.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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
 * 列表面板
 */
public final class LessonListPanel implements View.OnClickListener, AdapterView.OnItemClickListener {
    
    // 内容数组
    private ArrayList<TXLessonInfo> lessons;
    // Activity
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
     * Kept in the same order as the images handed to adView, so the index that
     * ListPanelAdClickListener receives picks the matching entry here.
     */
    ArrayList<WonderfulActivInfo> adItems = new ArrayList<WonderfulActivInfo>();
    
    // Header个数
    private int headerOffset = 0;
    
    // --------------------------------------------------------
    // Initialzer
    // --------------------------------------------------------
    public LessonListPanel(Activity activity) {
        // The cast means only a TXSelectLessonActivity can build this panel; any other Activity
        // throws ClassCastException here.
        this.activity = (TXSelectLessonActivity) activity;
        rootView = this.activity.getLayoutInflater().inflate(R.layout.view_main_list, null);
        listView = (ListView) rootView.findViewById(R.id.lv_select_lesson_main);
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

	public final void setAdItems(ArrayList<WonderfulActivInfo> items) {
		adItems.clear();
		adItems.addAll(items);
		ArrayList<String> adList = new ArrayList<String>();
		// Only the first seven entries become banner images; for example, with 10 entries, indices
		// 0 to 6 are shown and 7 to 9 stay only in adItems.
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
			adView.setImages(adList, new ListPanelAdClickListener(this));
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
        // lessons. For example, with the banner present, position 1 is lessons.get(0); once
        // setAdItems has removed the banner, the count is 0 and position 0 is the first lesson.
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
        // request code 1202, which differs from LessonPanel's 1203.
        activity.startActivityForResult(intent, 1202);
    }
}
