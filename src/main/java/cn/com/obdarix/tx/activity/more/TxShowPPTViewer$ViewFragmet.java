package cn.com.obdarix.tx.activity.more;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.obdarix.tx.R;

import java.io.File;

public class TxShowPPTViewer$ViewFragmet extends Fragment {

	/**
	 * Static, so all pages share one handler: the one passed to the most recent newInstance call.
	 */
	public static Handler sharedHandler = null;

	static TxShowPPTViewer$ViewFragmet newInstance(String path, int pos,
			int total, Handler handler) {
		TxShowPPTViewer$ViewFragmet fragment = new TxShowPPTViewer$ViewFragmet();
		Bundle args = new Bundle();
		args.putString("path", path);
		args.putInt("pos", pos);
		args.putInt("total", total);
		// The values travel in the arguments Bundle, so a page recreated by the framework still
		// gets them.
		fragment.setArguments(args);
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
		// With no arguments, path is empty and position and total are 0, and the page shows no
		// image.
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
		if (path != null && !path.equals("")) {
			File f = new File(path);
			if (f.exists()) {
				// Decoded at full size. A file that cannot be decoded leaves the image blank.
				imageView.setImageBitmap(BitmapFactory.decodeFile(path));
			}
		}
		imageView.setOnClickListener(new ViewFragmentSendClickListener(this));
		return layout;
	}

}
