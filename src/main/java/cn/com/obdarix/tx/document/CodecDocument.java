/*
 * Adapts the codec object to the Document API by forwarding each of the four calls unchanged, with
 * no checks or state of its own.
 */
package cn.com.obdarix.tx.document;

import android.graphics.Bitmap;

/**
 * A Document read and drawn by the pdfdroid codec (VuDroid's PdfContext).
 */
public class CodecDocument extends Document {
	private final org.vudroid.pdfdroid.codec.a_2 codec;

	public CodecDocument(org.vudroid.pdfdroid.codec.a_2 codec) {
		this.codec = codec;
	}

	@Override
	public void open(String path) {
		codec.openDocument(path);
	}

	@Override
	public int getPageCount() {
		return codec.getPageCount();
	}

	@Override
	public Bitmap renderPage(int index, int width) {
		// Index and width go to the codec as given; any range rules are the codec's.
		return codec.renderPage(index, width);
	}

	@Override
	public void recycle() {
		codec.recycle();
	}
}
