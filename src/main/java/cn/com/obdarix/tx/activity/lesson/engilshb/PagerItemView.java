/*
 * Base class for question pages in a ViewPager. The constructor stores the context, question and
 * pager, then calls initViews so a subclass can build its widgets from them.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

public class PagerItemView extends LinearLayout {
    public EnglishBQuestion callback;
    public Context context;
    public ViewPager pager;

    public PagerItemView(Context context, EnglishBQuestion callback, ViewPager pager) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.pager = pager;
        // This runs inside the superclass constructor, so any field initializer in a subclass runs
        // afterwards and would overwrite what initViews set.
        initViews();
    }

    /**
     * Subclasses will override this to bind widgets and update content.
     */
    public void initViews() {
    }
}
