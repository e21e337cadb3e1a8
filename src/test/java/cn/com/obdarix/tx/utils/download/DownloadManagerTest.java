package cn.com.obdarix.tx.utils.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.bean.OBBarUser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A queued task fetches the rest of a partial file over HTTP (Range) and its row ends FINISHED. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

	@Test
	public void addedTaskResumesPartialFileAndIsRecordedFinished() throws Exception {
		final byte[] body = new byte[300000];
		final String[] asked = new String[1];
		for (int i = 0; i < body.length; i++) {
			body[i] = (byte) i;
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/v.mp4", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String range = asked[0] = exchange.getRequestHeaders().getFirst("Range");
				int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
				exchange.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
				exchange.getResponseBody().write(body, from, body.length - from);
				exchange.close();
			}
		});
		server.start();
		OBMainApp.currentUser = new OBBarUser();
		OBMainApp.currentUser.jPlatformId = "7";
		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download");
		dir.mkdirs();
		FileOutputStream part = new FileOutputStream(new File(dir, "v.mp4"));
		part.write(body, 0, 1000);
		part.close();

		DownloadTask task = new DownloadTask("http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4",
				dir.getPath(), "v.mp4", "Unit 1", "", "11", "video", "c1", "Course");
		DownloadManager.getInstance().addTask(task);
		for (int i = 0; i < 500 && task.getState() != DownloadState.FINISHED; i++) {
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		server.stop(0);

		assertArrayEquals(body, Files.readAllBytes(new File(dir, "v.mp4").toPath()));
		List<DownloadTask> rows = DownloadManager.getFinishedFilesOfCourse("c1");
		assertEquals(Arrays.asList("bytes=1000-", "v.mp4", 300000L), Arrays.asList(asked[0], rows.get(0).getFileName(), rows.get(0).getDownloadedSize()));
	}
}
