/*
 * Receives the item list for MyPEListActivity: on success it appends the parsed items to peList,
 * refreshes the adapter and shows the no-data text only when the whole list is empty; on an error
 * or failure it shows a toast. The loading progress is cancelled first on every path.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.exam.MyPEInfo;
import cn.com.obdarix.tx.http.RequestCallback;

import java.util.List;

final class MyPEListListener implements RequestCallback {
    final MyPEListActivity activity;

    MyPEListListener(MyPEListActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onSuccess(CommonResponse response)
    {
      this.activity.cancelLoadingProgress();
      // Items are appended rather than replacing earlier ones, so a second reply adds to the list.
      this.activity.peList.addAll((List<MyPEInfo>) response.parse(MyPEInfo.class, true));
      this.activity.peAdapter.notifyDataSetChanged();
      if (this.activity.peList.isEmpty())
        this.activity.findViewById(R.id.nodata_txt).setVisibility(View.VISIBLE);
      else
        this.activity.findViewById(R.id.nodata_txt).setVisibility(View.GONE);
    }

    @Override
    public final void onError(com.android.volley.VolleyError error)
    {
      this.activity.cancelLoadingProgress();
      this.activity.showToast(String.valueOf(error));
    }

    @Override
    public final void onFailure(CommonResponse response)
    {
      this.activity.cancelLoadingProgress();
      this.activity.showToast(response.getMessage());
    }
  }
