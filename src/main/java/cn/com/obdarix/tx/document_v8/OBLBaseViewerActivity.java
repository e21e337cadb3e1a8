/*
 * Opens the file named by the intent's data Uri through the subclass's createDocument and lists
 * its pages in a ListView. Each row renders its page as a bitmap at the screen width whenever the
 * row is shown. The document is opened in onCreate and recycled in onDestroy.
 */
package cn.com.obdarix.tx.document_v8;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.obdarix.tx.activity.OBLBaseActivity;
import cn.com.obdarix.tx.document.Document;

/**
 * Shows the document file in the intent's data (a file Uri) as a scrolling list of pages, each
 * drawn at the screen's width. Subclasses say how the file is read (createDocument()).
 */
public abstract class OBLBaseViewerActivity extends OBLBaseActivity {

	Document document;

	ListView pageList;

	protected abstract Document createDocument();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		pageList = new ListView(this);
		setTitleBarContentView(pageList);

		Uri uri = getIntent().getData();
		setActionBarTitle(uri.getLastPathSegment());
		// The document must be open before the adapter is set, because the adapter's getCount asks
		// it for the page count.
		document = createDocument();
		document.open(uri.getPath());
		pageList.setAdapter(new PageAdapter());
	}

	@Override
	protected void onDestroy() {
		document.recycle();
		super.onDestroy();
	}

	private final class PageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return document.getPageCount();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled row's ImageView; adjustViewBounds lets the row's height follow
			// the rendered page's aspect ratio.
			ImageView pageView = convertView == null ? new ImageView(OBLBaseViewerActivity.this)
					: (ImageView) convertView;
			pageView.setAdjustViewBounds(true);
			pageView.setImageBitmap(document.renderPage(position,
					getResources().getDisplayMetrics().widthPixels));
			return pageView;
		}
	}
}
