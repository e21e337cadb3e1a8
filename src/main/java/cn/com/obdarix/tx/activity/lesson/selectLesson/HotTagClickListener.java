/*
 * Starts a fresh tag search when a hot tag is tapped. It logs a stat event, resets paging to page
 * 1, empties the result list, requests lessons for the tag's id, shows the tag's name in the
 * search box and keeps the id for later refreshes.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.bean.SearchHotTag;
import cn.com.obdarix.tx.utils.CommonUiUtils;

/**
 * Discription: 热点图标点击，进行搜索
 */
final class HotTagClickListener implements AdapterView.OnItemClickListener {
    
    /**
     * 搜索界面
     */
    final TXSelectLessonSearchActivity activity;
    
    /**
     * 构造函数
     *
     * @param cic 搜索界面
     */
    HotTagClickListener(final TXSelectLessonSearchActivity cic) {
        activity = cic;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> arg0, final View arg1,
                            final int arg2, final long arg3) {
        CommonUiUtils.recordStatEvent(activity, "id_labelclick", "");
        SearchHotTag hotTag = (SearchHotTag) activity.hotTagAdapter.getItem(arg2);
        activity.pageNumber = 1;
        activity.resultLessons.clear();
        activity.searchByTab(hotTag.tabId);
        activity.searchInput.setText("" + hotTag.name);
        // lastKeyword holds the tag id, not the name, because SearchRefreshListener passes it back
        // to searchByTab.
        activity.lastKeyword = hotTag.tabId;
    }
    
}
