/*
 * Lists the interest boards for the current user and opens a board's detail screen when a row is
 * tapped. onResume requests the list each time the screen comes to the front, and
 * GroupsListCallback receives the reply. refreshList replaces the contents of interests, the list
 * the adapter reads, and switches the empty view. An OBBarUser event on EventBus clears the rows
 * and reloads the list.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.CircleInterest;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupsListActivity extends OBLServiceMainActivity implements AdapterView.OnItemClickListener {
	/**
	 * Handed to the adapter in onCreate and only changed in place, never reassigned, so
	 * notifyDataSetChanged shows its current contents.
	 */
	public ArrayList<CircleInterest> interests = new ArrayList<CircleInterest>();
	private ListView listView;
	private View emptyView;
	private AnnotatedListAdapter<CircleInterest> adapter;
	
	private void loadGroupList(){
		this.showLoadingProgress(this, R.string.loading);
		RequestSender sender = new RequestSender(); 
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("userId",OBMainApp.currentUser.jPlatformId);
		sender.send("classmate/speak/getInterestBoardListV24.json", params, RequestType.Get_Group_List, 1, new GroupsListCallback(this));
	}
	
	/**
	 * Needs onCreate to have run, because emptyView and adapter are dereferenced. An empty list
	 * shows emptyView, and a null list makes addAll throw.
	 */
	public final void refreshList(List<CircleInterest> groups){
		this.interests.clear();
		this.interests.addAll(groups);
		if (interests.size()>0) {
			this.emptyView.setVisibility(View.GONE);
		}else{
			this.emptyView.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setClassName(this);
		this.setTitleBarContentView(R.layout.layout_interest_home_activity);
		this.setActionBarTitle("发现圈子");
		this.emptyView = findViewById(R.id.emptyView);
		this.listView = (ListView) findViewById(R.id.list_view);
		this.adapter = new AnnotatedListAdapter<CircleInterest>(
				GroupsListActivity.this, R.layout.layout_interest_item,
				this.interests, AppConfig.thumbnailOptions);
		// The adapter's own item listener is separate from the ListView row listener set just
		// below.
		adapter.setOnItemClickListener(new GroupsListItemBinder(this));
		this.listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(this);
		EventBus.getDefault().register(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	public void onEvent (OBBarUser user)
	{
		// Clearing first keeps stale boards off the screen while the new list loads.
		this.interests.clear();
		adapter.notifyDataSetChanged();
		this.loadGroupList();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent it = new Intent(this, GroupDetailActivity.class);
		// position indexes interests directly, so the rows and the list entries must stay in the
		// same order.
		it.putExtra("params1", this.interests.get(position).getBoardId());
		this.startActivity(it);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the list on first display and again on
		// every return, for example after a board was joined on the detail screen.
		this.loadGroupList();
	}
}
