/*
 * Lists contacts for sharing; each row shows a name, a photo and a phone view that starts an SMS.
 * Rows reuse a ShareContactViewHolder stored as the view tag, and its view fields are looked up
 * again on each bind. Contacts with a positive contactId get their photo from ImageLoader2 by
 * photoId; all others get a fixed group icon.
 */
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

final class ShareContactAdapter extends BaseAdapter
{
  final TXMoreShareContact activity;
  ArrayList<ShareContact> contacts;

  public ShareContactAdapter(TXMoreShareContact activity, ArrayList contacts)
  {
    this.activity = activity;
    this.contacts = contacts;
  }

  @Override
  public final boolean areAllItemsEnabled()
  {
    // Returning false makes ListView ask isEnabled for each row, and BaseAdapter's default
    // isEnabled returns true for every position.
    return false;
  }

  @Override
  public final int getCount()
  {
    return this.contacts.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.contacts.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ShareContactViewHolder holder;
    if (convertView == null)
    {
      holder = new ShareContactViewHolder(this.activity);
      convertView = LayoutInflater.from(this.activity).inflate(R.layout.tx_contact_item, null);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ShareContactViewHolder)convertView.getTag();
    }
    holder.photoView = ((RoundImageView)convertView.findViewById(R.id.photo_view));
    holder.nameView = ((TextView)convertView.findViewById(R.id.name_view_02eb));
    holder.phoneView = ((TextView)convertView.findViewById(R.id.phone_view));
    holder.nameView.setText(this.contacts.get(position).name);
    // The else branch matters for recycled rows: without it, a row reused from a contact with a
    // photo would keep that photo.
    if (this.contacts.get(position).contactId > 0L)
      ImageLoader2.getInstance(this.activity).displayContactPhoto(holder.photoView, this.contacts.get(position).photoId, this.activity.getContentResolver());
    else
      holder.photoView.setImageResource(R.drawable.img_group_contact_icon);
    // A listener made on each bind captures this position, so a recycled row sends the SMS to the
    // right contact.
    holder.phoneView.setOnClickListener(new ShareContactSmsClickListener(this, position));
    return convertView;
  }
}
