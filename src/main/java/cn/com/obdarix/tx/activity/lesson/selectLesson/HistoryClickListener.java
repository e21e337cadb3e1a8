/*
 * Replays a saved search when a history row is tapped. The entry is passed to saveSearchHistory
 * again, its text is put back in the search box, and the search is rerun either by name or by tag
 * id, depending on its stored type.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.db.model.SearchHistoryModel;

/**
 * Discription: 搜索历史点击
 */
final class HistoryClickListener implements AdapterView.OnItemClickListener {
    
    /**
     * 搜索界面
     */
    final TXSelectLessonSearchActivity activity;
    
    /**
     * 构造函数
     *
     * @param cic 搜索界面
     */
    HistoryClickListener(final TXSelectLessonSearchActivity cic) {
        activity = cic;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> arg0, final View arg1,
                            final int arg2, final long arg3) {
        SearchHistoryModel historyModel = (SearchHistoryModel) activity.historyAdapter.getItem(arg2);
        
        activity.saveSearchHistory(historyModel.searchString,
                                   historyModel.searchType, historyModel.searchId);
        activity.searchInput.setText("" + historyModel.searchString);
        // Entries whose type equals searchType are keyword searches; every other type counts as a
        // tag and is searched by searchId instead of by the text.
        if (historyModel.searchType.equals(TXSelectLessonSearchActivity.searchType)) {
            activity.searchByName(historyModel.searchString);
        } else {
            activity.searchByTab(historyModel.searchId);
        }
    }
    
}
