/*
 * Request callback that completes switching into a board's anonymous mode. On success it dismisses
 * the owner's dialog, reads the new nickname from the response, stores the current time under the
 * user's platform id in the "Anonymous" preferences, and shows the nickname for the selected
 * board. It then opens the board through openBoardSpeak. Errors and failures only show a toast.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.GroupIndex;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

final class NicknameCallback implements RequestCallback
{
    final GroupFragment owner;

    NicknameCallback(GroupFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onSuccess(CommonResponse result) {
        owner.dismissDialog();
        // Starts empty, so when Data is not valid JSON or has no nickName, the toast is skipped
        // but the board still opens.
        String nickname = "";
        JSONObject obj;
        try {
            obj = new JSONObject(result.Data);
            nickname = obj.optString("nickName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferences sp = owner.getActivity().getSharedPreferences("Anonymous",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Long time = System.currentTimeMillis();
        String userId = OBMainApp.getInstance().getCurrentUser().jPlatformId;
        editor.putLong(userId, time);
        editor.commit();
        if(!nickname.isEmpty()){
            owner.showToast("您在" + ((GroupIndex) owner.boardList.get(owner.selectedPosition)).getBoardName() + "的新身份:" + nickname);
        }
        owner.openBoardSpeak();
    }

    @Override
    public final void onError(VolleyError error)
    {
        owner.showToast(error.toString());
    }
    @Override
    public final void onFailure(CommonResponse result)
    {
        owner.showToast(result.getMessage());

    }
}
