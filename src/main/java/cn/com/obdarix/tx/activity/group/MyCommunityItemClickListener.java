/*
 * Item click listener for the community screen's collected list that opens the detail screen for
 * the tapped speak and waits for a result.
 */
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

  MyCommunityItemClickListener(TXMyCommunityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The position indexes collectList directly, so that list must match the adapter's row order;
    // the choice is kept on the activity as selectedSpeak.
    this.activity.selectedSpeak = ((BroadSpeak)this.activity.collectList.get(position));
    Intent intent = new Intent(this.activity, TXSpeakDetailActivity.class);
    Bundle bundle = new Bundle();
    // The detail screen gets the whole speak under params1 and its id under speakId.
    bundle.putSerializable("params1", this.activity.selectedSpeak);
    bundle.putString("speakId", this.activity.selectedSpeak.getId());
    intent.putExtras(bundle);
    // Request code 1 lets the activity's result handling tell this return apart.
    this.activity.startActivityForResult(intent, 1);
  }
}
