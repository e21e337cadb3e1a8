package cn.com.obdarix.tx.activity.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.obdarix.tx.utils.ImageLoader2;
import cn.com.obdarix.tx.views.RoundImageView;

import java.util.ArrayList;
import cn.com.obdarix.tx.R;

/**
 * Lists phone contacts with a photo, name and a tap target that starts an SMS.
 */
final class ShareContactAdapter extends BaseAdapter
{
  final TXMoreShareContact activity;
  ArrayList<ShareContact> contacts;

  public ShareContactAdapter(TXMoreShareContact paramTXMoreShareContact, ArrayList paramArrayList)
  {
    this.activity = paramTXMoreShareContact;
    this.contacts = paramArrayList;
  }

  @Override
  public final boolean areAllItemsEnabled()
  {
    // Returning false makes ListView check each row's isEnabled instead of assuming all are
    // enabled.
    return false;
  }

  @Override
  public final int getCount()
  {
    return this.contacts.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.contacts.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ShareContactViewHolder localShareContactViewHolder;
    if (paramView == null)
    {
      localShareContactViewHolder = new ShareContactViewHolder(this.activity);
      // A fresh holder is tagged on new rows. Reused rows take their holder back from the tag.
      paramView = LayoutInflater.from(this.activity).inflate(R.layout.tx_contact_item, null);
      paramView.setTag(localShareContactViewHolder);
    }
    else
    {
      localShareContactViewHolder = (ShareContactViewHolder)paramView.getTag();
    }
    // Views are looked up on every bind, even for reused rows, so the holder always points at this
    // row's views.
    localShareContactViewHolder.photoView = ((RoundImageView)paramView.findViewById(R.id.photo_view));
    localShareContactViewHolder.nameView = ((TextView)paramView.findViewById(R.id.name_view_02eb));
    localShareContactViewHolder.phoneView = ((TextView)paramView.findViewById(R.id.phone_view));
    localShareContactViewHolder.nameView.setText(this.contacts.get(paramInt).name);
    // Only contacts with a positive id have a stored photo to load. Others get the default image.
    if (this.contacts.get(paramInt).contactId > 0L)
      ImageLoader2.getInstance(this.activity).displayContactPhoto(localShareContactViewHolder.photoView, this.contacts.get(paramInt).photoId, this.activity.getContentResolver());
    else
      localShareContactViewHolder.photoView.setImageResource(R.drawable.img_group_contact_icon);
    // The listener captures the position at bind time and reads the contact when tapped.
    localShareContactViewHolder.phoneView.setOnClickListener(new ShareContactSmsClickListener(this, paramInt));
    return paramView;
  }
}
