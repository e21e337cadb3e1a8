/*
 * Pager adapter over a ready-made list of ImageViews for the full-image preview. Each page is the
 * ImageView at its position: it is added to the container when instantiated and removed when
 * destroyed. Its picture is loaded by Universal Image Loader from the local thumbnail path of the
 * matching image in the activity.
 */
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

  public ShowAllImgPagerAdapter(ShowAllImgActivtiy showAllImgActivity, List<ImageView> imageViews)
  {
    this.activity = showAllImgActivity;
    this.images = imageViews;
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object)
  {
    container.removeView((View)this.images.get(position));
  }

  @Override
  public final int getCount()
  {
    return this.images.size();
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position)
  {
    // The view list and activity.imageList must line up index for index, since one supplies the
    // view and the other the path.
    container.addView((View)this.images.get(position));
    ImageLoader imageLoader = ImageLoader.getInstance();
    String str = "file://" + ((ImageInfo)this.activity.imageList.get(position)).thumbPath;
    ImageView imageView = (ImageView)this.images.get(position);
    imageLoader.displayImage(str, imageView);
    return this.images.get(position);
  }

  @Override
  public final boolean isViewFromObject(View view, Object object)
  {
    // Pages are the views themselves, so an identity comparison matches them.
    return view == object;
  }
}
