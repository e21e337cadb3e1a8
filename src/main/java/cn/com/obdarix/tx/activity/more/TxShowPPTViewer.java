package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pager showing one image file per page from a folder, ordered by fileOrder.
 */
public class TxShowPPTViewer extends FragmentActivity implements
		ViewPager.OnPageChangeListener {

	static final String TAG = TxShowPPTViewer.class.getSimpleName();

	private Handler handler = new PptPageHandler(this);

	private ImageButton backButton;
	private TextView titleText;
	private ViewPager viewPager;
	private TxShowPPTViewer$MyAdapter adapter;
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
		// finish() does not end onCreate, so each failed check must return right after it.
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
		// Arrays.asList gives a fixed-size list backed by the array. It is sorted in place and
		// never grows or shrinks afterwards.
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

		// The handler travels through the adapter to every page fragment.
		adapter = new TxShowPPTViewer$MyAdapter(getSupportFragmentManager(), files, handler);

		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);

	}

	TextView pageText;
	RelativeLayout controlLayout;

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
		// The indicator is 1-based: page 0 of 12 shows "1/12". ViewPager does not call this for
		// the first page shown, and nothing is written when the list is empty.
		if (files.size() > 0) {
			String newText = (arg0 + 1) + "/" + files.size();
			if (pageText != null) {
				pageText.setText(newText);
			}
		}
	}

}
