/*
 * Pager listener that keeps the preview's select button and current position in step with the page
 * being shown.
 */
package cn.com.obdarix.tx.activity.group;

import android.support.v4.view.ViewPager;

import cn.com.obdarix.tx.utils.image.utils.ImageInfo;

final class ShowAllImgPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final ShowAllImgActivtiy activity;

  private ShowAllImgPageChangeListener(ShowAllImgActivtiy activity)
  {
    this.activity = activity;
  }

  /**
   * The byte argument is ignored; this is the only constructor other code in the package can use.
   */
  ShowAllImgPageChangeListener(ShowAllImgActivtiy activity, byte unused)
  {
    this(activity);
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public final void onPageSelected(int position)
  {
    // The button shows the checked flag of the image on the new page, and startPosition becomes
    // that page, which the select listener uses to pick the image it toggles.
    this.activity.selectButton.setSelected(((ImageInfo)this.activity.imageList.get(position)).checked);
    this.activity.startPosition = position;
  }
}
