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

  SpeakListItemClickListener(OBLSpeakListActivity paramOBLSpeakListActivity)
  {
    this.activity = paramOBLSpeakListActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(this.activity, TXMoreTaskWebActivity.class);
    // The position indexes topCircleList directly. The list must show that list in the same order,
    // with no header rows.
    localIntent.putExtra("intentstring", ((CircleTopBean)this.activity.topCircleList.get(paramInt)).content);
    localIntent.putExtra("params1", ((CircleTopBean)this.activity.topCircleList.get(paramInt)).getLinkUrl());
    this.activity.startActivity(localIntent);
  }
}
