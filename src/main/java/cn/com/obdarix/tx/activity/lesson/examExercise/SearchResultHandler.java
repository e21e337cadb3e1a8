/*
 * Refreshes the search activity's result list whenever a message arrives. It reads results,
 * keyword and lastVisibleItem directly from the activity and never looks at the message contents.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.obdarix.tx.views.adapter_tx.ExamSearchAdapter;

/**
 * 搜索结果处理
 *
 */
final class SearchResultHandler extends Handler {
    final TxExamExerciseSearchActivity activity;

    SearchResultHandler(TxExamExerciseSearchActivity examExerciseSearchActivity) {
        activity = examExerciseSearchActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // With no results the list adapter is removed and a toast reports that there is nothing to
        // show. Otherwise a new adapter is built for the keyword, and the list scrolls back to
        // lastVisibleItem.
        if (activity.results.isEmpty()) {
            activity.resultListView.setAdapter(null);
            Toast.makeText(activity, "暂无搜索内容", Toast.LENGTH_LONG).show();
        } else {
            activity.searchAdapter = new ExamSearchAdapter(activity, activity.keyword);
            activity.searchAdapter.setData(activity.results);
            activity.resultListView.setAdapter(activity.searchAdapter);
            activity.resultListView.setSelection(activity.lastVisibleItem);
        }
    }
}
