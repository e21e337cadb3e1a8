/*
 * Checks the path of one POST through RequestSender and Volley against a local JDK HTTP server
 * that echoes the request body and the token header inside a JSON answer with Code "200". The test
 * sets a current user so the sender has a token, and registers itself on the default EventBus so
 * onEvent records any String that is posted. send issues one request and pumps the main looper
 * until a callback fires. The first call must reach onSuccess with nothing posted on the bus; the
 * second must also post the answer cached from the first, tagged with the request type.
 */
package cn.com.obdarix.tx.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.utils.RequestType;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import de.greenrobot.event.EventBus;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A POST goes out through Volley with the sender's params and token; a 200 answer reaches onSuccess and is replayed from the cache on EventBus at the next call. */
@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {
    /**
     * Set only from EventBus deliveries; it stays null until the bus posts a String.
     */
    final AtomicReference<String> cached = new AtomicReference<String>();

    /**
     * greenrobot EventBus finds this handler by its onEvent name once the test is registered, and
     * calls it for each posted String.
     */
    public void onEvent(String data) {
        cached.set(data);
    }

    @Test
    public void answerReachesCallbackAndIsPostedFromCacheNextTime() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The answer's Data is the raw body, a space and the token header, e.g. body
            // "boardId=7&" and token "t1" give "boardId=7& t1".
            byte[] answer = ("{\"Code\":\"200\",\"Data\":\"" + body + " "
                    + exchange.getRequestHeaders().getFirst("token") + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(answer); }
        });
        server.start();
        OBBarUser user = new OBBarUser();
        user.jPlatformId = "u1";
        user.token = "t1";
        // The sender takes the token it sends from this user.
        OBMainApp.currentUser = user;
        EventBus.getDefault().register(this);
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/classmate/speak/getInterestBoardListV24.json";
            Map<String, String> params = new HashMap<String, String>();
            params.put("boardId", "7");

            assertEquals("boardId=7& t1", send(url, params));
            // No answer has been cached before the first call, so nothing is posted.
            assertNull(cached.get());

            send(url, params);
            // On the second call the whole cached answer from the first is posted, with
            // ".Get_Group_List" appended.
            assertEquals("{\"Code\":\"200\",\"Data\":\"boardId=7& t1\"}.Get_Group_List", cached.get());
        } finally {
            // Unregisters and stops the server even when an assertion fails, so later tests
            // receive no events.
            EventBus.getDefault().unregister(this);
            server.stop(0);
        }
    }

    private static String send(String url, Map<String, String> params) throws InterruptedException {
        final AtomicReference<String> data = new AtomicReference<String>();
        new RequestSender().execute(url, params, RequestType.Get_Group_List, 1, new RequestCallback() {
            public void onSuccess(CommonResponse result) { data.set(result.getData()); }
            public void onError(VolleyError error) { data.set("error " + error); }
            public void onFailure(CommonResponse response) { data.set("failure " + response.getCode()); }
        });
        // Volley delivers on the main looper, which Robolectric runs only when idled; polling 200
        // times at 50 ms allows about ten seconds, after which null is returned.
        for (int i = 0; i < 200 && data.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.get();
    }
}
