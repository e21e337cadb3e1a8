/*
 * Posts the current advert id and user id to the server's prize count endpoint on a background
 * thread started by the WeChat share click listeners. When the response's Data.isOK is not 1, it
 * posts a toast to the main thread. Failures are only printed, and the click that started the
 * thread does not wait for the result.
 */
package cn.com.obdarix.tx.wxapi;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;

import org.apache.http.HttpEntity;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import cn.com.obdarix.tx.R;

final class PrizeCountRequest implements Runnable {
    final WXEntryActivity activity;

    PrizeCountRequest(WXEntryActivity wXEntryActivity) {
        this.activity = wXEntryActivity;
    }

    @Override
    public final void run() {
        HttpClient client = new DefaultHttpClient();
        HttpPost request = new HttpPost(this.activity.getString(R.string.learningbar_sdk_http_url) + "/rotate/prize/count.json");
        // OBMainApp.currentUser must already be set, because this read happens before the try
        // block and its finally.
        request.setHeader("token", OBMainApp.currentUser.token);
        client.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
        MultipartEntity multipartEntity = new MultipartEntity();
        try {
            multipartEntity.addPart("advertId", new StringBody(this.activity.advertisementId));
            multipartEntity.addPart("userId", new StringBody(OBMainApp.currentUser.jPlatformId));
            request.setEntity(multipartEntity);
            HttpEntity entity = client.execute(request).getEntity();
            if (entity != null) {
                String result = EntityUtils.toString(entity, "utf-8");
                try {
                    // The value is cast to Integer, so {"Data":{"isOK":1}} shows nothing and
                    // {"Data":{"isOK":0}} shows the toast. A non-integer value throws and lands in
                    // the catch below without a toast.
                    if (((Integer) new JSONObject(result).getJSONObject("Data").get("isOK")).intValue() != 1) {
                        // The Toast is shown through the main thread's Looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity.getApplicationContext(), "\u60a8\u62bd\u5956\u6b21\u6570\u5df2\u8fbe\u4e0a\u9650", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (Exception json) {
                    json.printStackTrace();
                }
            }
            if (entity != null) {
                // Consuming the entity releases the response stream before the connection manager
                // is shut down.
                entity.consumeContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after success and after any caught exception, so the client's connections are
            // released on both paths.
            client.getConnectionManager().shutdown();
        }
    }
}
