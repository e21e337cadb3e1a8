/*
 * Full-screen pager that shows the files of a directory, passed as the "directory" extra, one per
 * page as decoded bitmaps. onCreate checks the directory, keeps the files that pptFilter accepts,
 * sorts them with fileOrder and hands the list to MyAdapter, which builds a ViewFragmet for each
 * page from its path, its position and the total. Changing the page updates the "n/total" page
 * text. The PptPageHandler reaches the fragments through a static field.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TxShowPPTViewer extends FragmentActivity implements
		ViewPager.OnPageChangeListener {

	static final String TAG = TxShowPPTViewer.class.getSimpleName();

	private Handler handler = new PptPageHandler(this);

	private ImageButton backButton;
	private TextView titleText;
	private ViewPager viewPager;
	private MyAdapter adapter;
	private List<File> files;
	private String directoryPath;
	private String pptName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.tx_more_ppt_view);
		Intent intent = getIntent();
		directoryPath = intent.getStringExtra("directory");
		pptName = intent.getStringExtra("pptname");
		// A null or empty directory, or a path that is missing or not a folder, finishes the
		// activity before any view is bound; the toast uses the application context, so it still
		// shows after the activity closes.
		if (directoryPath == null || directoryPath.equals("")) {
			this.finish();
			Toast.makeText(getApplicationContext(), "当前ppt不存在或者路径不正确",
					Toast.LENGTH_LONG).show();
			return;
		}
		File dir = new File(directoryPath);
		if (!dir.exists() || !dir.isDirectory()){
			this.finish();
			Toast.makeText(getApplicationContext(), "文件路径不正确", Toast.LENGTH_LONG)
					.show();
			return;
		}
		// Arrays.asList gives a fixed-size list over the array; sorting in place works, but adding
		// or removing would throw.
		files = Arrays.asList(dir.listFiles(pptFilter));
		Collections.sort(files, fileOrder);
		viewPager = (ViewPager) this.findViewById(R.id.fragment);
		titleText = (TextView) this.findViewById(R.id.title);
		if (pptName != null && !pptName.equals("")) {
			titleText.setText(pptName);
		} else {
			titleText.setText("");
		}
		backButton = (ImageButton) this.findViewById(R.id.back);
		backButton.setOnClickListener(new PPTViewerCloseClickListener(this));
		pageText = (TextView) this.findViewById(R.id.pageIndicateText);
		
		controlLayout = (RelativeLayout) this.findViewById(R.id.controlLayout);
		controlLayout.setVisibility(View.INVISIBLE);

		adapter = new MyAdapter(getSupportFragmentManager(), files, handler);

		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);

	}

	TextView pageText;
	RelativeLayout controlLayout;

	/**
	 * Field initializers run at construction, so pptFilter and fileOrder exist before onCreate
	 * uses them even though they are declared below it.
	 */
	private final PptFileFilter pptFilter = new PptFileFilter(this);

	private final Comparator<File> fileOrder = new FileNameNumberComparator(this);

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// arg0 is zero-based: selecting index 2 of 10 files shows "3/10".
		if (files.size() > 0) {
			String newText = (arg0 + 1) + "/" + files.size();
			if (pageText != null) {
				pageText.setText(newText);
			}
		}
	}

	/**
	 * FragmentStatePagerAdapter drops pages that are no longer needed and saves their state,
	 * calling getItem again when a page comes back, so each page must be rebuildable from its
	 * arguments.
	 */
	public static class MyAdapter extends FragmentStatePagerAdapter {

		private List<File> files;
		private Handler handler;

		private MyAdapter(FragmentManager fm) {
			super(fm);
		}

		public MyAdapter(FragmentManager fm, List<File> files, Handler handler) {
			this(fm);
			this.files = files;
			this.handler = handler;
		}

		@Override
		public int getCount() {
			Log.d(TAG, "the num =" + files.size());
			return files.size();
		}

		@Override
		public Fragment getItem(int position) {
			return ViewFragmet.newInstance(files.get(position)
					.getAbsolutePath(), position, files.size(), handler);
		}

	}

	/**
	 * One page. Path, position and total come from the arguments Bundle so they survive
	 * re-creation, while the Handler is not stored in the Bundle and is kept in the static
	 * sharedHandler instead.
	 */
	public static class ViewFragmet extends Fragment {

		public static Handler sharedHandler = null;

		static ViewFragmet newInstance(String path, int pos,
				int total, Handler handler) {
			ViewFragmet fragment = new ViewFragmet();
			Bundle args = new Bundle();
			args.putString("path", path);
			args.putInt("pos", pos);
			args.putInt("total", total);
			fragment.setArguments(args);
			// Every call overwrites the static handler, so all pages share the handler from the
			// latest call.
			sharedHandler = handler;
			return fragment;
		}

		String path;
		int position;
		int total;

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Without arguments the fields fall back to "" and 0.
			path = (getArguments() != null ? getArguments().getString("path")
					: "");
			position = (getArguments() != null ? getArguments().getInt("pos")
					: 0);
			total = (getArguments() != null ? getArguments().getInt("total")
					: 0);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View layout = inflater.inflate(R.layout.tx_more_ppt_viewer_frag,
					container, false);
			ImageView imageView = (ImageView) layout.findViewById(R.id.ppt);
			// The bitmap is decoded at full size on the UI thread; an empty path or a missing file
			// leaves the image blank.
			if (path != null && !path.equals("")) {
				File f = new File(path);
				if (f.exists()) {
					imageView.setImageBitmap(BitmapFactory.decodeFile(path));
				}
			}
			imageView.setOnClickListener(new ViewFragmentSendClickListener(this));
			return layout;
		}

	}
}
