/*
 * Lessons search screen that first shows hot tags and recent search history, then switches to a
 * paged result list once a keyword or tag search runs. The search button saves the keyword to the
 * SearchHistoryModel table and calls searchByName. searchByTab serves tag searches. Both send
 * pageNumber and pageSize, and their replies go to SearchLessonResponseListener and
 * LessonListResponseListener. showSearchResult switches the layouts and, after a full page,
 * advances pageNumber and allows pulling from the end. Results that come back under
 * searchRequestCode toggle the returned row's selection in resultAdapter.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.SearchHotTag;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.db.model.SearchHistoryModel;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;
import cn.com.obdarix.tx.views.adapter_tx.LessonAdapter2;
import cn.com.obdarix.tx.views.library.PullToRefreshScrollView;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TXSelectLessonSearchActivity extends OBLServiceMainActivity implements View.OnClickListener {

	// 查询相关
	static int searchRequestCode = 198;

	// 查询历史类型
	static String searchType = "search";
	/**
	 * Second history type value besides searchType; refreshHistory lists rows of every type
	 * together, most recently used first.
	 */
	static String hotTagType = "hottag";

	// 当前搜索TAB
	static private String defaultTab = "none";
	/**
	 * Current tag filter. defaultTab ("none") means no tag, and the clear button resets the filter
	 * to it.
	 */
	String currentTab;

	// 搜索热词
	List<SearchHotTag> hotTags = new ArrayList<SearchHotTag>();

	// 搜索历史记录
	private List<SearchHistoryModel> historyItems = new ArrayList<SearchHistoryModel>();

	// 搜索结果
	ArrayList<TXLessonInfo> resultLessons = new ArrayList<TXLessonInfo>();

	// 页面尺寸
	int pageSize;
	/**
	 * Next page to request, starting at 1. showSearchResult increments it only after a full page
	 * arrives, and the clear and search buttons reset it to 1.
	 */
	int pageNumber = 1;

	// 是否支持上拉
	boolean hasMore = true;

	String lastKeyword;

	// 查询词输入框
	EditText searchInput;
	// 返回按钮
	private ImageView backButton;
	// 搜索按钮
	private TextView searchButton;
	// 清除查询词按钮
	private ImageView clearButton;
	// 清除历史按钮
	private TextView clearHistoryButton;
	// 历史项
	private ListView historyList;
	// 查询结果项
	private ListView resultListView;
	// 热搜词
	GridView hotTagGrid;
	// 初始总布局
	LinearLayout initialLayout;
	// 结果总布局
	LinearLayout resultLayout;
	// 下拉刷新视图
	PullToRefreshScrollView pullRefreshView;
	// 空布局
	LinearLayout emptyLayout;
	// 热搜Adapter
	AnnotatedListAdapter hotTagAdapter;
	// 历史Adapter
	AnnotatedListAdapter historyAdapter;
	// 搜索结果Adapter
	LessonAdapter2 resultAdapter;
	// 搜索结果视图
	View resultDivider;

	// Control Listener------------------------------------------------------
	private View.OnClickListener clickListener = new LessonSelectClickListener(this);

	// Others----------------------------------------------------------------

	// Handler
	Handler handler = new AddedHandler(this);

	// -----------------------------------------------------------
	// Others Function
	// -----------------------------------------------------------

	// 根据标签查询课程
	final void searchByTab(String tabId) {

		// 加载中
		showLoadingProgress(this, "搜索中...");

		// Sends the current pageNumber and pageSize. Callers reset pageNumber to 1 before a new
		// search. The reply goes to LessonListResponseListener.
		RequestSender sender = new RequestSender();

		// Paging values are sent as decimal strings; for example, the second page of 20 sends
		// pageNumber "2" and pageSize "20".
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		params.put("tabId", tabId);
		params.put("pageNumber", "" + pageNumber);
		params.put("pageSize", "" + pageSize);

		sender.send("classmate/search/searchTab.json", params, null, 1, new LessonListResponseListener(this));
	}

	// 显示搜索结果，pageLessons为本页结果
	final void showSearchResult(ArrayList<TXLessonInfo> pageLessons) {
		// Only a first page with at least one lesson is logged as "result". An empty first page
		// and every later page, full or not, log "noresult".
		if (pageNumber == 1 && pageLessons.size() > 0) {
			CommonUiUtils.recordStatEvent(this, "id_serresult", "result");
		} else {
			CommonUiUtils.recordStatEvent(this, "id_serresult", "noresult");
		}

		// 切换布局
		if (resultLessons.size() > 0) {
			// The layout follows the accumulated resultLessons rather than this page, so an empty
			// later page still shows the earlier results.
			resultAdapter.setLessons(resultLessons);
			resultAdapter.notifyDataSetChanged();
			resultLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			resultDivider.setVisibility(View.VISIBLE);
		} else {
			// With nothing collected, the result area stays visible with the empty layout shown in
			// it, and the divider is hidden.
			resultLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.VISIBLE);
			resultAdapter.notifyDataSetChanged();
			resultDivider.setVisibility(View.GONE);
		}
		// Every outcome hides the initial history and hot-tag layout, hides the loading indicator
		// and ends the pull refresh animation.
		initialLayout.setVisibility(View.GONE);
		cancelLoadingProgress();
		pullRefreshView.onRefreshComplete();

		// 不足一页时关闭上拉
		if (pageLessons.size() < pageSize) {
			// A short page ends paging. With pageSize 20, a page of 12 lessons disables pulling
			// and keeps pageNumber, while a page of exactly 20 enables pulling from the end and
			// moves pageNumber from 1 to 2. A following empty page then disables pulling.
			hasMore = false;
			pullRefreshView.setMode(cn.com.obdarix.tx.views.library.PullMode.DISABLED);
		} else {
			hasMore = true;
			pullRefreshView.setMode(cn.com.obdarix.tx.views.library.PullMode.PULL_FROM_END);
			pageNumber++;
		}
		CommonUiUtils.hideKeyboard(this);
	}

	// 根据关键字查询课程
	final void searchByName(final String keyword) {

		// 加载中
		showLoadingProgress(this, "搜索中...");

		// Uses the same paging parameters as searchByTab but searches by name; the reply goes to
		// SearchLessonResponseListener.
		RequestSender sender = new RequestSender();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		params.put("name", keyword);
		params.put("pageNumber", "" + pageNumber);
		params.put("pageSize", "" + pageSize);

		sender.send("classmate/search/searchName.json", params, null, 1, new SearchLessonResponseListener(this));
	}

	// 保存历史
	final void saveSearchHistory(String searchKeyword, String searchType, String label) {

		// 清除之前内容
		resultLessons.clear();

		// A keyword already stored under the same type only gets a new upTime, so repeating a
		// search moves it to the top of the history instead of adding a duplicate row.
		SearchHistoryModel model = new Select().from(SearchHistoryModel.class).where("searchString=? and searchType=?", searchKeyword, searchType)
				.executeSingle();

		if (model != null) {
			model.upTime = System.currentTimeMillis();
			model.save();
		} else {
			SearchHistoryModel item = new SearchHistoryModel(searchKeyword, searchType, System.currentTimeMillis(), label);
			item.save();
		}

		// The history list is reloaded from the table after every save.
		refreshHistory();
	}

	/**
	 * 刷新历史列表
	 */
	private void refreshHistory() {

		// 清除
		historyItems.clear();

		// 查询
		List<SearchHistoryModel> items = new Select().from(SearchHistoryModel.class).orderBy("upTime DESC").limit(10).execute();
		// Reads at most the 10 most recently used rows of any type. An empty result hides the
		// clear-history button; otherwise the rows are copied into historyItems, the list the
		// history adapter was built on.
		if (items != null && items.size() == 0) {

			// 隐藏清除历史按钮
			clearHistoryButton.setVisibility(View.GONE);
		} else {

			// 显示清除历史按钮
			clearHistoryButton.setVisibility(View.VISIBLE);

			// 添加
			historyItems.addAll(items);

		}

		// 刷新
		runOnUiThread(new HistoryRefreshRunnable(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only replies to searchRequestCode that carry a non-negative "ItemPosition" change the
		// list. getInt returns 0 when the key is absent from a non-null bundle.
		if (requestCode == searchRequestCode) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					int itemPosition = bundle.getInt("ItemPosition");
					if (itemPosition >= 0) {
						resultAdapter.toggleSelection(itemPosition);
						resultAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	// -----------------------------------------------------------
	// Activity Override Function
	// -----------------------------------------------------------

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_cancel_image:

			// 返回上个页面
			finish();
			break;
		// Returns the screen to its initial state: empty results and input, the history layout
		// shown, pulling disabled, no tag, and paging back at page 1.
		case R.id.search_clear:

			// 清空内容
			resultLessons.clear();
			searchInput.setText("");

			// 切换布局
			initialLayout.setVisibility(View.VISIBLE);
			resultLayout.setVisibility(View.GONE);

			// 下拉刷新关闭
			pullRefreshView.setMode(cn.com.obdarix.tx.views.library.PullMode.DISABLED);

			// 清空Tab
			currentTab = defaultTab;

			// 清空分页数据
			pageNumber = 1;
			hasMore = true;

			break;
		case R.id.search_btn:
			// 搜索
			if (searchInput.getText().toString().trim().length() == 0) {
				Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
			} else {
				// 清空分页数据
				pageNumber = 1;
				hasMore = true;
				// The trimmed keyword is saved with searchType as both its search string and its
				// label before the request goes out. Saving also clears resultLessons, so the new
				// search starts from an empty result list.
				saveSearchHistory(searchInput.getText().toString().trim(), searchType, searchInput.getText().toString().trim());
				searchByName(searchInput.getText().toString().trim());
			}
			break;
		case R.id.clear_history:
			// 清除历史
			CommonUiUtils.recordStatEvent(this, "id_calhistory", "");
			// Deletes every history row of every type, then reloads the now empty list, which
			// hides this button.
			new Delete().from(SearchHistoryModel.class).execute();
			refreshHistory();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		setTitleBarContentView(R.layout.activity_select_lesson_add);

		// 隐藏标题栏
		setHideActionBar(true);

		// 结果区分割线
		resultDivider = findViewById(R.id.result_divider);
		// The divider starts hidden and is shown only when showSearchResult has lessons to
		// display.
		resultDivider.setVisibility(View.GONE);

		// 热搜View
		hotTagGrid = (GridView) findViewById(R.id.hot_words);

		// 历史记录View
		historyList = (ListView) findViewById(R.id.search_history);

		// 返回Button
		backButton = (ImageView) findViewById(R.id.search_cancel_image);

		// 确认Button
		searchButton = (TextView) findViewById(R.id.search_btn);

		// 搜索框EditText
		searchInput = (EditText) findViewById(R.id.search_et);

		// 清空搜索框Button
		clearButton = (ImageView) findViewById(R.id.search_clear);

		// 清除历史纪录Button
		clearHistoryButton = (TextView) findViewById(R.id.clear_history);

		// 查询结果列表
		resultListView = (ListView) findViewById(R.id.lv_select_lesson_add);

		// 初始布局
		initialLayout = (LinearLayout) findViewById(R.id.search_history_container);

		// 结果布局
		resultLayout = (LinearLayout) findViewById(R.id.flv_select_lesson);

		// 下拉刷新
		pullRefreshView = (PullToRefreshScrollView) findViewById(R.id.sc_master);

		// 空布局
		emptyLayout = (LinearLayout) findViewById(R.id.empty_data);

		// Pulling stays off until a first full result page enables it in showSearchResult.
		pullRefreshView.setMode(cn.com.obdarix.tx.views.library.PullMode.DISABLED);

		// 注册下拉刷新Listener
		pullRefreshView.setOnRefreshListener(new SearchRefreshListener(this));

		// 注册按钮Listener
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		clearHistoryButton.setOnClickListener(this);

		// 初始页Tab
		currentTab = defaultTab;

		// 分页尺寸
		pageSize = 20;

		// 搜索结果列表适配器
		resultAdapter = new LessonAdapter2(this, clickListener);
		// The adapter is built with clickListener, a LessonSelectClickListener bound to this
		// activity, and attached once; later pages reuse it through setLessons and
		// notifyDataSetChanged.
		resultListView.setAdapter(resultAdapter);

		RequestSender sender = new RequestSender();

		// Hot tags are requested once per creation with no parameters; HotTagResponseListener
		// receives the reply under Get_Hot_Tag.
		sender.send("classmate/search/getTabs.json", new HashMap<String, String>(), RequestType.Get_Hot_Tag, 1, new HotTagResponseListener(this));

		// 搜索历史记录List
		historyAdapter = new AnnotatedListAdapter<SearchHistoryModel>(this, R.layout.top_three_item, historyItems);
		historyList.setAdapter(historyAdapter);

		// 刷新历史列表
		refreshHistory();

		// 热搜词监听
		hotTagGrid.setOnItemClickListener(new HotTagClickListener(this));

		// 查询历史监听
		historyList.setOnItemClickListener(new HistoryClickListener(this));

		// 查询结果监听
		resultListView.setOnItemClickListener(new LessonItemClickListener(this));

	}
}
