package cn.com.obdarix.tx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.utils.LoginSessionStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The host's part of a run: follows the app from screen to screen, prints and photographs each one. */
public final class AppScreens {
    private static int shot;

    /** Starts the server stand-in afresh and keeps the seed student stu1 logged in, as logging in leaves the app. */
    public static OBBarUser logInStudent() {
        StubServer.start().reset();
        OBBarUser user = new OBBarUser();
        user.jPlatformId = "1001";
        user.jProType = "Student";
        user.token = "tok-1001";
        user.jStuCell = "13800000001";
        user.jStuCode = "stu1";
        LoginSessionStore.saveUser(user);
        LoginSessionStore.setLoginState(true);
        return user;
    }

    /** Lets the main looper run for the given time, waiting for background requests in between. */
    public static void run(long millis) {
        for (long t = 0; t <= millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Lets the main looper run until the condition holds, for ten seconds at most. */
    public static void runUntil(BooleanSupplier done) {
        for (int t = 0; t < 100 && !done.getAsBoolean(); t++) {
            run(100);
        }
    }

    /** Starts the screen with the given intent and lets its first requests come back. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        run(3000);
        show(screen);
        return screen;
    }

    /** Opens the screen that the given one started last, or returns null. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        run(1500);
        return show(screen);
    }

    /** Prints the screen's class and visible text and saves a PNG of it under target/screens. */
    public static Activity show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + screen.getClass().getName() + ":" + text);
        int width = Math.max(root.getWidth(), 320), height = Math.max(root.getHeight(), 480);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, (++shot) + "-" + screen.getClass().getSimpleName() + ".png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return screen;
    }

    /** Clicks the button with the given label on the newest dialog that shows one. */
    public static void tap(String label) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            for (int id : new int[] {R.id.positiveButton, R.id.negativeButton, R.id.neutralButton}) {
                TextView button = (TextView) dialog.findViewById(id);
                if (dialog.isShowing() && button != null && label.equals(button.getText().toString())) {
                    button.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** Taps the middle of the view as a finger would, through its window, and lets the click run. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(300);
    }

    public static String text(Activity screen) {
        StringBuilder text = new StringBuilder();
        collect(screen.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
