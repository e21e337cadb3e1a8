package cn.com.obdarix.tx.utils.download;

/**
 * State of a DownloadTask. The names are stored as text in DownloadInfoModel.downloadState and read
 * back with valueOf.
 */
public enum DownloadState {
	INITIALIZE, DOWNLOADING, PAUSE, FINISHED, FAILED
}
