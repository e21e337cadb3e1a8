/*
 * Posts the browser activity's advert id and the current user's platform id as multipart fields,
 * with the user's token as a header, to the prize count path under the learningbar_sdk_http_url
 * base. The request blocks the calling thread until the call completes. An empty body shows a
 * short toast, and a non-empty one is passed to JSONObject with any parse error printed. The
 * client's connection manager is shut down in every case.
 */
package cn.com.obdarix.tx.activity;

import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import cn.com.obdarix.tx.R;

final class PrizeCountUploadTask implements Runnable {
    final TXAdvBrowserActivity activity;
    
	public PrizeCountUploadTask(TXAdvBrowserActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void run() {
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter("http.protocol.version",
		HttpVersion.HTTP_1_1); // 对HttpClient设定参数
		HttpPost httpPost = new HttpPost(activity.getString(R.string.learningbar_sdk_http_url) + "/rotate/prize/count.json");
		MultipartEntity multipartEntity = new MultipartEntity();
		try {
			multipartEntity.addPart("advertId", new StringBody(
			activity.advInfo.jAdvId));
			multipartEntity.addPart("userId", new StringBody(
			OBMainApp.currentUser.jPlatformId));
			httpPost.setEntity(multipartEntity);
			httpPost.setHeader("token", OBMainApp.currentUser.token);
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity re = response.getEntity();
			if (re != null) {
				String body = EntityUtils.toString(re, "utf-8");
				System.out.println(body);
				if ("".equals(body)) {
					Toast.makeText(
					this.activity.getApplicationContext(), "返回成功",
					Toast.LENGTH_SHORT).show();
				} else {
					String jsonString = body;
					try {
						new JSONObject(jsonString);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			if (re != null) {
				// consumeContent releases what remains of the entity's stream before the
				// connection manager is shut down.
				re.consumeContent();
			}
		} catch (Exception e) {
			// Any failure, from building the parts to sending the request or reading the body, is
			// printed and not rethrown.
			e.printStackTrace();
		} finally {
			// 关闭连接
			httpClient.getConnectionManager().shutdown();
		}
		}

}
