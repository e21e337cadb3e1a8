/*
 * Request callback for the board info call; each of its outcomes first cancels the loading
 * progress.
 */
package cn.com.obdarix.tx.activity.group;

import com.android.volley.VolleyError;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.group.BroadInfo;
import cn.com.obdarix.tx.http.RequestCallback;

final class SpeakListResponseListener
  implements RequestCallback
{
  final OBLSpeakListActivity activity;

  SpeakListResponseListener(OBLSpeakListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onError(VolleyError error)
  {
    // Errors and failures only show their message and change nothing else.
    this.activity.cancelLoadingProgress();
    this.activity.showToast(error.getMessage());
  }

  @Override
  public final void onFailure(CommonResponse response)
  {
    this.activity.cancelLoadingProgress();
    this.activity.showToast(response.getMessage());
  }

  @Override
  public final void onSuccess(CommonResponse response)
  {
    this.activity.cancelLoadingProgress();
    // The response is parsed as BroadInfo and shown on the activity, and only then is the activity
    // marked as reloaded.
    BroadInfo broadInfo = (BroadInfo)response.parse(BroadInfo.class);
    OBLSpeakListActivity.showBoardInfo(this.activity, broadInfo);
    OBLSpeakListActivity.markReloaded(this.activity);
  }
}
