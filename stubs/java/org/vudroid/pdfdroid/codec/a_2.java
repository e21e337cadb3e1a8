/*
 * Stand-in for VuDroid's PdfContext (org.vudroid.pdfdroid.codec.PdfContext, ProGuard name a_2),
 * the native MuPDF renderer that no package registry serves. It reads no PDF: an opened document
 * has 0 pages, and a page renders as a blank white bitmap with the proportions of an A4 page.
 */
package org.vudroid.pdfdroid.codec;

import android.graphics.Bitmap;
import android.graphics.Color;

public class a_2 {
	/** A4 in points. */
	public static final int PAGE_WIDTH = 595;
	public static final int PAGE_HEIGHT = 842;

	private String fileName;

	public void openDocument(String fileName) {
		this.fileName = fileName;
	}

	public int getPageCount() {
		return 0;
	}

	public Bitmap renderPage(int index, int width) {
		Bitmap bitmap = Bitmap.createBitmap(width, width * PAGE_HEIGHT / PAGE_WIDTH, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		return bitmap;
	}

	public void recycle() {
		fileName = null;
	}
}
