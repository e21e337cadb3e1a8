package cn.com.obdarix.tx.activity;

import android.widget.TextView;

import cn.com.obdarix.tx.utils.download.DownloadListener;

/**
 * Progress of one question-bank download in VIPHightFrequencyAdapter2's row. Progress and the
 * finished state reach statusView on the UI thread; a finished download also records the bank's
 * version (DBVersion) so the row can offer an update later.
 */
final class DownloadProgressListener2 implements DownloadListener {
	final VIPHightFrequencyAdapter2 adapter;
	final TextView statusView;
	final String dbId;
	final int version;
	final String filePath;
	final String fileName;

	DownloadProgressListener2(VIPHightFrequencyAdapter2 adapter, TextView statusView, String dbId,
			int version, String filePath, String fileName) {
		this.adapter = adapter;
		this.statusView = statusView;
		this.dbId = dbId;
		this.version = version;
		this.filePath = filePath;
		this.fileName = fileName;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onProgress(int downloaded, int total, int speed) {
		adapter.activity.runOnUiThread(new ProgressUpdateRunnable2(this, downloaded, total));
	}

	@Override
	public final void onPause() {
	}

	@Override
	public final void onStop() {
	}

	@Override
	public final void onFinished() {
		adapter.activity.runOnUiThread(new SaveVersionRunnable(this));
	}

	@Override
	public final void onFailed() {
	}
}
