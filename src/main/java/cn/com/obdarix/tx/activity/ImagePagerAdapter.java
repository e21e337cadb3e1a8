/*
 * Pager adapter over a fixed list of ImageViews for the big-image viewer. Each page shows the view
 * at its index, and the URL at the same index in the pager's imageUrls is loaded into that view
 * with an ImageCacheLoadingListener. views and imageUrls are matched by index, so imageUrls needs
 * at least as many entries as views, in the same order.
 */
package cn.com.obdarix.tx.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.com.obdarix.tx.utils.AppConfig;

import java.util.List;

final class ImagePagerAdapter extends PagerAdapter {
    private List<ImageView> views;
    final ShowBigImageViewPager pager;

    public ImagePagerAdapter(ShowBigImageViewPager pager, List<ImageView> views) {
        this.pager = pager;
        this.views = views;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position,
            Object object) {
        container.removeView((View) this.views.get(position));
    }

    @Override
    public final int getCount() {
        return this.views.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container,
            int position) {
        container.addView((View) this.views.get(position));
        ((View) this.views.get(position)).setTag(Integer.valueOf(position));
        ImageLoader.getInstance().displayImage(
        		(String) pager.imageUrls.get(position), views.get(position),
                AppConfig.cardImageOptions, new ImageCacheLoadingListener(this.pager));
        return this.views.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so an identity
        // comparison is enough.
        return view == object;
    }
}
