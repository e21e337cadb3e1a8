package cn.com.obdarix.tx.utils.download;

import cn.com.obdarix.tx.db.model.DownloadInfoModel;

import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DownloadQuery {
  /**
   * Copies the constructor fields, then the state, the finished size and the total size. The
   * stored state string must exactly name a DownloadState constant, or valueOf throws. The
   * finished size must be non-null, or unboxing it throws.
   */
  private static DownloadTask toDownloadTask(DownloadInfoModel model) {
    DownloadTask task = new DownloadTask(model.getUrl(), model.getFilepath(), model.getFilename(), model.getTitle(), model.getThumbnail(), model.getLessonId(), model.getFileType(), model.getCourseId(), model.getCourseName());
    task.setState(DownloadState.valueOf(model.getDownloadState()));
    task.setDownloadedSize(model.getFinishedSize().longValue());
    task.totalSize = model.getTotalSize();
    return task;
  }

  static DownloadTask findByUrl(String url) {
    // executeSingle yields the first matching row, or null when none matches.
    DownloadInfoModel model = (DownloadInfoModel) new Select().from(DownloadInfoModel.class).where("url=?", url).executeSingle();
    if (model != null) {
      return toDownloadTask(model);
    }
    return null;
  }

  /**
   * Returns every stored record, with no filter or ordering.
   */
  static List<DownloadTask> listAll() {
    List models = new Select().from(DownloadInfoModel.class).execute();
    ArrayList tasks = new ArrayList();
    Iterator iterator = models.iterator();
    while (iterator.hasNext()) {
      DownloadInfoModel model = (DownloadInfoModel) iterator.next();
      tasks.add(toDownloadTask(model));
    }
    return tasks;
  }

  static DownloadTask findByLessonId(String lessonId) {
    // Same lookup as findByUrl, keyed on lessonId instead.
    DownloadInfoModel model = (DownloadInfoModel) new Select().from(DownloadInfoModel.class).where("lessonId=?", lessonId).executeSingle();
    if (model != null) {
      return toDownloadTask(model);
    }
    return null;
  }

  /**
   * whereStr is passed on as a literal SQL condition with no bound arguments, so any values must
   * already be quoted inside the string.
   */
  static List<DownloadTask> listWhere(String whereStr) {
    List models = new Select().from(DownloadInfoModel.class).where(whereStr).execute();
    ArrayList tasks = new ArrayList();
    Iterator iterator = models.iterator();
    while (iterator.hasNext()) {
      DownloadInfoModel model = (DownloadInfoModel) iterator.next();
      tasks.add(toDownloadTask(model));
    }
    return tasks;
  }

  static List<DownloadTask> listDistinctCourses() {
    // Grouping by courseId gives one row per course among the non-db file types. SQLite chooses
    // which row of each group is returned, so per-file fields on the resulting tasks come from an
    // arbitrary download in that course.
    List models = new Select().distinct().from(DownloadInfoModel.class).groupBy("courseId").where("fileType<>'db'").execute();
    ArrayList tasks = new ArrayList();
    Iterator iterator = models.iterator();
    while (iterator.hasNext()) {
      DownloadInfoModel model = (DownloadInfoModel) iterator.next();
      tasks.add(toDownloadTask(model));
    }
    return tasks;
  }

  static List<DownloadTask> listByFileType(String fileType) {
    List models = new Select().from(DownloadInfoModel.class).where("fileType=?", fileType).execute();
    ArrayList tasks = new ArrayList();
    Iterator iterator = models.iterator();
    while (iterator.hasNext()) {
      DownloadInfoModel model = (DownloadInfoModel) iterator.next();
      tasks.add(toDownloadTask(model));
    }
    return tasks;
  }

  static List<DownloadTask> listFinishedByCourse(String courseId) {
    // Only records whose state column holds exactly FINISHED and whose courseId matches are
    // returned.
    List models = new Select().from(DownloadInfoModel.class).where("downloadState='FINISHED'and courseId=?", courseId).execute();
    ArrayList tasks = new ArrayList();
    Iterator iterator = models.iterator();
    while (iterator.hasNext()) {
      DownloadInfoModel model = (DownloadInfoModel) iterator.next();
      tasks.add(toDownloadTask(model));
    }
    return tasks;
  }
}
