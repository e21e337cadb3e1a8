package cn.com.obdarix.tx.activity.group;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.com.obdarix.tx.utils.image.utils.ImageInfo;

import java.util.List;

final class ShowAllImgPagerAdapter extends PagerAdapter
{
  final ShowAllImgActivtiy activity;
  private List<ImageView> images;

  public ShowAllImgPagerAdapter(ShowAllImgActivtiy paramShowAllImgActivtiy, List<ImageView> paramList)
  {
    this.activity = paramShowAllImgActivtiy;
    this.images = paramList;
  }

  @Override
  public final void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    // Removes the same view that instantiateItem added for this position. The views are reused,
    // not recreated.
    paramViewGroup.removeView((View)this.images.get(paramInt));
  }

  @Override
  public final int getCount()
  {
    return this.images.size();
  }

  @Override
  public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    paramViewGroup.addView((View)this.images.get(paramInt));
    ImageLoader localImageLoader = ImageLoader.getInstance();
    String str = "file://" + ((ImageInfo)this.activity.imageList.get(paramInt)).thumbPath;
    ImageView localImageView = (ImageView)this.images.get(paramInt);
    localImageLoader.displayImage(str, localImageView);
    return this.images.get(paramInt);
  }

  @Override
  public final boolean isViewFromObject(View paramView, Object paramObject)
  {
    // instantiateItem returns the view itself as the key, so an identity check is enough.
    return paramView == paramObject;
  }
}
