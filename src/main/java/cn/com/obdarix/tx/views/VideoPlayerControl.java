package cn.com.obdarix.tx.views;

/**
 * Player operations that OBVideoController calls through playerControl.
 */
public interface VideoPlayerControl {
  /**
   * 开始播放
   */
  void start();

  /**
   * 暂停播放
   */
  void pause();

  /**
   * 跳转到指定位置
   */
  void seekTo(int pos);

  /**
   * 得到音频的时长
   */
  int getDuration();

  /**
   * 得到当前播放的位置
   */
  int getCurrentPosition();

  /**
   * 是否处于播放状态
   *
   * @return true, 是播放状态.
   */
  boolean isPlaying();

  /**
   * 当前已缓冲的百分比
   */
  int getBufferPercentage();

  /**
   * 是否允许暂停
   *
   * @return 允许暂停返回true.
   */
  boolean canPause();
}
