/*
 * Completes a coin exchange started by ExchangeDialogListener. On success it shows the server
 * message, lowers the section's local coin count by the exercise's cost and opens the exercise. A
 * network error or a server failure only shows a toast.
 */
package cn.com.obdarix.tx.activity.lesson;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.message.ExamExerciseInfo;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class ExchangeCallback implements RequestCallback {
    final ExamExerciseSection section;
    final ExamExerciseInfo info;
    
    ExchangeCallback(ExamExerciseSection section, ExamExerciseInfo info) {
        this.section = section;
        this.info = info;
    }
    
    @Override
    public final void onSuccess(CommonResponse result) {
        section.activity.showToast(result.getMessage());
        // Passing the negated cost deducts it: a cost of 50 lowers the local count by 50.
        section.coinManager.addCoins(-info.copperNum);
        section.openExercise(info);
    }

    @Override
    public final void onError(VolleyError error) {
        section.activity.showToast(error.getMessage());
    }

    @Override
    public final void onFailure(CommonResponse result) {
        section.activity.showToast(result.getMessage());
    }
}
