/*
 * Builds the message tab's pull-to-refresh list over messages through a MultiTypeMessageAdapter.
 * addMessages appends a page; clear empties the list, sets pageNumber back to 1 and totalCount to
 * 0. Both refresh the adapter, and pageSize stays 15 here.
 */
package cn.com.obdarix.tx.activity.message;

import android.view.View;

import cn.com.obdarix.tx.activity.main.OBLMainActivity;
import cn.com.obdarix.tx.bean.TxMainMessages;
import cn.com.obdarix.tx.views.adapter_tx.MultiTypeMessageAdapter;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * The message tab of OBLMainActivity: the user's notices, page by page (OBLMainActivity asks for
 * pageNumber and counts it up).
 */
public class MessagePage {
	public PullToRefreshListView listView;
	private final MultiTypeMessageAdapter adapter;
	private final ArrayList<TxMainMessages> messages = new ArrayList<TxMainMessages>();
	public int pageNumber = 1;
	public int pageSize = 15;
	public int totalCount = 0;

	public MessagePage(OBLMainActivity activity) {
		listView = new PullToRefreshListView(activity);
		adapter = new MultiTypeMessageAdapter(activity);
		adapter.setMessages(messages);
		listView.setAdapter(adapter);
	}

	public final View getView() {
		return listView;
	}

	public final void clear() {
		messages.clear();
		pageNumber = 1;
		totalCount = 0;
		adapter.notifyDataSetChanged();
	}

	public final void addMessages(ArrayList<TxMainMessages> list) {
		// The list must not be null, since ArrayList.addAll throws NullPointerException on null.
		messages.addAll(list);
		adapter.notifyDataSetChanged();
	}
}
