/*
 * Opens a web page for a tapped pinned item in the speak list, passing the item's content and link
 * URL to TXMoreTaskWebActivity.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.bean.CircleTopBean;

final class SpeakListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final OBLSpeakListActivity activity;

  SpeakListItemClickListener(OBLSpeakListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.activity, TXMoreTaskWebActivity.class);
    // The position indexes topCircleList directly, so the list view must show that same list in
    // the same order; content goes under intentstring and the link under params1.
    intent.putExtra("intentstring", ((CircleTopBean)this.activity.topCircleList.get(position)).content);
    intent.putExtra("params1", ((CircleTopBean)this.activity.topCircleList.get(position)).getLinkUrl());
    this.activity.startActivity(intent);
  }
}
