/*
 * Holds one MyImageView in a final field, set only through its private constructor.
 */
package cn.com.obdarix.tx.views;

final class ImageViewRef
{
  final MyImageView view;
  
  private ImageViewRef(MyImageView imageView)
  {
    view = imageView;
  }
}
