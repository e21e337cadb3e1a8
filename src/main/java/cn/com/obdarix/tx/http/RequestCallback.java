package cn.com.obdarix.tx.http;

import cn.com.obdarix.tx.bean.CommonResponse;

import com.android.volley.VolleyError;

/**
 * Http请求回调接口
 *
 */
public interface RequestCallback {
    /**
     * 正确返回数据，code = 200
     *
     * @param result
     */
    public void onSuccess(CommonResponse result);

    /**
     * 网络或数据交换错误
     *
     * @param error
     */
    public void onError(VolleyError error);

    /**
     *
     * 业务错误，code != 200
     * @param response
     */
    public void onFailure(CommonResponse response);
}
