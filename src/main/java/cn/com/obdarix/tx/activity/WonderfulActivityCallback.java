package cn.com.obdarix.tx.activity;

import android.util.Log;

import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.views.wheelview.OnWheelSelectListener;

import java.util.ArrayList;

/**
 * Receives paging results for WonderfulActivity.
 */
final class WonderfulActivityCallback implements OnWheelSelectListener {
    final WonderfulActivity activity;

    WonderfulActivityCallback(WonderfulActivity wonderfulActivityV) {
        activity = wonderfulActivityV;
    }

    @Override
    public final void onCountUpdated(int paramInt1, int paramInt2) {
        Log.i("onion", "titalcount" + paramInt1);
        Log.i("onion", "Records" + paramInt2);
        activity.totalCount = paramInt1;
        // lastPage accumulates the reported record counts, and totalNum mirrors totalCount.
        activity.lastPage = (activity.lastPage + paramInt2);
        activity.totalNum = activity.totalCount;
    }

    @Override
    public final void onListLoaded(ArrayList<WonderfulActivInfo> list) {
        activity.cancelLoadingProgress();
        // pageNo 0 marks a first load, so old items are replaced; each loaded list then advances
        // pageNo by one.
        if (activity.pageNo == 0) {
            activity.items.clear();
        }
        activity.items.addAll(list);
        activity.pageNo++;
        activity.adapter.notifyDataSetChanged();
    }

}
