/*
 * Posts a set of named multipart parts to a URL on whatever thread runs it, and reports back
 * through an optional Handler. run adds every part to the body and sets the token, device and app
 * version headers. It then sends a message with what 1997 holding the response as a JSONObject, or
 * an empty message 3997 if anything throws. The Handler is set before the thread starts, as
 * CommentHelper.publishSpeak does.
 */
package cn.com.obdarix.tx.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.com.obdarix.tx.OBMainApp;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 多段请求
 * @ClassName MultipartUploader
 *
 */
public final class MultipartUploader implements Runnable
{

    public void run()
    {
        HttpEntity httpentity;
        HttpPost httppost;
        HttpClient httpclient = new DefaultHttpClient();
        httpclient.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
        httppost = new HttpPost(url);

        MultipartEntity multipartEntity = new MultipartEntity();
        // HashMap iteration order decides the order of the parts in the body.
        for (Map.Entry<String, ContentBody> entry1 : parts.entrySet())
           multipartEntity.addPart(entry1.getKey(), entry1.getValue());

        try
        {
            httppost.setEntity(multipartEntity);
            // The current user must be set, since its token is read here.
            httppost.setHeader("token", OBMainApp.currentUser.token);
            httppost.setHeader("device", "android");
            // packageInfo is loaded if it is missing, before versionName is read.
            if (OBMainApp.packageInfo == null)
                OBMainApp.getInstance().loadPackageInfo();
            httppost.setHeader("version", OBMainApp.packageInfo.versionName);
            HttpResponse response = httpclient.execute(httppost);
            httpentity = response.getEntity();
            Log.i("onion", "status" + String.valueOf(response.getStatusLine()));
            // With no entity, nothing is sent to the handler, neither 1997 nor 3997.
            if(httpentity != null){
            String s = EntityUtils.toString(httpentity, "utf-8");
            Log.i("onion", "json" + s);
            if(handler != null){
                Message message = Message.obtain();
                // A body that is not a JSON object throws here and ends in the 3997 path instead.
                message.obj = new JSONObject(s);
                message.what = 1997;
                handler.sendMessage(message);
            }
            }
            if(httpentity != null){
            httpentity.consumeContent();
            }
        }
        catch(Exception e1){
            e1.printStackTrace();
            if(handler != null){
            handler.sendEmptyMessage(3997);
            }
        }
        finally
        {
            // Runs whether the request worked or not, releasing the connections of the client made
            // for this run.
            httpclient.getConnectionManager().shutdown();
        }
    }

    public final void setHandler(Handler handler1)
    {
        handler = handler1;
    }

    HashMap<String,ContentBody> parts;
    Handler handler;
    String url;

    /**
     * Uses the fixed default upload URL.
     */
    public MultipartUploader(HashMap<String,ContentBody> hashmap)
    {
        url = "http://api.example:16000/classmate/file/picture/createFace.json";
        parts = hashmap;
    }

    /**
     * The second argument replaces the default URL assigned just before it.
     */
    public MultipartUploader(HashMap<String,ContentBody> hashmap, String s)
    {
        url = "http://api.example:16000/classmate/file/picture/createFace.json";
        parts = hashmap;
        url = s;
    }
}
