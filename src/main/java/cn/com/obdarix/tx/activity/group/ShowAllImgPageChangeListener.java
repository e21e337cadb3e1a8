package cn.com.obdarix.tx.activity.group;

import android.support.v4.view.ViewPager;

import cn.com.obdarix.tx.utils.image.utils.ImageInfo;

final class ShowAllImgPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final ShowAllImgActivtiy activity;

  private ShowAllImgPageChangeListener(ShowAllImgActivtiy paramShowAllImgActivtiy)
  {
    this.activity = paramShowAllImgActivtiy;
  }

  ShowAllImgPageChangeListener(ShowAllImgActivtiy paramShowAllImgActivtiy, byte paramByte)
  {
    this(paramShowAllImgActivtiy);
  }

  @Override
  public final void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  @Override
  public final void onPageSelected(int paramInt)
  {
    // Matches the select button to the new page's checked state. startPosition is recorded because
    // the select listener acts on it.
    this.activity.selectButton.setSelected(((ImageInfo)this.activity.imageList.get(paramInt)).checked);
    this.activity.startPosition = paramInt;
  }
}
