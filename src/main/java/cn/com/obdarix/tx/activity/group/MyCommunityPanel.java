/*
 * Builds one list page of the community screen: it inflates the layout, wires pull-to-refresh and
 * shows speaks through a BroadSpeakAdapter. Subclasses override loadPage to fetch their data, and
 * the results arrive in showSpeaks. showSpeaks uses the activity's current request index to tell a
 * first page from a later one. A first page clears older rows, attaches the adapter in compact
 * mode and installs a load-more scroll listener, while later pages append rows and notify the
 * adapter. Tapping a row opens the speak detail screen.
 */
package cn.com.obdarix.tx.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.bean.group.BroadSpeak;
import cn.com.obdarix.tx.pulllist.RefreshableView;
import cn.com.obdarix.tx.views.adapter_tx.BroadSpeakAdapter;

import java.util.ArrayList;
import cn.com.obdarix.tx.R;

public class MyCommunityPanel
  implements AdapterView.OnItemClickListener
{
  public BroadSpeakAdapter adapter;
  TXMyCommunityActivity activity;
  private View emptyView;
  private ListView listView;
  private RefreshableView refreshableView;
  private View rootView;
  public ArrayList<BroadSpeak> speaks = new ArrayList<BroadSpeak>();

  public MyCommunityPanel(Activity activity)
  {
    // The host must be a TXMyCommunityActivity, because the panel calls its paging methods.
    this.activity = (TXMyCommunityActivity)activity;
    this.rootView = this.activity.getLayoutInflater().inflate(R.layout.tx_speak_mine_list, null);
    this.emptyView = this.rootView.findViewById(R.id.empty_view_008a);
    this.listView = ((ListView)this.rootView.findViewById(R.id.list_view_0434));
    this.listView.setDivider(null);
    this.listView.setOnItemClickListener(this);
    this.refreshableView = ((RefreshableView)this.rootView.findViewById(R.id.refreshable_view));
    this.adapter = new BroadSpeakAdapter(this.activity);
    this.refreshableView.setOnRefreshListener(new MyCommunityPanelRefreshListener(this));
  }

  /**
   * The base version does nothing; MyCommunityAllPanel and MyCommunityCollectPanel override it.
   */
  public void loadPage()
  {
  }

  public final void showSpeaks(ArrayList<BroadSpeak> newSpeaks)
  {
    // refresh() is called on every result before the list is changed.
    this.refreshableView.refresh();
    // Index 1 means a fresh first page, so rows from earlier loads are dropped; for example, after
    // a pull-to-refresh the 20 old rows are cleared before the new batch is added.
    if ((1 == this.activity.getCurRequestIndex()) && (this.speaks != null) && (this.speaks.size() > 0))
      this.speaks.clear();
    // The empty view shows only when neither this batch nor earlier pages
    // have rows.
    if ((newSpeaks.size() > 0) || (this.speaks.size() > 0))
      this.emptyView.setVisibility(View.GONE);
    else
      this.emptyView.setVisibility(View.VISIBLE);
    for (int i = 0; i < newSpeaks.size(); i++)
      this.speaks.add(newSpeaks.get(i));
    // After the first page the adapter is already attached, so only its data is updated and
    // notified.
    if (this.activity.getCurRequestIndex() > 1)
    {
      this.adapter.setSpeaks(this.speaks);
      this.adapter.notifyDataSetChanged();
      return;
    }
    this.adapter.setSpeaks(this.speaks);
    this.adapter.compactMode = true;
    // On page 1 the adapter is set again, and a new scroll listener replaces any earlier one.
    this.listView.setAdapter(this.adapter);
    this.listView.setOnScrollListener(new LoadMoreScrollListener(this));
  }

  public final View getRootView()
  {
    return this.rootView;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The position indexes speaks directly, which is the same list the adapter was given.
    BroadSpeak speak = (BroadSpeak)this.speaks.get(position);
    Intent intent = new Intent(this.activity, TXSpeakDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("params1", speak);
    bundle.putString("speakId", speak.getId());
    intent.putExtras(bundle);
    this.activity.startActivity(intent);
  }
}
