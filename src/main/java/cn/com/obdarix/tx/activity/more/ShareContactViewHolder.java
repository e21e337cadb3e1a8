/*
 * Caches a contact row's photo, name and phone views; ShareContactAdapter stores it as the row
 * view's tag.
 */
package cn.com.obdarix.tx.activity.more;

import android.widget.TextView;

import cn.com.obdarix.tx.views.RoundImageView;

public final class ShareContactViewHolder
{
  RoundImageView photoView;
  TextView nameView;
  TextView phoneView;
  final TXMoreShareContact owner;

  public ShareContactViewHolder(TXMoreShareContact owner)
  {
    this.owner = owner;
  }
}
