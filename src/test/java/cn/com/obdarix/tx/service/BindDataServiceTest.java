/*
 * Opens the About screen twice with a saved student session. The first time the token is one
 * StubServer accepts, and the phone number it sends must appear. The second time the token is
 * unknown, and the screen must finish and start the login activity.
 */
package cn.com.obdarix.tx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.more.OBLMoreAboutActivity;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.utils.LoginSessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A request a screen sends through BindDataService comes back parsed to that screen's
 * receiveResponse; with a token the server no longer knows (Code 800) the screen sends the user
 * to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class BindDataServiceTest {

    /**
     * Saves a student with the given token and marks the session logged in before the screen is
     * built, so that the screen's first request goes out with that token.
     */
    private Activity openAbout(String token) {
        OBBarUser user = new OBBarUser();
        user.jPlatformId = "1001";
        user.jProType = "Student";
        user.token = token;
        LoginSessionStore.saveUser(user);
        LoginSessionStore.setLoginState(true);
        Activity about = Robolectric.buildActivity(OBLMoreAboutActivity.class).setup().get();
        AppScreens.run(3000);
        return about;
    }

    @Test
    public void aboutScreenShowsTheContactsTheServerSentAndStaleTokenLeadsToLogin() {
        // StubServer is started and reset once here, and both openings below share its state.
        StubServer.start().reset();
        Activity about = openAbout("tok-1001");
        assertEquals("400-000-0000", ((TextView) about.findViewById(R.id.tv_moreabout_phone)).getText().toString());

        // The unknown token gives Code 800, so the screen must already be finishing and must have
        // queued OBLLoginActivity as its next start.
        about = openAbout("stale");
        assertTrue(about.isFinishing());
        assertEquals("cn.com.obdarix.tx.activity.OBLLoginActivity",
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
