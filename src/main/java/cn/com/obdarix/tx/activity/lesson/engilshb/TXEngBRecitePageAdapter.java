/*
 * Builds one recite page view per EnglishBQuestion when the pager asks, and removes it when the
 * pager destroys it. Each page view receives the pager itself along with its question. No state is
 * saved or restored, so pages are rebuilt from the list.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Recite pager; the view class is chosen by the kind of question.
 */
public class TXEngBRecitePageAdapter extends PagerAdapter {
    private ArrayList<EnglishBQuestion> items;
    private ViewPager viewPager;
    private Context context;

    @Override
    public void startUpdate(View container) {

    }

    public TXEngBRecitePageAdapter(Context ctx, ViewPager vp, ArrayList<EnglishBQuestion> objects){
        items = objects;
        context = ctx;
        viewPager = vp;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public int getCount() {
        // A null list gives no pages instead of an error.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        EnglishBQuestion item = items.get(position);
        View ret = null;
        // A question with options gives a multi-option page, a subjective one a simple page with its
        // answer, and one with sub-questions a tip page.
        switch (item.hasChild == 1 ? 3 : item.isSubjective == 1 ? 2 : 1) {
            case 1:
                ret = new MultiOptionPageView(context, item, viewPager);
                break;
            case 2:
                ret = new SimplePageView(context, item, viewPager);
                break;
            case 3:
                ret = new TipPageView(context, item, viewPager);
                break;
        }

        // The view ID equals the position, so a page can be found in the pager by position.
        ret.setId(position);
        ((ViewPager) container).addView(ret, 0);
        return ret;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The view itself serves as the page key because instantiateItem returns it.
        return view.equals(o);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null means there is no adapter state to keep; after a restore, pages are
        // rebuilt from the list.
        return null;
    }
}
