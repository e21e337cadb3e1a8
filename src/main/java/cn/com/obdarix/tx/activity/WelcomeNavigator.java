/*
 * Runnable that decides where OBLWelcomeActivity goes after launch, initializing JPush first. A
 * login state of 0 from LoginInfoStore is replaced with 1 and opens the guideline screen.
 * Otherwise, a logged-in session loads the current user and opens TXMainActivity, and anyone else
 * goes to OBLGuiMainAcitivity.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.db2.LoginInfoStore;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.jpush.android.api.JPushInterface;

import java.util.LinkedHashSet;
import java.util.Set;

final class WelcomeNavigator implements Runnable {
    @Override
    public final void run() {
        Intent intent = null;
        JPushInterface.init(activity);
        // The stored state is cleared before 1 is saved, so the guideline branch is taken only
        // while the state reads 0.
        if (LoginInfoStore.getInstance(activity).getLoginState() == 0) {
            LoginInfoStore.getInstance(activity).clearLoginState();
            LoginInfoStore.getInstance(activity).saveLoginState("1");
            intent = new Intent(activity, OBLGuidelineActivity.class);
        } else if (LoginSessionStore.isLoggedIn()) {
            OBMainApp.getInstance().initCurrentUser();
            String apartCode[] = OBMainApp.getInstance().getCurrentUser().jCourse.split(",");
            Set<String> set = new LinkedHashSet<String>();
            for (int i = 0; i < apartCode.length; i++) {
                set.add(apartCode[i].replace("\"", ""));
            }
            intent = new Intent(activity, TXMainActivity.class);
        } else{
            intent = new Intent(activity, OBLGuiMainAcitivity.class);
        }

        activity.startActivity(intent);
        // Finishing removes the welcome screen from the back stack, so Back from the target screen
        // does not return to it.
        activity.finish();
    }

    WelcomeNavigator(OBLWelcomeActivity activity) {
        this.activity = activity;
    }

    final OBLWelcomeActivity activity;
}
