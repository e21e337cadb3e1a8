package cn.com.obdarix.tx;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.activity.OBLGuiMainAcitivity;
import cn.com.obdarix.tx.activity.OBLGuidelineActivity;
import cn.com.obdarix.tx.activity.OBLWelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the app against the server stand-in and follows it from
 * the splash through the first-run guide to the log-in entry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void firstStartGoesFromSplashThroughGuideToLoginEntry() throws Exception {
        StubServer.start();
        Activity screen = AppScreens.show(Robolectric.buildActivity(OBLWelcomeActivity.class).setup().get());
        AppScreens.run(3500);
        screen = AppScreens.next(screen);
        assertEquals(OBLGuidelineActivity.class, screen.getClass());
        screen.findViewById(R.id.guide_start).performClick();
        screen = AppScreens.next(screen);
        assertEquals(OBLGuiMainAcitivity.class, screen.getClass());
    }
}
