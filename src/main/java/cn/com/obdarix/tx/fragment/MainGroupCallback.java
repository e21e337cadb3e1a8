/*
 * Handles the main group response. A successful response is parsed into main group data and passed
 * to the lesson fragment for rendering. Network errors and failed responses are only logged under
 * the "debbug" tag.
 */
package cn.com.obdarix.tx.fragment;

import android.util.Log;

import com.android.volley.VolleyError;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.netbean.MainGroupData;
import cn.com.obdarix.tx.http.RequestCallback;

final class MainGroupCallback implements RequestCallback {
  final LessonFragment fragment;

  MainGroupCallback(LessonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(VolleyError error) {
    Log.i("debbug", "VolleyError=" + error.getMessage());
  }

  @Override
  public void onFailure(CommonResponse response) {
    Log.i("debbug", "response=" + response.toString());
  }

  @Override
  public void onSuccess(CommonResponse response) {
    MainGroupData mainGroupData = (MainGroupData) response.parse(MainGroupData.class);
    this.fragment.renderGroupData(mainGroupData);
  }
}
