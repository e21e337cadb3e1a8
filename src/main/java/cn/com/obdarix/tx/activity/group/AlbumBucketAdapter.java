/*
 * List adapter that shows one row per album bucket, with the album name, its selected count and a
 * thumbnail of the album's first image. Each row is inflated once, and a view holder kept in the
 * row's tag lets the list reuse it. Thumbnails load through a BitmapCache owned by this adapter.
 * The load uses one LoadCallback built around the adapter, and the row's image view is tagged with
 * the thumbnail path before that call.
 */
package cn.com.obdarix.tx.activity.group;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.utils.image.utils.AlbumInfo;
import cn.com.obdarix.tx.utils.image.utils.BitmapCache;
import cn.com.obdarix.tx.utils.image.utils.LoadCallback;

import java.util.List;
import cn.com.obdarix.tx.R;

public final class AlbumBucketAdapter extends BaseAdapter
{
  Activity activity;
  BitmapCache bitmapCache;
  List<AlbumInfo> buckets;
  final String className = getClass().getSimpleName();
  LoadCallback loadCallback = new GroupImageCallback(this);

  public AlbumBucketAdapter(Activity hostActivity, List<AlbumInfo> albums)
  {
    this.activity = hostActivity;
    this.buckets = albums;
    this.bitmapCache = new BitmapCache();
  }

  @Override
  public final int getCount()
  {
    // A null bucket list counts as empty, so the list shows no rows instead of failing.
    if (this.buckets != null)
      return this.buckets.size();
    return 0;
  }

  @Override
  public final Object getItem(int position)
  {
    return null;
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    GroupViewHolder holder;
    // Views are looked up only when a new row is inflated; a recycled row reuses the holder saved
    // in its tag.
    if (convertView == null)
    {
      holder = new GroupViewHolder(this);
      convertView = View.inflate(this.activity, R.layout.item_image_bucket, null);
      holder.imageView = ((ImageView)convertView.findViewById(R.id.image_view_0045));
      holder.checkView = ((ImageView)convertView.findViewById(R.id.check_view));
      holder.titleView = ((TextView)convertView.findViewById(R.id.title_view_01c6));
      holder.countView = ((TextView)convertView.findViewById(R.id.count_view));
      convertView.setTag(holder);
    }
    else
    {
      holder = (GroupViewHolder)convertView.getTag();
    }
    AlbumInfo album = (AlbumInfo)this.buckets.get(position);
    holder.countView.setText("" + album.selected);
    holder.titleView.setText(album.name);
    holder.checkView.setVisibility(View.GONE);
    if ((album.images != null) && (album.images.size() > 0))
    {
      String imageName = album.images.get(0).name;
      String thumbPath = album.images.get(0).thumbPath;
      // The thumbnail path is stored on the image view before loading, so the view carries the
      // path it was last asked to show.
      holder.imageView.setTag(thumbPath);
      this.bitmapCache.display(holder.imageView, imageName, thumbPath, this.loadCallback);
      return convertView;
    }
    // A bucket with no images clears the thumbnail, so a recycled row doesn't keep the previous
    // bucket's picture.
    holder.imageView.setImageBitmap(null);
    Log.e(this.className, "no images in bucket " + album.name);
    return convertView;
  }
}
