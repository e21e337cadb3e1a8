package cn.com.obdarix.tx.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.com.obdarix.tx.utils.AppConfig;

import java.util.List;

/**
 * Pager over a fixed list of image views, one per URL at the same index in pager.imageUrls.
 */
final class ImagePagerAdapter extends PagerAdapter {
    private List<ImageView> views;
    final ShowBigImageViewPager pager;

    public ImagePagerAdapter(ShowBigImageViewPager paramShowBigImageViewPager, List<ImageView> paramList) {
        this.pager = paramShowBigImageViewPager;
        this.views = paramList;
    }

    @Override
    public final void destroyItem(ViewGroup paramViewGroup, int paramInt,
            Object paramObject) {
        paramViewGroup.removeView((View) this.views.get(paramInt));
    }

    @Override
    public final int getCount() {
        return this.views.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup paramViewGroup,
            int paramInt) {
        paramViewGroup.addView((View) this.views.get(paramInt));
        ((View) this.views.get(paramInt)).setTag(Integer.valueOf(paramInt));
        ImageLoader.getInstance().displayImage(
        		(String) pager.imageUrls.get(paramInt), views.get(paramInt),
                AppConfig.cardImageOptions, new ImageCacheLoadingListener(this.pager));
        // The view itself is the page key, matching the identity check in isViewFromObject.
        return this.views.get(paramInt);
    }

    @Override
    public final boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }
}
