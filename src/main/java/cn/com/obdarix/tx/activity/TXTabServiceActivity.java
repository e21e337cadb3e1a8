package cn.com.obdarix.tx.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.listener.TabClickListener;
import cn.com.obdarix.tx.views.OBLTabView;
import cn.com.obdarix.tx.views.TabItemView;
import cn.com.obdarix.tx.views.adapter_tx.TXTabActivityPageAdapter;

import java.util.ArrayList;

/**
 * A service screen whose content is tabs over a pager (tx_tab_activity_layout). Clicking a tab
 * scrolls the pager; when the pager settles on another page TabPageChangeListener updates
 * currentIndex and the tab bar and calls onPageSelected.
 */
public class TXTabServiceActivity extends OBLServiceMainActivity implements TabClickListener {
	public ViewPager pager;
	public OBLTabView tabView;
	public int currentIndex;
	/** tab_container holds the tabs and pager; content_frame holds it and any page a screen adds */
	public View tabContainer;
	public FrameLayout contentFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarContentView(R.layout.tx_tab_activity_layout);
		tabView = (OBLTabView) findViewById(R.id.tab_view);
		pager = (ViewPager) findViewById(R.id.pager);
		tabContainer = findViewById(R.id.tab_container);
		contentFrame = (FrameLayout) findViewById(R.id.content_frame);
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	/**
	 * tabs and views are matched by position; the pager starts on index, which becomes
	 * currentIndex.
	 */
	public final void setTabs(ArrayList<TabItemView> tabs, ArrayList<View> views, int index) {
		tabView.removeAllViews();
		for (TabItemView tab : tabs) {
			tab.setOnTabClickListener(this);
			tabView.addView(tab.getView());
			OBLTabView.fillWeight(tab.getView());
		}
		pager.setAdapter(new TXTabActivityPageAdapter(views));
		currentIndex = index;
		pager.setCurrentItem(index);
		tabView.selectTab(index);
	}

	@Override
	public void onTabClick(View v) {
		pager.setCurrentItem(tabView.indexOfChild(v));
	}

	/**
	 * Called when the user has moved to the tab currentIndex.
	 */
	public void onPageSelected() {
	}
}
