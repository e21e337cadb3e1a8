/*
 * Fills MyExamActiviity's share group list from a server reply and rebuilds its share popup from
 * that list; an error or failure only shows a toast and leaves both the list and the popup as they
 * were.
 */
package cn.com.obdarix.tx.activity.more;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.group.ShareGroupBean;
import cn.com.obdarix.tx.http.RequestCallback;
import cn.com.obdarix.tx.views.SharePopup;

import java.util.ArrayList;

final class MyExamListener implements RequestCallback {
    final MyExamActiviity activity;

    MyExamListener(MyExamActiviity activity) {
      this.activity = activity;
    }

    @Override
    public final void onSuccess(CommonResponse response)
    {
      // Clearing first makes a repeated reply replace the groups instead of appending duplicates.
      this.activity.shareGroups.clear();
      this.activity.shareGroups.addAll((ArrayList<ShareGroupBean>) response.parse(ShareGroupBean.class, true));
      this.activity.sharePopupView = new SharePopup(this.activity, this.activity.shareGroups, this.activity.itemClickListener);
    }

    @Override
    public final void onError(com.android.volley.VolleyError error)
    {
      this.activity.showToast(String.valueOf(error));
    }

    @Override
    public final void onFailure(CommonResponse response)
    {
      this.activity.showToast(response.getMessage());
    }
  }
