/*
 * Receives the hot-tag request result. On success it parses the payload into SearchHotTag items,
 * stores the list on the activity and binds a new adapter over it to the tag grid. On a network
 * error or a failed response it shows a toast and logs the message.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.util.Log;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.SearchHotTag;
import cn.com.obdarix.tx.http.RequestCallback;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;

import com.android.volley.VolleyError;

import java.util.List;

/**
 * Discription: 获取热点图标回调
 */
final class HotTagResponseListener implements RequestCallback {
    
    /**
     * 搜索主界面
     */
    final TXSelectLessonSearchActivity activity;
    
    /**
     * 构造函数
     *
     * @param cic 搜索界面
     */
    HotTagResponseListener(final TXSelectLessonSearchActivity cic) {
        activity = cic;
    }
    
    @Override
    public void onSuccess(final CommonResponse response) {
        // The parse result is cast to a list without a check, so the payload must really hold
        // SearchHotTag items.
        activity.hotTags = (List<SearchHotTag>) response.parse(SearchHotTag.class, true);
        
        // A new adapter is built on every success, so hotTags and hotTagAdapter are always
        // replaced together.
        activity.hotTagAdapter = new AnnotatedListAdapter<SearchHotTag>(activity,
                                                                        R.layout.cei_tx_nocenter_hottagitem, activity.hotTags);
        
        activity.hotTagGrid.setAdapter(activity.hotTagAdapter);
    }
    
    @Override
    public void onError(final VolleyError volleyError) {
        activity.showToast("网络异常，请重试");
        Log.i("debbug", "VolleyError=" + volleyError.getMessage());
    }
    
    @Override
    public void onFailure(final CommonResponse response) {
        activity.showToast(response.getMessage());
        Log.i("debbug", "response=" + response.getMessage());
    }
    
}
