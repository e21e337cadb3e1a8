package cn.com.obdarix.tx.activity.group;

import com.android.volley.VolleyError;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.group.BroadInfo;
import cn.com.obdarix.tx.http.RequestCallback;

final class SpeakListResponseListener
  implements RequestCallback
{
  final OBLSpeakListActivity activity;

  SpeakListResponseListener(OBLSpeakListActivity paramOBLSpeakListActivity)
  {
    this.activity = paramOBLSpeakListActivity;
  }

  @Override
  public final void onError(VolleyError paramVolleyError)
  {
    // Every outcome (error, failure or success) dismisses the loading progress first, so it never
    // stays up after a reply.
    this.activity.cancelLoadingProgress();
    this.activity.showToast(paramVolleyError.getMessage());
  }

  @Override
  public final void onFailure(CommonResponse paramCommonResponse)
  {
    this.activity.cancelLoadingProgress();
    this.activity.showToast(paramCommonResponse.getMessage());
  }

  @Override
  public final void onSuccess(CommonResponse paramCommonResponse)
  {
    this.activity.cancelLoadingProgress();
    // The parsed board info is applied before the follow-up step runs.
    BroadInfo localBroadInfo = (BroadInfo)paramCommonResponse.parse(BroadInfo.class);
    OBLSpeakListActivity.showBoardInfo(this.activity, localBroadInfo);
    OBLSpeakListActivity.markReloaded(this.activity);
  }
}
