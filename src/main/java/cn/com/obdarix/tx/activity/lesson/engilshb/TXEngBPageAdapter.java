/*
 * Builds one page view per QuestionDetail on demand and picks the view class from the category
 * that ResourceUtils maps the item's score to. Pages are added when the pager asks for them and
 * removed when it destroys them. No state is saved or restored, so pages are rebuilt from the
 * list.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.com.obdarix.tx.utils.ResourceUtils;

import java.util.ArrayList;

public class TXEngBPageAdapter extends PagerAdapter {
    private ArrayList<QuestionDetail> items;
    private ViewPager viewPager;
    private Context context;

    @Override
    public void startUpdate(View container) {

    }

    public TXEngBPageAdapter(Context ctx, ViewPager vp, ArrayList<QuestionDetail> objects){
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
        // A null list gives an empty pager instead of an error.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        QuestionDetail item = items.get(position);
        View ret = null;
        // The page kind is read from the score field through ResourceUtils.mapKindToCategory: 1
        // gives options, 2 answer analysis and 3 fill in the blank.
        switch (ResourceUtils.mapKindToCategory(item.score)) {
            case 1:
                ret = new OptionQuestionView(context, item, position, viewPager);
                break;
            case 2:
                ret = new AnswerAnalysisView(context, item, position, viewPager);
                break;
            case 3:
                ret = new FillBlankQuestionView(context, item, position, viewPager);
                break;
        }

        // Each page's view ID is its position, so a page can be looked up in the pager by
        // position.
        ret.setId(position);
        ((ViewPager) container).addView(ret, 0);
        return ret;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are their own keys because instantiateItem returns the view itself.
        return view.equals(o);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
