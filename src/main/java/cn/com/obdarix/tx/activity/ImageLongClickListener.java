/*
 * Long-press handler for the big-image pager that opens its long-press menu, centered in the
 * window, gated on the bitmapCache entry of the current page.
 */
package cn.com.obdarix.tx.activity;

import android.view.Gravity;
import android.view.View;

final class ImageLongClickListener implements View.OnLongClickListener {
    final ShowBigImageViewPager pager;
    
    ImageLongClickListener(ShowBigImageViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Only offer the menu once the current image has finished loading
        if (null != this.pager.bitmapCache.get("" + this.pager.viewPager.getCurrentItem()))
            this.pager.longPressMenu.showAtLocation(view,
                    Gravity.CENTER, 0, 0);
        // Returning false leaves the long click unconsumed, so other handlers of the view still
        // see it.
        return false;
    }
}
