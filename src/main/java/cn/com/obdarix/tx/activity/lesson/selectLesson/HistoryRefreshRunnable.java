/*
 * Redraws the search-history list by telling its adapter that the data changed; as a Runnable it
 * can be posted to the UI thread.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

/**
 * Discription: 刷新搜索历史列表
 */
final class HistoryRefreshRunnable implements Runnable {
    
    /**
     * 搜索主界面
     */
    final TXSelectLessonSearchActivity activity;
    
    /**
     * 构造函数
     *
     * @param cic 搜索主界面
     */
    HistoryRefreshRunnable(final TXSelectLessonSearchActivity cic) {
        activity = cic;
    }
    
    @Override
    public void run() {
        activity.historyAdapter.notifyDataSetChanged();
    }
    
}
