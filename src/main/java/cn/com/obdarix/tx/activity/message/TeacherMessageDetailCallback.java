/*
 * Callback for TXTeacherMessageDetailActivity's detail request: success parses a
 * TXTeacherMessageDeatilBean and shows it, a failure response shows its message and closes the
 * screen, and a network error is only logged.
 */
package cn.com.obdarix.tx.activity.message;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.TXTeacherMessageDeatilBean;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class TeacherMessageDetailCallback
  implements RequestCallback
{
  final TXTeacherMessageDetailActivity activity;

  TeacherMessageDetailCallback(TXTeacherMessageDetailActivity activity)
  {
    this.activity = activity;
  }

  public final void onError(VolleyError error)
  {
    Log.i("debbug", "VolleyError=" + error.getMessage());
  }

  public final void onSuccess(CommonResponse response)
  {
    TXTeacherMessageDeatilBean msg = (TXTeacherMessageDeatilBean)response.parse(TXTeacherMessageDeatilBean.class);
    this.activity.showDetail(msg);
  }

  public final void onFailure(CommonResponse msg)
  {
    this.activity.showToast(msg.getMessage());
    Log.i("debbug", "response=" + msg.getMessage());
    // Finishing after the toast returns the user to the previous screen instead of an empty detail
    // view; onError does not finish, so the activity stays open.
    this.activity.finish();
  }
}
