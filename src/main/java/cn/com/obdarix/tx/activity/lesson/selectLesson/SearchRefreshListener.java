/*
 * Reruns the last search on pull-to-refresh and picks the kind of search from currentTab: tag
 * searches reuse the tag id stored in lastKeyword, and keyword searches reread the trimmed text in
 * the search box.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.widget.ScrollView;

import cn.com.obdarix.tx.views.library.RefreshListener;

/**
 * Discription: 刷新数据
 */
final class SearchRefreshListener implements RefreshListener<ScrollView> {

    /**
     * 选课搜索界面
     */
    final TXSelectLessonSearchActivity activity;

    /**
     * 构造函数
     *
     * @param cic 搜索界面
     */
    SearchRefreshListener(final TXSelectLessonSearchActivity cic) {
        activity = cic;
    }

    @Override
    public void onRefresh() {
        // currentTab must not be null here; if it matches neither type, no request is sent.
        if (activity.currentTab.equals(TXSelectLessonSearchActivity.hotTagType)) {
            activity.searchByTab(activity.lastKeyword);
        } else if (activity.currentTab.equals(TXSelectLessonSearchActivity.searchType)) {
            activity.searchByName(activity.searchInput.getText().toString()
                                  .trim());
        }

    }

}
