/*
 * Runs on its own thread to load an image file and then share to a group: it takes the group at
 * scoreContext.position from the activity's shareGroups, records a stat event with that group's
 * name, publishes a fixed message to its board together with the activity's handler, and deletes
 * the file.
 */
package cn.com.obdarix.tx.activity.more;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.CommentHelper;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;
import cn.com.obdarix.tx.utils.image.utils.SizeLimit;

import java.io.File;

final class ShareScoreTask extends Thread {
    final MyExamShotRunnable scoreContext;
    final int index;
    final int total;
    final String path;

    ShareScoreTask(MyExamShotRunnable scoreContext, int index, int total, String path) {
      this.scoreContext = scoreContext;
      this.index = index;
      this.total = total;
      this.path = path;
    }

    @Override
    public final void run()
    {
      try
      {
        // Integer division: index 16 with total 2 gives 8 and takes the compressed load, while
        // index 3 with total 10 gives 0; a total of 0 throws, and the catch absorbs it.
        int ratio = this.index / this.total;
        if (ratio > 7) {
          ImageUtils.loadAndCompress(this.path, new SizeLimit(2000));
        } else {
          ImageUtils.loadImage(this.path);
        }
        // Skipped when loading throws; the sharing below runs either way.
        ImageUtils.count = 1 + ImageUtils.count;
      } catch (Exception e) {
        e.printStackTrace();
      }

      this.scoreContext.listener.activity.shareGroup = this.scoreContext.listener.activity.shareGroups
      .get(this.scoreContext.position);
      CommonUiUtils.recordStatEvent(this.scoreContext.listener.activity, "id_myscoreshare", this.
        scoreContext.listener.activity.shareGroup.getName());
      CommentHelper.publishSpeak(this.scoreContext.listener.activity.shareGroup.getBoardId(), "哇塞！这是我的成绩哦，快来围观！", this.scoreContext.
        listener.activity.handler);
      new File(this.path).delete();
    }
  }
