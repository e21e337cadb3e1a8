/*
 * Feeds a list of advertisements in which each row shows only the entry's main picture. getView
 * inflates the item layout once per recycled row, keeps that row's ImageView as the view tag, and
 * asks ImageLoader2 to load the jMainPic of the entry at that position. The list given to the
 * constructor is stored as passed, so later changes to it show up only after notifyDataSetChanged.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.obdarix.tx.bean.message.TxMessageAdv;
import cn.com.obdarix.tx.utils.ImageLoader2;

import java.util.ArrayList;
import cn.com.obdarix.tx.R;

public final class AdvertisingAdapter extends BaseAdapter
{
  private Context context;
  final TXMoreAllAdvertisingActivity activity;
  /**
   * Raw list taken from the constructor; getCount reads its size with no null check, so it must be
   * set before the adapter is attached.
   */
  private ArrayList<TxMessageAdv> advertisements;

  public AdvertisingAdapter(TXMoreAllAdvertisingActivity activity, Context context, ArrayList advertisements)
  {
    this.activity = activity;
    this.context = context;
    this.advertisements = advertisements;
  }

  @Override
  public final int getCount()
  {
    return this.advertisements.size();
  }

  @Override
  public final Object getItem(int position)
  {
    // Gives null for a null or empty list; otherwise position must be within range or get throws.
    return this.advertisements != null && this.advertisements.size() > 0 ? this.advertisements.get(position) : null;
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ImageView imageView;
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.tx_adv_item, null);
      imageView = (ImageView)convertView.findViewById(R.id.image_view_02e6);
      // The tag holds the ImageView, so recycled rows skip the findViewById lookup.
      convertView.setTag(imageView);
    }
    else
    {
      imageView = (ImageView)convertView.getTag();
    }
    ImageLoader2.getInstance(this.context).displayImage(imageView, this.advertisements.get(position).jMainPic);
    return convertView;
  }
}
