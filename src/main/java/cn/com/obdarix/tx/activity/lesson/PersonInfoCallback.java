/*
 * Fills ExamExerciseSection.personInfo from the profile request its constructor sends. A network
 * error or server failure is only logged, so personInfo stays null and the section keeps checking
 * balances against its local CoinBalance.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.netbean.UserInfoData;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class PersonInfoCallback implements RequestCallback {
    final ExamExerciseSection section;
    
    PersonInfoCallback(ExamExerciseSection section) {
        this.section = section;
    }
    
    @Override
    public final void onSuccess(CommonResponse response) {
        UserInfoData data = new UserInfoData(response.getData());
        section.personInfo = data.getUser();
    }

    @Override
    public final void onError(VolleyError error) {
        Log.i("debbug", "VolleyError=" + error.getMessage());
    }

    @Override
    public final void onFailure(CommonResponse response) {
        Log.i("debbug", "response=" + response.toString());
    }
}
