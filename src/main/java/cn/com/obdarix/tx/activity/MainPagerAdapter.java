/*
 * Serves the main screen's pages straight from the activity's fragments array, so page count and
 * order follow that array. FragmentPagerAdapter calls getItem only for positions whose fragment it
 * has not yet added.
 */
package cn.com.obdarix.tx.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class MainPagerAdapter extends FragmentPagerAdapter {
    final TXMainActivity activity;

    public MainPagerAdapter(TXMainActivity tXMainActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = tXMainActivity;
    }

    @Override
    public final int getCount() {
        return activity.fragments.length;
    }

    @Override
    public final Fragment getItem(int position) {
        return activity.fragments[position];
    }
}
