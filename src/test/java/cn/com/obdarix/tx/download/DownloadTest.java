/*
 * Covers course downloads after a student log-in. The first test goes from a course's chapter list
 * to its file list, starts, pauses and resumes the video, then finds it under my downloads and
 * deletes it there. The second test seeds the download manager's database table and status
 * preferences, then checks how the queue moves on. Progress is read through
 * DownloadManager.findTask, keyed by the video URL, and stateAfter polls it while AppScreens.run
 * advances the app.
 */
package cn.com.obdarix.tx.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.LessonDownloadActivity;
import cn.com.obdarix.tx.activity.more.OBLDownLoadManagerActivity;
import cn.com.obdarix.tx.activity.more.TXDownloadManageerListActivity;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A course's files by chapter, downloaded, paused and resumed; they show under my downloads and are deleted there. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The test video's download URL; DownloadManager looks its task up by this value.
     */
    private static final String VIDEO = StubServer.FILES + "/video.mp4";

    @Before
    public void logIn() {
        AppScreens.logInStudent();
    }

    /**
     * Runs 100 ms, then up to 100 more 100 ms steps while the task is still in from, so at most
     * about 10.1 s of app time. It returns whatever state the task then has, which may still equal
     * from. A task for VIDEO must already exist.
     */
    private DownloadState stateAfter(DownloadState from) {
        AppScreens.run(100);
        for (int i = 0; i < 100 && DownloadManager.findTask(VIDEO).getState() == from; i++) {
            AppScreens.run(100);
        }
        return DownloadManager.findTask(VIDEO).getState();
    }

    /**
     * Builds the screen with an empty intent, runs 1500 ms for its loading, then shows it through
     * AppScreens.show.
     */
    private Activity open(Class<? extends Activity> screen) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        AppScreens.run(1500);
        return AppScreens.show(activity);
    }

    @Test
    public void chapterVideoDownloadsPausesResumesAndIsDeletedUnderMyDownloads() throws Exception {
        // Only the id and name are set; the chapter screen reads the lesson from the lesson extra.
        TXLessonInfo lesson = new TXLessonInfo();
        lesson.jLessonID = "TKYYB";
        lesson.jLessonName = "英语B题库";
        Activity chapters = Robolectric.buildActivity(LessonDownloadActivity.class,
                new Intent().putExtra("lesson", lesson)).setup().get();
        AppScreens.run(1500);
        assertTrue(AppScreens.text(chapters).contains("阅读理解"));
        ((ListView) chapters.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        Activity files = AppScreens.next(chapters);
        assertTrue(AppScreens.text(files).contains("名词讲解"));

        View button = files.findViewById(R.id.lesson_item);
        // Both clicks happen while this thread holds the monitor of the object StubServer.start()
        // returns. Any server code synchronized on that object waits until the pause click is
        // done.
        synchronized (StubServer.start()) {
            button.performClick();
            assertEquals(DownloadState.DOWNLOADING, stateAfter(DownloadState.INITIALIZE));
            button.performClick();
        }
        assertEquals(DownloadState.PAUSE, stateAfter(DownloadState.DOWNLOADING));
        Activity mine = open(TXDownloadManageerListActivity.class);
        ListView courses = (ListView) mine.findViewById(R.id.CourseDownloadList);
        // The whole file is 2096 bytes, shown as 2.05 KB (2096 / 1024 ≈ 2.047). The paused count
        // of 1.02 KB is about half of that.
        assertTrue(AppScreens.text(mine).contains("正在下载(1)] [名词讲解&11.mp4] [1.02 KB / 2.05 KB"));
        courses.getAdapter().getView(0, null, courses).performClick();
        assertTrue(AppScreens.text(AppScreens.next(mine)).contains("video.mp4"));
        // A third click on the same button resumes the download. The state goes through INITIALIZE
        // again, and stateAfter waits past it.
        button.performClick();
        assertEquals(DownloadState.FINISHED, stateAfter(DownloadState.INITIALIZE));
        AppScreens.run(200);
        assertTrue(AppScreens.text(files), AppScreens.text(files).contains("[已下载]"));
        DownloadTask task = DownloadManager.findTask(VIDEO);
        File file = new File(task.getSavePath(), task.getFileName());
        // The saved file must be the whole video, 2096 bytes.
        assertEquals(2096, file.length());

        mine = open(TXDownloadManageerListActivity.class);
        assertTrue(AppScreens.text(mine).contains("英语B题库"));
        courses = (ListView) mine.findViewById(R.id.CourseDownloadList);
        // The position just after any header rows is the first course entry.
        courses.performItemClick(null, courses.getHeaderViewsCount(), 0);
        Activity detail = AppScreens.next(mine);
        assertTrue(AppScreens.text(detail).contains("名词讲解"));
        // Selecting all, then deleting, removes the file on disk, closes the detail screen and
        // drops the course from my downloads.
        detail.findViewById(R.id.CourseDownloadBottomSelectBox).performClick();
        detail.findViewById(R.id.CourseDownloadBottomDeleteBtn).performClick();
        assertTrue(detail.isFinishing());
        assertFalse(file.exists());
        assertFalse(AppScreens.text(open(TXDownloadManageerListActivity.class)).contains("英语B题库"));
    }

    @Test
    public void downloadManagerScreenQueuesItsRowsAndMovesOnPastOneThatFails() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Seeds two rows, gone and video, each marked 0 in downLoadStatu, for the manager screen
        // to work through when it opens.
        SQLiteDatabase db = app.openOrCreateDatabase("lesson.db", Context.MODE_PRIVATE, null); // as DownloadDao.queryAll reads it
        db.execSQL("create table if not exists download_list1(url, name, title, fileSize)");
        SharedPreferences status = app.getSharedPreferences("downLoadStatu", Context.MODE_PRIVATE);
        for (String name : new String[] {"gone", "video"}) {
            db.execSQL("insert into download_list1(url, name, title) values(?, ?, ?)",
                    new Object[] {StubServer.FILES + "/" + name + ".mp4", name, name});
            status.edit().putString(name, "0").commit();
        }
        // The download directory on external storage is created before the screen opens.
        new File(Environment.getExternalStorageDirectory(), "download").mkdirs();
        assertFalse(open(OBLDownLoadManagerActivity.class).isFinishing());
        // Waits until video is marked 1. gone stays at 0 after its download fails, so the queue
        // moved past it.
        AppScreens.runUntil(() -> "1".equals(status.getString("video", null)));
        assertEquals("1", status.getString("video", null));
        assertEquals("0", status.getString("gone", null)); // failed: waiting again, not shown as downloading
    }
}
