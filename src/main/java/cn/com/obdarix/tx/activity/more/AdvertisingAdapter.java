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

/**
 * Shows one image per advertisement in the list given at construction.
 */
public final class AdvertisingAdapter extends BaseAdapter
{
  private Context context;
  final TXMoreAllAdvertisingActivity activity;
  private ArrayList<TxMessageAdv> advertisements;

  public AdvertisingAdapter(TXMoreAllAdvertisingActivity paramTXMoreAllAdvertisingActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramTXMoreAllAdvertisingActivity;
    this.context = paramContext;
    this.advertisements = paramArrayList;
  }

  @Override
  public final int getCount()
  {
    return this.advertisements.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    // Returns null rather than throwing when the list is empty or null.
    return this.advertisements != null && this.advertisements.size() > 0 ? this.advertisements.get(paramInt) : null;
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ImageView localImageView;
    // New rows store their ImageView as the tag so recycled rows skip the lookup.
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.context).inflate(R.layout.tx_adv_item, null);
      localImageView = (ImageView)paramView.findViewById(R.id.image_view_02e6);
      paramView.setTag(localImageView);
    }
    else
    {
      localImageView = (ImageView)paramView.getTag();
    }
    // The image is set on every bind, because a recycled view still shows the previous
    // advertisement's picture.
    ImageLoader2.getInstance(this.context).displayImage(localImageView, this.advertisements.get(paramInt).jMainPic);
    return paramView;
  }
}
