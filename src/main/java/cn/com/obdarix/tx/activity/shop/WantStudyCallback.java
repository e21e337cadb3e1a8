/*
 * Reports the want-to-learn request back through the click listener's activity. Success shows a
 * toast and adds one to the count text, while failure and error only show a message.
 */
package cn.com.obdarix.tx.activity.shop;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

/**
 * 想学按钮事件回调
 */
final class WantStudyCallback implements RequestCallback {
    final WantStudyClickListener clickListener;

    /**
     * 构造方法
     */
    WantStudyCallback(WantStudyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onSuccess(CommonResponse response) {
        clickListener.activity.showToast("已标记为想学");
        // Integer.parseInt needs the label to hold a plain integer, so "12" becomes "13"; empty or
        // other text throws.
        clickListener.activity.wantNumText.setText(""
                + (Integer.parseInt(clickListener.activity.wantNumText.getText().toString()) + 1));
    }

    @Override
    public final void onFailure(CommonResponse response) {
        clickListener.activity.showToast(response.getMessage());
    }

    @Override
    public final void onError(VolleyError error) {
        clickListener.activity.showToast(error + "");
    }
}
