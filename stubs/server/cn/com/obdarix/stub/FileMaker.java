// Server stand-in (test support, no part of the app): the files StubServer serves for downloads.
package cn.com.obdarix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/** Makes the files the stand-in serves under /files/: images, a video, a PPT zip, a document, the English B question DB, an APK. */
final class FileMaker {
	private FileMaker() {
	}

	static void make(Path dir, JsonObject db) throws IOException {
		String[] names = {"face", "lesson", "board", "medal", "signed", "unsigned", "day"};
		Color[] colors = {Color.ORANGE, Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED, Color.LIGHT_GRAY, Color.CYAN};
		for (int i = 0; i < names.length; i++) Files.write(dir.resolve(names[i] + ".png"), image(colors[i], "png"));
		Files.write(dir.resolve("video.mp4"), mp4());
		Files.write(dir.resolve("slides.zip"), zip(new String[] {"1.jpg", "2.jpg", "3.jpg"},
				new byte[][] {image(Color.WHITE, "jpg"), image(Color.PINK, "jpg"), image(Color.GRAY, "jpg")}));
		Files.write(dir.resolve("notes.doc"), "Unit 1 notes\n".getBytes(StandardCharsets.UTF_8));
		// The APK written here is a plain zip holding a text manifest and an empty classes.dex,
		// unlike a real Android package, whose manifest is compiled binary XML and which is
		// signed; it can be downloaded and opened as a zip, but it is not a package Android could
		// install.
		Files.write(dir.resolve("tx.apk"), zip(new String[] {"AndroidManifest.xml", "classes.dex"},
				new byte[][] {"<manifest package=\"cn.com.obdarix.tx\"/>".getBytes(StandardCharsets.UTF_8), new byte[0]}));
		List<Object[]> rows = new ArrayList<>();
		String[] cols = {"id", "goodsId", "typeId", "parentId", "content", "answers", "skill", "analysis", "score", "isSubjective", "hasChild"};
		for (JsonElement e : db.getAsJsonArray("engbQuestions")) {
			JsonObject q = e.getAsJsonObject();
			Object[] row = new Object[cols.length];
			for (int i = 0; i < cols.length; i++) {
				JsonElement v = q.get(cols[i]);
				row[i] = v == null ? null : v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsLong() : v.getAsString();
			}
			rows.add(row);
		}
		Files.write(dir.resolve("QType_2_1.db"), sqlite("tk_pquestion", "CREATE TABLE tk_pquestion(id INTEGER, goodsId INTEGER, "
				+ "typeId INTEGER, parentId INTEGER, content TEXT, answers TEXT, skill TEXT, analysis TEXT, score INTEGER, "
				+ "isSubjective INTEGER, hasChild INTEGER)", rows));
	}

	static byte[] image(Color c, String format) throws IOException {
		BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, c.getRGB());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, format, out);
		return out.toByteArray();
	}

	/** An ISO media file head (ftyp, free, mdat): enough for a download and a file type check. */
	private static byte[] mp4() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		box(out, "ftyp", "isom\0\0\2\0isommp41".getBytes(StandardCharsets.ISO_8859_1));
		box(out, "free", new byte[8]);
		box(out, "mdat", new byte[2048]);
		return out.toByteArray();
	}

	private static void box(ByteArrayOutputStream out, String type, byte[] data) {
		int n = data.length + 8;
		out.write(n >>> 24);
		out.write(n >>> 16);
		out.write(n >>> 8);
		out.write(n);
		out.write(type.getBytes(StandardCharsets.ISO_8859_1), 0, 4);
		out.write(data, 0, data.length);
	}

	private static byte[] zip(String[] names, byte[][] data) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(out)) {
			for (int i = 0; i < names.length; i++) {
				z.putNextEntry(new ZipEntry(names[i]));
				z.write(data[i]);
				z.closeEntry();
			}
		}
		return out.toByteArray();
	}

	/** A two-page SQLite 3 file: page 1 holds sqlite_master, page 2 the table's rows (must fit one page). */
	static byte[] sqlite(String table, String sql, List<Object[]> rows) {
		int ps = 4096;
		byte[] f = new byte[ps * 2];
		System.arraycopy("SQLite format 3\0".getBytes(StandardCharsets.ISO_8859_1), 0, f, 0, 16);
		f[16] = 0x10;
		f[18] = 1;
		f[19] = 1;
		f[21] = 64;
		f[22] = 32;
		f[23] = 32;
		putInt(f, 24, 1); // change counter
		putInt(f, 28, 2); // pages
		putInt(f, 40, 1); // schema cookie
		putInt(f, 44, 4); // schema format
		putInt(f, 56, 1); // UTF-8
		putInt(f, 92, 1);
		putInt(f, 96, 3037002);
		List<byte[]> master = new ArrayList<>();
		master.add(cell(1, record(new Object[] {"table", table, table, 2L, sql})));
		leaf(f, 0, 100, master, ps);
		List<byte[]> cells = new ArrayList<>();
		long rowid = 1;
		for (Object[] r : rows) cells.add(cell(rowid++, record(r)));
		leaf(f, ps, 0, cells, ps);
		return f;
	}

	private static void leaf(byte[] f, int page, int hdr, List<byte[]> cells, int ps) {
		int h = page + hdr, ptr = h + 8, end = page + ps;
		f[h] = 0x0D;
		for (byte[] c : cells) {
			end -= c.length;
			if (end < ptr + 2) throw new IllegalStateException("rows do not fit one page");
			System.arraycopy(c, 0, f, end, c.length);
			putShort(f, ptr, end - page);
			ptr += 2;
		}
		putShort(f, h + 3, cells.size());
		putShort(f, h + 5, end - page);
	}

	private static byte[] cell(long rowid, byte[] rec) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		varint(out, rec.length);
		varint(out, rowid);
		out.write(rec, 0, rec.length);
		return out.toByteArray();
	}

	private static byte[] record(Object[] vals) {
		ByteArrayOutputStream head = new ByteArrayOutputStream(), body = new ByteArrayOutputStream();
		for (Object v : vals) {
			if (v == null) {
				varint(head, 0);
			} else if (v instanceof String) {
				byte[] b = ((String) v).getBytes(StandardCharsets.UTF_8);
				varint(head, 2L * b.length + 13);
				body.write(b, 0, b.length);
			} else {
				long n = ((Number) v).longValue();
				if (n == 0 || n == 1) {
					varint(head, 8 + n);
				} else if (n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE) {
					varint(head, 4);
					for (int s = 24; s >= 0; s -= 8) body.write((int) (n >>> s));
				} else {
					varint(head, 6);
					for (int s = 56; s >= 0; s -= 8) body.write((int) (n >>> s));
				}
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int hl = head.size() + 1;
		if (hl > 127) hl++;
		varint(out, hl);
		out.write(head.toByteArray(), 0, head.size());
		out.write(body.toByteArray(), 0, body.size());
		return out.toByteArray();
	}

	private static void varint(ByteArrayOutputStream out, long v) {
		int n = 1;
		while (n < 8 && (v >>> (7 * n)) != 0) n++;
		for (int i = n - 1; i > 0; i--) out.write((int) (((v >>> (7 * i)) & 0x7f) | 0x80));
		out.write((int) (v & 0x7f));
	}

	private static void putShort(byte[] f, int at, int v) {
		f[at] = (byte) (v >>> 8);
		f[at + 1] = (byte) v;
	}

	private static void putInt(byte[] f, int at, int v) {
		putShort(f, at, v >>> 16);
		putShort(f, at + 2, v);
	}
}
