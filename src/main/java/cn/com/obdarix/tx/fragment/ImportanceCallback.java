/*
 * Receives the response to the important-items request. On success the body is parsed into
 * importance data and handed to the lesson fragment to render. Network errors and failed responses
 * are only logged, so nothing is rendered for them.
 */
package cn.com.obdarix.tx.fragment;

import android.util.Log;

import com.android.volley.VolleyError;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.netbean.ImportanceData;
import cn.com.obdarix.tx.http.RequestCallback;

final class ImportanceCallback implements RequestCallback {
  final LessonFragment fragment;

  ImportanceCallback(LessonFragment fragment) {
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
    ImportanceData importanceData = (ImportanceData) response.parse(ImportanceData.class);
    this.fragment.renderImportantList(importanceData);
  }
}
