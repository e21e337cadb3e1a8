package cn.com.obdarix.tx.activity.more;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import java.io.File;
import java.util.List;

/**
 * One fragment per file. Off-screen pages keep only their saved state.
 */
public class TxShowPPTViewer$MyAdapter extends FragmentStatePagerAdapter {

	private List<File> files;
	private Handler handler;

	/**
	 * Used only by the public constructor.
	 */
	private TxShowPPTViewer$MyAdapter(FragmentManager fm) {
		super(fm);
	}

	public TxShowPPTViewer$MyAdapter(FragmentManager fm, List<File> files, Handler handler) {
		this(fm);
		this.files = files;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		Log.d(TxShowPPTViewer.TAG, "the num =" + files.size());
		return files.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Each page gets its path, its index and the file count. The list must not change while
		// attached, since getCount reads it directly.
		return TxShowPPTViewer$ViewFragmet.newInstance(files.get(position)
				.getAbsolutePath(), position, files.size(), handler);
	}

}
