/*
 * Pages a list of prebuilt views in a ViewPager. Each view is added to the container when
 * instantiated, removed when destroyed, and used itself as the page key.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TXTabActivityPageAdapter extends PagerAdapter {
    private ArrayList<View> pages;

    public TXTabActivityPageAdapter(ArrayList<View> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return pages != null && pages.size() > 0 ? pages.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        
        return pages.get(position);
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
