/*
 * Request callback for ScoresMsgActivity: on success it parses the response data as a list of
 * ItemScore and hands it to showScores; error and failure responses are ignored.
 */
package cn.com.obdarix.tx.activity.message;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.message.ItemScore;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

import java.util.List;

final class ScoresResponseCallback
  implements RequestCallback
{
  final ScoresMsgActivity activity;

  ScoresResponseCallback(ScoresMsgActivity activity)
  {
    this.activity = activity;
  }

  public final void onError(VolleyError error)
  {
  }

  public final void onSuccess(CommonResponse response)
  {
    // The data is logged before parsing, so the raw payload appears in the log even if parsing
    // fails.
    Log.i("onion", "result" + response.Data);
    List infoItems = (List)response.parse(ItemScore.class, true);
    this.activity.showScores(infoItems);
  }

  public final void onFailure(CommonResponse msg)
  {
  }
}
