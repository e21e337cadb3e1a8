/*
 * Serializable record for one image: name, full path, thumbnail path, and a checked flag that
 * starts false.
 */
package cn.com.obdarix.tx.utils.image.utils;

import java.io.Serializable;

public final class ImageInfo
  implements Serializable
{
  public boolean checked = false;
  public String name;
  public String path;
  public String thumbPath;
}
