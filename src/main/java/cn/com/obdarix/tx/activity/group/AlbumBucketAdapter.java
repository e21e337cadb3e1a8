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

/**
 * Lists photo albums, each with its cover, name and selected value.
 */
public final class AlbumBucketAdapter extends BaseAdapter
{
  Activity activity;
  BitmapCache bitmapCache;
  List<AlbumInfo> buckets;
  final String className = getClass().getSimpleName();
  LoadCallback loadCallback = new GroupImageCallback(this);

  public AlbumBucketAdapter(Activity paramActivity, List<AlbumInfo> paramList)
  {
    this.activity = paramActivity;
    this.buckets = paramList;
    this.bitmapCache = new BitmapCache();
  }

  @Override
  public final int getCount()
  {
    // A null album list is shown as an empty list.
    if (this.buckets != null)
      return this.buckets.size();
    return 0;
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return null;
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    GroupViewHolder localGroupViewHolder;
    // Inflates the row once and keeps its views in a holder stored as the tag. Recycled rows reuse
    // that holder.
    if (paramView == null)
    {
      localGroupViewHolder = new GroupViewHolder(this);
      paramView = View.inflate(this.activity, R.layout.item_image_bucket, null);
      localGroupViewHolder.imageView = ((ImageView)paramView.findViewById(R.id.image_view_0045));
      localGroupViewHolder.checkView = ((ImageView)paramView.findViewById(R.id.check_view));
      localGroupViewHolder.titleView = ((TextView)paramView.findViewById(R.id.title_view_01c6));
      localGroupViewHolder.countView = ((TextView)paramView.findViewById(R.id.count_view));
      paramView.setTag(localGroupViewHolder);
    }
    else
    {
      localGroupViewHolder = (GroupViewHolder)paramView.getTag();
    }
    AlbumInfo localAlbumInfo = (AlbumInfo)this.buckets.get(paramInt);
    localGroupViewHolder.countView.setText("" + localAlbumInfo.selected);
    localGroupViewHolder.titleView.setText(localAlbumInfo.name);
    // The check mark is always hidden in this list.
    localGroupViewHolder.checkView.setVisibility(8);
    if ((localAlbumInfo.images != null) && (localAlbumInfo.images.size() > 0))
    {
      String str1 = localAlbumInfo.images.get(0).name;
      String str2 = localAlbumInfo.images.get(0).thumbPath;
      // The first image is the cover. Its thumb path is tagged on the view so a recycled row
      // records which thumbnail it should show.
      localGroupViewHolder.imageView.setTag(str2);
      this.bitmapCache.display(localGroupViewHolder.imageView, str1, str2, this.loadCallback);
      return paramView;
    }
    // An empty album clears the cover so a recycled row does not keep the previous album's image.
    localGroupViewHolder.imageView.setImageBitmap(null);
    Log.e(this.className, "no images in bucket " + localAlbumInfo.name);
    return paramView;
  }
}
