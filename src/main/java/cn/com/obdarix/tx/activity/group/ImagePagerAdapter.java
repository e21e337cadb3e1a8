/*
 * Pager adapter over a list of ready-made page views, adding and removing them on the ViewPager
 * directly. Each view is its own page key, so isViewFromObject compares by identity. count caches
 * the list size (0 for null) and is refreshed only by setViews, so a new list must go through
 * setViews for getCount to follow. Returning POSITION_NONE makes the pager rebuild every page when
 * the data set changes.
 */
package cn.com.obdarix.tx.activity.group;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

final class ImagePagerAdapter extends PagerAdapter {
    final ImagePagerActivity activity;

    private int count;
    private ArrayList<View> views;

    public void setViews(ArrayList<View> views) {
        this.views = views;
        this.count = views == null ? 0 : views.size();
    }

    public ImagePagerAdapter(ImagePagerActivity activity, ArrayList<View> views) {
        this.activity = activity;
        this.views = views;
        this.count = views == null ? 0 : views.size();
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(views.get(arg1 % count));
    }

    @Override
    public void finishUpdate(View arg0) {

    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        // Positions are taken modulo count, so position 7 with 3 views maps to view 1; any
        // exception from addView is ignored and the same view is still returned.
        try {
            ((ViewPager) arg0).addView(views.get(arg1 % count), 0);
        } catch (Exception e) {

        }
        return views.get(arg1 % count);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return (arg0 == arg1);
    }


}
