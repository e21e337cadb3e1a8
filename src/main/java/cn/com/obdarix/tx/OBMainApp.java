/*
 * Application subclass that keeps process-wide state in static fields and tracks open activities
 * so they can all be closed together. onCreate sets up ActiveAndroid, the Volley request queue and
 * the image loader, stores the singleton, resolves the current user, starts JPush and reads
 * package info. The current user is looked up first from LoginSessionStore and then from
 * LoginInfoStore. exitApp and exitAppSafely run the same teardown: finish every tracked activity,
 * then clear the bitmap cache and temporary files.
 */
package cn.com.obdarix.tx;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import cn.com.obdarix.down.DownloadTask;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.db2.LoginInfoStore;
import cn.com.obdarix.tx.utils.SoftBitmapCache;
import cn.com.obdarix.tx.utils.StorageFileManager;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.image.utils.ImageLoaderHelper;
import cn.jpush.android.api.JPushInterface;

import com.activeandroid.ActiveAndroid;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class OBMainApp extends Application {
    public static RequestQueue requestQueue;
    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    private static OBMainApp instance;
    public static PackageInfo packageInfo;
    public static boolean flagA = false;
    public static boolean flagD = false;
    public static OBBarUser currentUser = null;
    public static Lock lock = new ReentrantLock();
    public static List<DownloadTask> downloadTasks = new ArrayList<DownloadTask>();
    public static List<Map<String,String>> recordList = new ArrayList<Map<String,String>>();
    public static int  levelK = 1;
    public static long timeI = 0;
    public static long timeJ = 0;
    public static int countH = 0;
	public static boolean flagM = false;
    /**
     * Filled by addActivity and emptied by removeActivity or the exit methods, so it only holds
     * activities that register themselves.
     */
    private List<Activity> activities = new LinkedList<Activity>();
    private SoftBitmapCache sessionManager = new SoftBitmapCache();

    public static OBMainApp getInstance() {
        return instance;
    }

    public final SoftBitmapCache getSessionManager() {
        return sessionManager;
    }

    public final void addActivity(Activity activity) {
        this.activities.add(activity);
    }

    /**
     * Compares against the fully qualified class name, such as
     * "cn.com.obdarix.tx.activity.CopperPayActivity", so a simple name never matches. An empty
     * list gives false.
     */
    public final boolean isActivityRunning(String name) {
        boolean isRunning = false;
        for (int i = 0; i < this.activities.size(); i++) {
            if (name.equals(this.activities.get(i).getClass().getName())) {
                isRunning = true;
                break;
            }
        }

        return isRunning;
    }

    /**
     * Any exception is printed and swallowed, so a failure part way skips the remaining steps,
     * such as the cache and temp file cleanup.
     */
    public final void exitApp() {
        try {
            // 关闭所有Activity
            Iterator<Activity> i = this.activities.iterator();
            while (i.hasNext()) {
                Activity a = i.next();
                if (a != null) {
                    a.finish();
                }
            }

            // Clearing after finishing stops the list from keeping references to finished
            // activities.
            this.activities.clear();

            this.sessionManager.clear();
            StorageFileManager.getInstance(this.getBaseContext()).clearTempFiles();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final boolean removeActivity(Activity activity) {
        return this.activities.remove(activity);
    }

    public final void loadPackageInfo() {
        PackageManager packageManager = this.getPackageManager();
        try {
            // If the lookup fails, packageInfo keeps its earlier value, which is null on first
            // use.
            packageInfo = packageManager.getPackageInfo(
                    this.getPackageName(), 0);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void exitAppSafely() {
        try {
            // 关闭所有Activity
            Iterator<Activity> i = this.activities.iterator();
            while (i.hasNext()) {
                Activity a = i.next();
                if (a != null) {
                    a.finish();
                }
            }

            this.activities.clear();
            this.sessionManager.clear();
            StorageFileManager.getInstance(this.getBaseContext()).clearTempFiles();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
        }
    }

    /**
     * The session store wins when logged in. Otherwise an existing currentUser is kept, and
     * LoginInfoStore is read only while currentUser is still null.
     */
    public final void initCurrentUser() {
        if (LoginSessionStore.isLoggedIn()) {
            currentUser = LoginSessionStore.getUser();
        }

        if (currentUser == null) {
            OBBarUser user = LoginInfoStore.getInstance(this).getUser();
            if (user != null) {
                currentUser = user;
            }
        }
    }

    /**
     * Repeats the lookup of initCurrentUser on every call, so a newer session user replaces the
     * cached one. It returns null when neither store has a user.
     */
    public final OBBarUser getCurrentUser() {
        if (LoginSessionStore.isLoggedIn()) {
            currentUser = LoginSessionStore.getUser();
        }

        if (currentUser == null) {
            OBBarUser user = LoginInfoStore.getInstance(this).getUser();
            if (user != null) {
                currentUser = user;
            }
        }
        return currentUser;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialised first and released by the dispose call in onTerminate.
        ActiveAndroid.initialize(this);

        requestQueue = Volley.newRequestQueue(this);
        ImageLoaderHelper.init(this, "ONION");
        // Set before initCurrentUser, so code reached from that call can already use getInstance.
        instance = this;
        initCurrentUser();

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        loadPackageInfo();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only asks the VM to collect; nothing is released explicitly.
        System.gc();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        ActiveAndroid.dispose();
    }
}
