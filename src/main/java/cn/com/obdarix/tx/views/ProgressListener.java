package cn.com.obdarix.tx.views;

/**
 * 下载进度监听。
 */
public interface ProgressListener {
  /**
   * 下载进度变化回调。
   *
   * @param progress 当前下载进度（100制）。
   */
  public abstract void onProgress(int progress);
}
