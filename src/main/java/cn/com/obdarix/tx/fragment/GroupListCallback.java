/*
 * Request callback for the board list. A successful response is parsed as a list of GroupIndex and
 * handed to GroupFragment.showBoardList. Network errors and server failures are shown to the user
 * as a toast.
 */
package cn.com.obdarix.tx.fragment;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.GroupIndex;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

import java.util.ArrayList;

final class GroupListCallback implements RequestCallback{
//显示圈子列表
    final GroupFragment owner;

    GroupListCallback(GroupFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onSuccess(CommonResponse result) {
        // The cast assumes parse returns an ArrayList of GroupIndex for this class argument.
        ArrayList<GroupIndex> tmpBoardList = (ArrayList<GroupIndex>) result.parse(GroupIndex.class, true);
        Log.i("onion", "result" + result.Data);
        owner.showBoardList(tmpBoardList);
    }

    @Override
    public final void onError(VolleyError error) {
        owner.showToast(error.toString());
    }

    @Override
    public final void onFailure(CommonResponse result) {
        owner.showToast(result.getMessage());
    }
}
