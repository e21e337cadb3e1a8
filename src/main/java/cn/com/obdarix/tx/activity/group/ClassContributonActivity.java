/*
 * Shows the class contribution ranking as a paged list, with a header summarising the user's own
 * contribution, and lets the user share it. onCreate attaches the header and a hidden loading
 * footer, binds RankListAdapter to rankList, and registers ContributionLoadMoreListener.
 * initLoadData requests page pageNumber+1 only while isReload is false. Each Class_Intribution
 * response appends its rows, clearing them first on page 0. It then advances pageNumber, drops the
 * footer after a short page, and fills the header from selfInfo and the first row. The share item
 * works out a percentile from totalNum and selfInfo's rank.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.RankListIndexBean;
import cn.com.obdarix.tx.bean.SelfInfoIndexBean;
import cn.com.obdarix.tx.parser.RankListResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;
import cn.com.obdarix.tx.wxapi.ShareDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ClassContributonActivity extends OBLServiceMainActivity {
	
	private PullToRefreshListView listView;
	/**
	 * The adapter holds this same list, which is changed in place, so notifyDataSetChanged is
	 * enough to redraw.
	 */
	private ArrayList<RankListIndexBean> rankList = new ArrayList<RankListIndexBean>();
	FrameLayout footerView;
	public View headerView;
	
	RankListAdapter adapter;
	ImageView selfFaceView;
	RankListIndexBean selfRank;
	SelfInfoIndexBean selfInfo;
	/**
	 * Counts the pages already loaded. Requests ask for pageNumber+1, so the first request is for
	 * page 1.
	 */
	int pageNumber = 0;
	int pageSize = 15;
	boolean noMoreData = false;
	int highlightColor = 0xFFF38900;

	@Override
	public void initLoadData() {
		// isReload becomes true after the first response, so later calls here send nothing.
		if (!this.isReload) {
			this.mService.getClassIntribution(ClassContributonActivity.class,
					(pageNumber + 1) + "", pageSize + "");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setClassName(this);
		setActionBarTitle("班级贡献榜");
		setTitleBarContentView(R.layout.activity_group_classcontributiveness);

		// 刷新列表
		listView = (PullToRefreshListView) findViewById(R.id.list);
		this.headerView = View.inflate(this,
				R.layout.include_contributiveness_self_info, null);
		((ListView) listView.getRefreshableView()).addHeaderView(headerView);

		footerView = (FrameLayout) View.inflate(this,
				R.layout.include_footer_loading, null);
		footerView.setVisibility(View.GONE);
		((ListView) listView.getRefreshableView()).addFooterView(footerView);
		TextView label = (TextView) footerView
				.findViewById(R.id.list_footer_label);
		label.setText("正在加载...");

		adapter = new RankListAdapter(this, rankList);
		listView.setAdapter(adapter);
		listView.a(new ContributionLoadMoreListener(this));

		// shareMenuId is declared further down, but field initialisers run at construction, so it
		// already holds 699 here.
		addPadActionMenuItem(shareMenuId, R.drawable.titlebar_share_selector);
	}

	/**
	 * The same id both adds the menu item and recognises it in onSelectMenuItemClick.
	 */
	private int shareMenuId = 699;

	@Override
	public void onSelectMenuItemClick(View view) {
		super.onSelectMenuItemClick(view);
		if (view.getId() == shareMenuId) {
			if (isTourist()) {
				touristWarning();
			} else if (selfInfo != null) {
				Intent intent = new Intent(this, ShareDialog.class);
				intent.putExtra("shareContext","我在同学APP中");
				DecimalFormat fnum = new DecimalFormat("#0.00");
				// Computes the share of students ranked below the user. With totalNum 40 and rank
				// 10, p = 30 / 40 = 0.75, which is shown as "75.00".
				double p = totalNum - selfInfo.getRank();
				p/=totalNum;
				String dfs = fnum.format(p*100);
				intent.putExtra("shareContent", "我为班级贡献了"+selfInfo.getConCredit()+"积分，超过了"+dfs+"%的同学！");
				intent.putExtra("shareCode", 79972);
				startActivity(intent);
			}
		}
	}

	@Override
	public void receiveResponse(Intent data, RequestType requestType,
			String className, BusinessResponse response) {
		super.receiveResponse(data, requestType, className, response);
		if (requestType == RequestType.Class_Intribution) {
			this.cancelLoadingProgress();
			RankListResponse rankListResponse = (RankListResponse) response;
			totalNum  = rankListResponse.getTotalCount();
			ArrayList<RankListIndexBean> tempList = rankListResponse.rankList;
			// Page 0 means nothing has been loaded yet, so stale rows are dropped before the first
			// page.
			if (this.pageNumber == 0) {
				rankList.clear();
			}
			rankList.addAll(tempList);
			CommonUiUtils.hideLoadingAnimation(footerView);
			listView.onRefreshComplete();
			pageNumber++;
			CommonUiUtils.hideLoadingAnimation(footerView);
			// A page shorter than pageSize marks the end. With pageSize 15, a page of 9 rows sets
			// noMoreData and removes the loading footer.
			if (tempList.size() < pageSize) {
				noMoreData = true;
				((ListView) listView.getRefreshableView())
						.removeFooterView(footerView);
			}
			adapter.notifyDataSetChanged();
			
			// top contributor of the class
			if(rankList!=null&&rankList.size()>0){
				selfRank = rankList.get(0);
			}
			
			
			// From here on initLoadData does nothing, as described above.
			this.isReload = true;

			selfInfo = rankListResponse.selfInfo;
			
			//班级贡献信息
			if (selfInfo != null) {
				TextView selfInfoView = (TextView) headerView
						.findViewById(R.id.self_info);
				String info = "亲爱哒,\"" + selfInfo.getName() + "\"你贡献了"
						+ selfInfo.getConCredit() + "积分,排第"
						+ selfInfo.getRank() + "名";
				SpannableString ss = new SpannableString(info);
				// The name starts after the 5-character prefix 亲爱哒," and each later segment adds 5
				// more characters. For the name "Li" and credit 120, the highlighted spans are 5–7
				// for the name and 12–15 for the credit, and the rank starts at 20.
				ss.setSpan(new ForegroundColorSpan(highlightColor),
						5, 5 + selfInfo.getName().length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				int creditEnd = selfInfo.getName().length() + 10
						+ String.valueOf(selfInfo.getConCredit()).length();
				ss.setSpan(
						new ForegroundColorSpan(highlightColor),
						selfInfo.getName().length() + 10,
						creditEnd,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				ss.setSpan(
						new ForegroundColorSpan(highlightColor),
						creditEnd + 5,
						creditEnd + 5
								+ String.valueOf(selfInfo.getRank()).length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				selfInfoView.setText(ss);
			}
			
			// The header avatar and name come from the first ranking row, not from selfInfo.
			if (selfRank != null) {
				selfFaceView = (ImageView) headerView
						.findViewById(R.id.self_avatar);
				TextView selfNameView = (TextView) headerView
						.findViewById(R.id.self_name);
				CommonUiUtils.loadImageWithPreview(this, selfFaceView,selfRank.face);
				selfNameView.setText(selfRank.name);
			}
		}
	}
}
