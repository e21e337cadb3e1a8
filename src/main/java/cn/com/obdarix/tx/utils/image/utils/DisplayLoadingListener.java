/*
 * Universal Image Loader listener that fills the target's ImageView. It shows the target's default
 * image when loading is cancelled, fails or yields no bitmap. On success it can first set the view
 * height from the bitmap size and the layout width. It then saves the bitmap through
 * ImageFileStore, decodes the saved file back, blurs it with CommonUiUtils and shows it under a
 * multiply color filter. If the save fails, it shows a fixed drawable instead.
 */
package cn.com.obdarix.tx.utils.image.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.ImageFileStore;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import cn.com.obdarix.tx.R;

final class DisplayLoadingListener extends SimpleImageLoadingListener
{
  final DisplayTarget target;

  DisplayLoadingListener(DisplayTarget target)
  {
    this.target = target;
  }

  @Override
  public final void onLoadingCancelled(String imageUri, View view)
  {
    this.target.imageView.setImageResource(this.target.defaultImageRes);
  }

  @Override
  public final void onLoadingComplete(String url, View image, Bitmap bitmap)
  {
    // The layout params are read before the null check, but they are only changed when
    // adjustHeight is set.
    ViewGroup.LayoutParams layoutParams = this.target.imageView.getLayoutParams();
    if (bitmap == null)
    {
      this.target.imageView.setImageResource(this.target.defaultImageRes);
      return;
    }
    if (this.target.adjustHeight)
    {
      // layoutParams.width is passed as given, so a MATCH_PARENT or WRAP_CONTENT width arrives as
      // its negative constant rather than a pixel count.
      int height = (int)ImageScaleUtils.scaledHeight(bitmap.getWidth(), bitmap.getHeight(), layoutParams.width);
      layoutParams.height = height;
      this.target.imageView.setLayoutParams(layoutParams);
      // FIT_XY stretches the image to fill the new bounds exactly.
      this.target.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
    String savedPath = ImageFileStore.saveBitmap(bitmap, this.target.fileName);
    if ((savedPath != null) && (!savedPath.isEmpty()))
    {
      // The blur input is the copy decoded from the saved file, not the bitmap the loader
      // delivered.
      Bitmap blurred = CommonUiUtils.blurBitmap(BitmapFactory.decodeFile(savedPath));
      // Multiplying by a fixed color darkens the blurred image.
      this.target.imageView.setColorFilter(-7829368, PorterDuff.Mode.MULTIPLY);
      this.target.imageView.setImageBitmap(blurred);
    }
    else
    {
      // A save failure shows a fixed resource, not the target's defaultImageRes.
      this.target.imageView.setImageResource(R.drawable.ad_default_xh);
    }
  }

  @Override
  public final void onLoadingFailed(String imageUri, View view, FailReason failReason)
  {
    this.target.imageView.setImageResource(this.target.defaultImageRes);
  }

  @Override
  public final void onLoadingStarted(String imageUri, View view)
  {
  }
}
