/*
 * Comparator that orders AlbumInfo objects by their size field.
 */
package cn.com.obdarix.tx.utils.image.utils;

import java.util.Comparator;

final class AlbumSizeComparator
  implements Comparator
{
  final ImageSelector selector;

  AlbumSizeComparator(ImageSelector selector)
  {
    this.selector = selector;
  }

  // Larger albums first
  @Override
  public final int compare(Object first, Object second)
  {
    // compare(5, 3) computes 3 - 5 = -2, so the album of size 5 sorts before the one of size 3.
    return (int)(((AlbumInfo)second).size - ((AlbumInfo)first).size);
  }
}
