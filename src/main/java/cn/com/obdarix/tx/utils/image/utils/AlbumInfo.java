/*
 * Mutable album record: its image list, name, a selected count starting at 0, and the size that
 * album sorting reads.
 */
package cn.com.obdarix.tx.utils.image.utils;

import java.util.List;

public final class AlbumInfo
{
  public List<ImageInfo> images;
  public String name;
  public int selected = 0;
  public long size;
}
