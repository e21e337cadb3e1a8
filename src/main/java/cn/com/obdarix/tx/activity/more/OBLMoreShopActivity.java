/*
 * Shows a paged list of shop items fetched from the service and opens a content screen for the
 * tapped item. onCreate wires the list view and creates the item list and adapter. initLoadData
 * requests page 1 unless the inherited isReload flag is already set, and receiveResponse adds the
 * parsed items and binds or refreshes the adapter. When scrolling stops on the last row and the
 * reload flag is set, onScrollStateChanged advances pageNumber and, if rows remain, clears the
 * flag and requests the next page; the flag is set again when the response arrives.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.shop.ShopContentActivity;
import cn.com.obdarix.tx.bean.coin.TxMoreShopItem;
import cn.com.obdarix.tx.parser.ShopItemListParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.ShopItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商城Activity
 */
public class OBLMoreShopActivity extends OBLServiceMainActivity implements OnScrollListener, OnItemClickListener {

	private ListView listView;
	private ArrayList<TxMoreShopItem> shopItems;
	private int visibleEndIndex = 0; // 屏幕中最后一个可见item的索引+1
	private ShopItemAdapter adapter;

	/**
	 * One-based page index; it is sent as the page number and also used to decide whether more
	 * rows exist.
	 */
	public int pageNumber = 1; // 默认为第1页
	public int pageSize = 15; // 行数
	/**
	 * Server-reported total row count, taken from the first page's response only.
	 */
	public int totalCount = 0; // 总数据量
	public int loadedTotal = 0; // 已加载的数据

	private final String apiVersion = "2.0";

	@Override
	public void initLoadData() {

		if (!this.isReload) {
			loadShopPage();
		}
	}

	private void loadShopPage() {
		showLoadingProgress(this, R.string.info_loading);

		String pageNumberParam = pageNumber + "";
		String pageSizeParam = pageSize + "";

		HashMap<String, String> params = new HashMap<String, String>();
		// The request needs OBMainApp.currentUser to be set, since its platform id identifies the
		// user.
		params.put("id", OBMainApp.currentUser.jPlatformId);
		params.put("pageNumber", pageNumberParam);
		params.put("pageSize", pageSizeParam);
		params.put("v", apiVersion);

		// The parsed result comes back through receiveResponse under RequestType.Get_More_Shop.
		mService.sendRequest(OBLMoreShopActivity.class, RequestType.Get_More_Shop, ShopItemListParser.class, R.string.more_shop, params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);

		setTitleBarContentView(R.layout.activity_more_shop);
		setActionBarTitle("商城");

		listView = (ListView) findViewById(R.id.shop_listView);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);

		adapter = new ShopItemAdapter(this);

		shopItems = new ArrayList<TxMoreShopItem>();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
		// The position indexes shopItems directly; this works because receiveResponse hands this
		// same list to the adapter.
		TxMoreShopItem shopItem = shopItems.get(position);
		Intent intent = new Intent(this, ShopContentActivity.class);
		// The item id is passed as a string under the key "params1".
		intent.putExtra("params1", shopItem.jID + "");
		startActivity(intent);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		visibleEndIndex = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// The last adapter row is visible and no page request is pending, because isReload is
			// false while one is outstanding.
			if (view.getLastVisiblePosition() == view.getCount() - 1 && isReload()) {
				pageNumber++;
				// Rows already requested are (pageNumber - 1) * pageSize. With pageSize 15 and
				// totalCount 40, moving to page 3 gives 30 < 40 and loads it; moving to page 4
				// gives 45, so no request is sent.
				if ((pageNumber - 1) * pageSize < totalCount) {
					// Clearing the flag stops further scroll events from sending duplicate
					// requests until the response sets it again.
					setReload(false);
					loadShopPage();
				}
			}
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;
		}

	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType, String resultMessage, BusinessResponse response) {
		super.receiveResponse(intent, requestType, resultMessage, response);
		cancelLoadingProgress();
		switch (requestType) {
		case Get_More_Shop:
			ShopItemListParser shopParser = (ShopItemListParser) response;
			if (shopParser != null) {
				// totalCount comes from the first page only; every page sets the reload flag again,
				// so the next page can load.
				if (pageNumber == 1) {
					this.totalCount = response.getTotalCount();
					loadedTotal += response.totalRecords;
					this.totalNum = this.totalCount;
				}
				this.isReload = true;

				ArrayList<TxMoreShopItem> shopItemList = shopParser.getShopItemList();
				// A first-page response replaces the old rows instead of appending, so reloading
				// page 1 does not duplicate items.
				if (pageNumber == 1 && shopItems != null && shopItems.size() > 0) {
					shopItems.clear();
				}
				if (shopItemList != null) {
					shopItems.addAll(shopItemList);
				}

				// Later pages were appended in place to the list the adapter already holds, so a
				// change notification is enough; page 1 attaches the adapter.
				if (pageNumber > 1) {
					adapter.notifyDataSetChanged();
				} else {
					adapter.setItems(shopItems);
					listView.setAdapter(adapter);
				}
			}

			break;
		default:
			break;
		}
	}
}
