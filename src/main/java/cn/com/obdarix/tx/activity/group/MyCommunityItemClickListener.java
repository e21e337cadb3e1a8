package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.bean.group.BroadSpeak;

final class MyCommunityItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TXMyCommunityActivity activity;

  MyCommunityItemClickListener(TXMyCommunityActivity paramTXMyCommunityActivity)
  {
    this.activity = paramTXMyCommunityActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The position indexes collectList directly, and the chosen speak is kept on the activity.
    this.activity.selectedSpeak = ((BroadSpeak)this.activity.collectList.get(paramInt));
    Intent localIntent = new Intent(this.activity, TXSpeakDetailActivity.class);
    Bundle localBundle = new Bundle();
    localBundle.putSerializable("params1", this.activity.selectedSpeak);
    localBundle.putString("speakId", this.activity.selectedSpeak.getId());
    localIntent.putExtras(localBundle);
    // The speak is passed both whole and by id. Request code 1 marks the detail screen's result.
    this.activity.startActivityForResult(localIntent, 1);
  }
}
