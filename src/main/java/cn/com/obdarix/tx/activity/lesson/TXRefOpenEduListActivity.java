/*
 * Shows the contents of one resource category: its subcategories plus its resources, loaded a page
 * at a time. onCreate reads the "CategoryInfo" and "CourseId" extras and binds an empty list to
 * the adapter. initLoadData sends the subcategory request and the first resource page together.
 * receiveResponse appends rows for both into the shared items list in the order the responses
 * arrive. The list is handed to the adapter only once both flags are set. Scrolling to the last
 * row while idle requests the next page until an empty page arrives. Tapping a subcategory opens
 * another instance of this activity, and tapping a resource opens TXWebBrowserActivity.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.TXWebBrowserActivity;
import cn.com.obdarix.tx.bean.TXLessonDetailCommonInfo;
import cn.com.obdarix.tx.bean.TxOpenEduCategoryInfo;
import cn.com.obdarix.tx.bean.TxOpenEduRefsListInfo;
import cn.com.obdarix.tx.parser.CategoryListResponse;
import cn.com.obdarix.tx.parser.RefsListResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.LessonDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class TXRefOpenEduListActivity extends OBLServiceMainActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	private TxOpenEduCategoryInfo category;

	/**
	 * pageIndex is sent as it is. Callers pass nextPageIndex, which grows by 20 per non-empty
	 * page, so successive calls send 0, 20, 40, matching the fixed pageSize of 20.
	 */
	private void loadRefsPage(int pageIndex){
		HashMap<String, String> params = new HashMap<String, String>();
		mService.getApplicationContext();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		params.put("courseId", courseId);
		params.put("categoryId", category.mCategoryId);
		params.put("pageIndex", String.valueOf(pageIndex));
		params.put("pageSize", "20");
		mService.sendRequest(TXRefOpenEduListActivity.class, RequestType.Get_OpenEdu_Refs_List,
				RefsListResponse.class, R.string.tx_sdk_url_get_openedu_refs_list, params);
	}
	
	ArrayList<TXLessonDetailCommonInfo> items;
	
	/**
	 * Maps each resource to a row by its trimmed type, compared case-insensitively by number or
	 * name: "1"/"Text" gives 11, "2"/"Html" gives 12, "3"/"IpWare" gives 13 and "5"/"HyperLink"
	 * gives 15. "4"/"Attachment" and any other value are skipped. For example, " html " trims to
	 * "html" and becomes type 12, while an attachment adds no row.
	 */
	private void addRefItems(ArrayList<TxOpenEduRefsListInfo> refs){
		// This local shadows the field, so rows are added through this.items below.
		final ArrayList<TxOpenEduRefsListInfo> items = refs;
		for (int i = 0; i < items.size(); i++) {
			TXLessonDetailCommonInfo info = new TXLessonDetailCommonInfo();
			
			
			info.jTitle = items.get(i).mResourceName;
			
			info.jId = items.get(i).mResourceId;
			info.jContent  = items.get(i).mResourceBody;
			
			String resType = items.get(i).mResourcType.trim();
			if (resType.equalsIgnoreCase("1")
					|| resType.equalsIgnoreCase("Text")) { // 文本：
				info.jType = 11;
				info.jImgId = R.drawable.i_refs_none;
			} else if (resType.equalsIgnoreCase("2")
					|| resType.equalsIgnoreCase("Html")) {// 页面链接：
				info.jType = 12;
				info.jImgId = R.drawable.i_refs_none;
			} else if (resType.equalsIgnoreCase("3")
					|| resType.equalsIgnoreCase("IpWare")) { // IpWare
				info.jType = 13;
				info.jImgId = R.drawable.i_refs_none;
			} else if (resType.equalsIgnoreCase("4")
					|| resType.equalsIgnoreCase("Attachment")) { // 附件
				continue;
			} else if (resType.equalsIgnoreCase("5")
					|| resType.equalsIgnoreCase("HyperLink")) { // 超链接
				info.jType = 15;
				info.jImgId = R.drawable.i_refs_none;
			} else {
				continue;				
			}
			this.items.add(info);
		}
	}
	
	@Override
	public void initLoadData() {
		super.initLoadData();
		this.setReLoading(false);
		showLoadingProgress(this,
				R.string.text_loading);
		HashMap<String, String> params = new HashMap<String, String>();
		mService.getApplicationContext();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		params.put("courseId", courseId);
		params.put("categoryId", category.mCategoryId);
		mService.sendRequest(TXRefOpenEduListActivity.class, RequestType.Get_OpenEdu_SubCategory,
				CategoryListResponse.class, R.string.tx_sdk_url_get_openedu_sub_category, params);
		// Both requests go out back to back. receiveResponse waits for both flags before showing
		// anything.
		loadRefsPage(nextPageIndex);
	}

	protected void onCreate(Bundle savedInstanceState) {
		CommonUiUtils.recordStatEvent(this, "OpenEduRefsList", "");
		setClassName(this);
		super.onCreate(savedInstanceState);

		setTitleBarContentView(R.layout.open_activity_main_ref_open_list);

		category = (TxOpenEduCategoryInfo)getIntent().getExtras().getSerializable("CategoryInfo");
		courseId = getIntent().getExtras().getString("CourseId");
		setActionBarTitle(category.mCategoryName);

		emptyView = findViewById(R.id.empty);
		listView = (ListView) findViewById(cn.com.obdarix.tx.R.id.content_list);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);

		// onCreate starts with an empty row list, so rows come only from the responses.
		if (items == null) {
			items = new ArrayList<TXLessonDetailCommonInfo>();
		} else {
			items.clear();
		}

		if (adapter == null) {
			adapter = new LessonDetailAdapter(this);
		}

		listView.setAdapter(adapter);

		// Paging starts again from offset 0 with more pages assumed.
		noMoreRefs = false;
		nextPageIndex = 0;
	}


	private String courseId;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {	
		
		// Type 10 rows come from the subcategory response. They open this same activity for the
		// nested category, carrying the course id along.
		if (items.get(position).jType == 10){
			TXLessonDetailCommonInfo info=  items.get(position) ;
			TxOpenEduCategoryInfo c = new TxOpenEduCategoryInfo();
			c.mCategoryId = info.jId;
			c.mCategoryName= info.jTitle;
			Intent intent = new Intent(this, TXRefOpenEduListActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("CategoryInfo",c);
			b.putString("CourseId", courseId);
			intent.putExtras(b);
			startActivity(intent);
			return;
		}

		TXLessonDetailCommonInfo info = items.get(position);
		Intent intent = null;
		Bundle b = new Bundle();
		// Each resource type sends its jContent as "Url" with WebType 3. Type 12 first adds a site
		// prefix.
		switch (info.jType) {
		case 11:
		{

			intent = new Intent(this, TXWebBrowserActivity.class);
			b.putString("Url", info.jContent);
			b.putInt("WebType", 3);
		}
			break;
		case 12:
		{

			String siteUrl = "http://www.cms-main.example/CmsFile/";
			this.getApplicationContext();
			String code = OBMainApp.currentUser.jStuCode ;
			// The prefix depends on the student code. Only a 13-character code is inspected, using
			// characters 2 to 4 (substring(2, 5)). For example, a code whose third to fifth
			// characters are "150" selects the first alternate prefix. Any other length or value
			// keeps the default.
			if(code.length() !=13)
				siteUrl= "http://www.cms-main.example/CmsFile/";
			else
			{
				String idPrex = code.substring(2, 5);
				if(idPrex.equals("150"))
					siteUrl = "http://203.0.113.3/CmsFile/";
				else if (idPrex.equals("351"))
					siteUrl ="http://branch-cms.example/Cms/";
				else
					siteUrl = "http://www.cms-main.example/CmsFile/";
			}
			
			intent = new Intent(this, TXWebBrowserActivity.class);
			b.putString("Url", siteUrl+ info.jContent);
			b.putInt("WebType", 3);
		}
			break;
		case 13:
		{

			intent = new Intent(this, TXWebBrowserActivity.class);
			b.putString("Url", info.jContent);
			b.putInt("WebType", 3);
		}
			break;
		case 14:
			break;
		case 15: {
			intent = new Intent(this, TXWebBrowserActivity.class);
			b.putString("Url", info.jContent);
			b.putInt("WebType", 3);
		}
			break;
			
		default:
			break;
		}
		intent.putExtras(b);
		startActivity(intent);
	}

	private int lastVisibleIndex;
	private ArrayList<TxOpenEduCategoryInfo> subCategories;
	private ArrayList<TxOpenEduRefsListInfo> refs;
	private int nextPageIndex = 0;
	private boolean noMoreRefs = false;
	private boolean subCategoriesLoaded = false;
	private boolean refsLoaded = false;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This is the index just past the last visible row. For example, first row 15 with 5 rows
		// visible gives 20.
		lastVisibleIndex = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// It equals items.size() only when the last row is on screen. Together with
			// noMoreRefs, this stops requests after an empty page.
			if (!noMoreRefs && lastVisibleIndex == items.size()) {
				showLoadingProgress(this, R.string.text_loading);
				loadRefsPage(nextPageIndex);
			}

		}

	}

	private ListView listView;

	private LessonDetailAdapter adapter;

	private View emptyView;
	@Override
	public void receiveResponse(Intent intent, RequestType type, String url,
			BusinessResponse businessResponse) {
		
		if (type == RequestType.Get_OpenEdu_Refs_List) {
			// The flag is set even for a null response, so the combined display below still runs.
			refsLoaded =true;
			RefsListResponse refsResponse = (RefsListResponse) businessResponse;
			if (refsResponse != null) {
				refs = refsResponse.getRefsList();

				if (refs != null && refs.size()>0) {
					// The first page is not refreshed or dismissed here; the combined block below
					// does that once subcategories have also arrived. Later pages refresh the list
					// and drop the spinner right away.
					if (nextPageIndex==0) {
						nextPageIndex += 20;
						addRefItems(refs);
					} else {
						nextPageIndex += 20;
						addRefItems(refs);
						adapter.notifyDataSetChanged();
						cancelLoadingProgress();
					}
				} else {
					// An empty or null page ends paging, so idle scrolling sends no more requests.
					noMoreRefs = true;
					cancelLoadingProgress();
				}
			}
		}
		else if (type == RequestType.Get_OpenEdu_SubCategory) {
			subCategoriesLoaded = true;
			CategoryListResponse categoryResponse = (CategoryListResponse) businessResponse;
			if (categoryResponse != null) {
				int i =0 ;
				subCategories = categoryResponse.getCategories();
				if (subCategories != null && subCategories.size()>0) {
					final ArrayList<TxOpenEduCategoryInfo> subCates = subCategories;
					for (i = 0; i < subCates.size(); i++) {
						TXLessonDetailCommonInfo info = new TXLessonDetailCommonInfo();
						info.jTitle = subCates.get(i).mCategoryName;
						info.jId = subCates.get(i).mCategoryId;
						info.jType = 10;
						info.jImgId = R.drawable.i_icon_catalog;
						items.add(info);
					}
				}
			}
		}
		
		// Both flags stay set after the first round, so each later page also passes through here
		// and is handed to the adapter again.
		if(refsLoaded && subCategoriesLoaded){
			
			if (items.size() > 0) {
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}
			
			adapter.setData(items);
			adapter.notifyDataSetChanged();
			cancelLoadingProgress();

		}
	}

	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
	}

	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
	}

}
