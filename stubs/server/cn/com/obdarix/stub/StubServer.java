// Server stand-in (test support, no part of the app): the app's HTTP/JSON server, see the class comment.
package cn.com.obdarix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's HTTP/JSON server: service.example:17000 (API and /files/ downloads),
 * api.example:16000 (avatar upload), app-server.example:80 (server.json) and app.example:80 (exercise pictures under /files/),
 * all on 127.0.0.1.
 * State lives in memory, loaded from stubs/server/seed.json (or -Dstub.seed=FILE) by start() and reset().
 * Test support only; no part of the app.
 */
public final class StubServer {
	public static final String FILES = "http://service.example:17000/files";
	private static final String HANDOVER = "cn.com.obdarix.stub.running";
	private static StubServer instance;

	private final List<HttpServer> servers = new ArrayList<>();
	private final Runnable stopper = this::stop;
	final Path files;
	final Api api = new Api(this);
	/** The whole state (seed.json after {F} expansion), changed by the requests. */
	JsonObject db;
	/** token -> user id */
	final Map<String, String> tokens = new ConcurrentHashMap<>();
	/** mobile -> last SMS code issued */
	final Map<String, String> sms = new ConcurrentHashMap<>();

	/** Starts the server once (later calls return the running instance). */
	public static synchronized StubServer start() {
		if (instance == null) {
			try {
				instance = new StubServer();
			} catch (IOException e) {
				throw new IllegalStateException("stub server did not start", e);
			}
		}
		return instance;
	}

	private StubServer() throws IOException {
		// A server started from another class loader (another Robolectric sandbox) gives up its ports first.
		Object old = System.getProperties().get(HANDOVER);
		if (old instanceof Runnable) ((Runnable) old).run();
		files = Files.createTempDirectory("stub-files");
		reset();
		FileMaker.make(files, db);
		for (int port : new int[] {17000, 16000, 80}) {
			try {
				HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
				s.createContext("/", this::serve);
				s.setExecutor(Executors.newCachedThreadPool(r -> {
					Thread t = new Thread(r, "stub-" + port);
					t.setDaemon(true);
					return t;
				}));
				s.start();
				servers.add(s);
			} catch (IOException e) {
				if (port != 80) {
					stop();
					throw e;
				}
				System.err.println("StubServer: port 80 not bound (" + e + "); server.json unavailable");
			}
		}
		System.getProperties().put(HANDOVER, stopper);
	}

	/** Stops listening; the next start() makes a fresh instance. */
	public synchronized void stop() {
		for (HttpServer s : servers) s.stop(0);
		servers.clear();
		System.getProperties().remove(HANDOVER, stopper);
		synchronized (StubServer.class) {
			if (instance == this) instance = null;
		}
	}

	/** Reloads the seed state (users, tokens, courses, posts, orders ...) and forgets SMS codes. */
	public synchronized void reset() {
		String text;
		try {
			text = new String(Files.readAllBytes(seedFile()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("seed not readable", e);
		}
		db = JsonParser.parseString(text.replace("{F}", FILES)).getAsJsonObject();
		tokens.clear();
		sms.clear();
		for (JsonElement u : db.getAsJsonArray("users")) {
			JsonObject o = u.getAsJsonObject();
			if (o.has("token")) tokens.put(o.get("token").getAsString(), o.get("id").getAsString());
		}
	}

	/** The current state, for tests that want to look at or arrange it. */
	public JsonObject state() {
		return db;
	}

	/** The last SMS code issued for this mobile number, or null. */
	public String smsCode(String mobile) {
		return sms.get(mobile);
	}

	private static Path seedFile() {
		List<Path> tries = new ArrayList<>();
		String prop = System.getProperty("stub.seed");
		if (prop != null) tries.add(Paths.get(prop));
		tries.add(Paths.get("stubs", "server", "seed.json"));
		try {
			Path p = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			for (int i = 0; i < 5 && p != null; i++, p = p.getParent()) tries.add(p.resolve("stubs/server/seed.json"));
		} catch (Exception ignored) {
			// no code source: only the paths above
		}
		for (Path p : tries) if (Files.isRegularFile(p)) return p;
		throw new IllegalStateException("seed.json not found in " + tries);
	}

	private void serve(HttpExchange ex) throws IOException {
		byte[] out;
		int half = 0;
		String type = "application/json;charset=UTF-8";
		int code = 200;
		try {
			Req r = new Req(ex);
			if (r.path.startsWith("/files/")) {
				File f = files.resolve(r.path.substring(7).replace("/", "")).toFile();
				if (f.isFile()) {
					out = Files.readAllBytes(f.toPath());
					String range = ex.getRequestHeaders().getFirst("Range");
					int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
					if (from > 0 && from < out.length) {
						out = java.util.Arrays.copyOfRange(out, from, out.length);
						code = 206;
					}
					half = out.length / 2;
					String n = f.getName();
					type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") ? "image/jpeg" : n.endsWith(".mp4") ? "video/mp4"
							: n.endsWith(".zip") ? "application/zip" : n.endsWith(".apk") ? "application/vnd.android.package-archive"
							: "application/octet-stream";
				} else {
					out = "not found".getBytes(StandardCharsets.UTF_8);
					code = 404;
				}
			} else {
				JsonElement res;
				synchronized (this) {
					res = api.handle(r);
				}
				out = res.toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			e.printStackTrace();
			JsonObject err = new JsonObject();
			err.addProperty("isSuccess", false);
			err.addProperty("Code", "500");
			err.addProperty("Message", "服务器错误: " + e);
			out = err.toString().getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out, 0, half);
			os.flush();
			synchronized (this) { // a test holding the server stops a file download half-way
				os.write(out, half, out.length - half);
			}
		}
	}

	/** A request: path, every parameter (query, form or multipart text part) and the uploaded files. */
	static final class Req {
		final String path;
		final Map<String, String> p = new LinkedHashMap<>();
		final Map<String, byte[]> files = new LinkedHashMap<>();
		final Map<String, String> fileNames = new LinkedHashMap<>();
		final HttpExchange ex;

		Req(HttpExchange ex) throws IOException {
			this.ex = ex;
			path = ex.getRequestURI().getPath();
			form(ex.getRequestURI().getRawQuery());
			byte[] body;
			try (InputStream in = ex.getRequestBody()) {
				body = readAll(in);
			}
			String ct = ex.getRequestHeaders().getFirst("Content-Type");
			if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
				multipart(body, ct);
			} else if (body.length > 0) {
				form(new String(body, StandardCharsets.UTF_8));
			}
		}

		String get(String k) {
			String v = p.get(k);
			return v == null ? "" : v.trim();
		}

		String header(String k) {
			String v = ex.getRequestHeaders().getFirst(k);
			return v == null ? "" : v.trim();
		}

		private void form(String s) {
			if (s == null || s.isEmpty()) return;
			for (String kv : s.split("&")) {
				int i = kv.indexOf('=');
				String k = i < 0 ? kv : kv.substring(0, i);
				String v = i < 0 ? "" : kv.substring(i + 1);
				try {
					p.put(URLDecoder.decode(k, "UTF-8").trim(), URLDecoder.decode(v, "UTF-8"));
				} catch (IllegalArgumentException | IOException e) {
					p.put(k.trim(), v);
				}
			}
		}

		private void multipart(byte[] body, String ct) {
			int b = ct.indexOf("boundary=");
			if (b < 0) return;
			String boundary = ct.substring(b + 9).split(";")[0].replace("\"", "").trim();
			byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
			int pos = indexOf(body, sep, 0);
			while (pos >= 0) {
				int start = pos + sep.length;
				if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
				start += 2; // CRLF
				int next = indexOf(body, sep, start);
				if (next < 0) break;
				int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				if (headEnd < 0 || headEnd > next) break;
				String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
				int dataStart = headEnd + 4, dataEnd = Math.max(dataStart, next - 2);
				byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
				String name = attr(head, "name"), file = attr(head, "filename");
				if (name != null) {
					if (file != null) {
						files.put(name, data);
						fileNames.put(name, file);
					} else {
						p.put(name, new String(data, StandardCharsets.UTF_8));
					}
				}
				pos = next;
			}
		}

		private static String attr(String head, String key) {
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
			return m.find() ? m.group(1) : null;
		}

		private static int indexOf(byte[] a, byte[] t, int from) {
			outer:
			for (int i = Math.max(0, from); i <= a.length - t.length; i++) {
				for (int j = 0; j < t.length; j++) if (a[i + j] != t[j]) continue outer;
				return i;
			}
			return -1;
		}

		private static byte[] readAll(InputStream in) throws IOException {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
			return bo.toByteArray();
		}
	}

	/** Start command: java -Djdk.net.hosts.file=stubs/hosts -cp ... cn.com.obdarix.stub.StubServer (run in /work/main). */
	public static void main(String[] args) throws Exception {
		start();
		System.out.println("StubServer listening on 127.0.0.1:17000, :16000, :80; files in " + instance.files);
		Thread.currentThread().join();
	}
}
