package cn.com.obdarix.tx.utils.download;

/**
 * Events of one download, delivered by DownloadManager on the main thread.
 */
public interface DownloadListener {
	/** Queued or resumed; the task is INITIALIZE. */
	void onStart();

	/** Bytes received so far, total bytes and speed in bytes per second. */
	void onProgress(int downloaded, int total, int speed);

	void onPause();

	/** Taken off the queue for good. */
	void onStop();

	void onFinished();

	void onFailed();
}
