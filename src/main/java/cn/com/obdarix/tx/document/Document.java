package cn.com.obdarix.tx.document;

import android.graphics.Bitmap;

/**
 * A document shown page by page by OBLBaseViewerActivity, which gets it from createDocument().
 */
public abstract class Document {

	public abstract void open(String path);

	public abstract int getPageCount();

	/**
	 * The page drawn at the given width in pixels, keeping the page's proportions.
	 */
	public abstract Bitmap renderPage(int index, int width);

	public abstract void recycle();
}
