/*
 * Gives the shared viewer activity a CodecDocument that wraps a new org.vudroid.pdfdroid.codec.a_2
 * instance.
 */
package cn.com.obdarix.tx.activity.main;

import cn.com.obdarix.tx.document.CodecDocument;
import cn.com.obdarix.tx.document.Document;
import cn.com.obdarix.tx.document_v8.OBLBaseViewerActivity;

public class OBLPdfViewerActivity extends OBLBaseViewerActivity
{
	@Override
	protected final Document createDocument()
	{
		return new CodecDocument(new org.vudroid.pdfdroid.codec.a_2());
	}
}
