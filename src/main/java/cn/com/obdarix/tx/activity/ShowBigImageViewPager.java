/*
 * Pages through the image URLs from the "images" extra, starting at the "position" extra. One
 * PhotoView per URL is created up front and handed to ImagePagerAdapter. A row of dots marks the
 * current page, and ImagePageChangeListener is given this activity for page changes. A tap on a
 * photo drops the image references and finishes the activity; a long press goes to
 * longClickListener, and longPressMenu holds a single save entry.
 */
package cn.com.obdarix.tx.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.views.MenuPopupWindow;
import cn.com.obdarix.tx.views.photoview.PhotoTapListener;
import cn.com.obdarix.tx.views.photoview.PhotoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowBigImageViewPager extends OBLServiceMainActivity implements
		PhotoTapListener { 
	ViewPager viewPager;
	ArrayList<String>imageUrls;
	private ImagePagerAdapter pagerAdapter;
	private int startPosition;

	/**
	 * 每页内容
	 */
	private List<ImageView> pageViews;
	LinearLayout indicatorContainer;
	int currentPosition;
	MenuPopupWindow longPressMenu;
	

	/**
	 * 图片缓存
	 */
	HashMap<String,Bitmap> bitmapCache = new HashMap<String, Bitmap>();

	Runnable imageTask = new ShowBigImageTask(this);

	View.OnLongClickListener longClickListener = new ImageLongClickListener(this);
 
	/**
	 * 设置滑动指示（共imageUrls.size()个点）
	 */
	private void updateIndicator(int position) {
		// 重置
		this.indicatorContainer.removeAllViews();
		// The whole dot row is rebuilt with one dot per URL, enabled only at position, so the
		// selector drawable can show it differently; with 4 URLs and position 2, only the third
		// dot is enabled.
		for (int i = 0; i < imageUrls.size(); i++) {
			ImageView imgView = new ImageView(this);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.rightMargin = 20;
			imgView.setLayoutParams(lp);

			// 设置背景
			imgView.setBackgroundResource(R.drawable.tx_selector_view_pager_point);
			if (i == position) {
				imgView.setEnabled(true);
			} else {
				imgView.setEnabled(false);
			}
			this.indicatorContainer.addView(imgView);
		}
	}
	/**
	 * 初始化Views
	 */
	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		indicatorContainer = (LinearLayout) findViewById(R.id.indocator_container);
		pageViews = new ArrayList<ImageView>();
 
		
		for (int i = 0; i < imageUrls.size(); i++) {
			PhotoView imgView = new PhotoView(this);
			imgView.setOnPhotoTapListener(this);
			// 将ImageView加入页卡缓存
			pageViews.add(imgView);
			imgView.setOnLongClickListener(longClickListener);
			
			// The dot row is rebuilt on every pass of the loop, and each rebuild gives the same
			// row for startPosition.
			updateIndicator(this.startPosition);
		}
 		pagerAdapter = new ImagePagerAdapter(this,pageViews);
		viewPager.setAdapter(pagerAdapter);

		// currentPosition is set before the change listener is attached and before the pager is
		// moved to startPosition.
		this.currentPosition = startPosition;
		viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
		this.viewPager.setCurrentItem(startPosition);
	 
	}

	@Override
	public final void onPhotoTap() {
		// References to the URL list, adapter and page views are dropped before the activity
		// finishes.
		imageUrls = null;
		pagerAdapter = null;
		pageViews = null;
		this.finish();
	}
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.show_big_image_view_pager);
		
		 // initViews calls size() on this list, so the "images" extra has to be present.
		 imageUrls = getIntent().getStringArrayListExtra("images");
		 startPosition = getIntent().getIntExtra("position", 0);
		
		 HashMap<String, View.OnClickListener>menu = new HashMap<String, View.OnClickListener>();
		 // The menu maps each label to its click handler; the only entry is the save-to-phone
		 // action.
		 menu.put("保存到手机", new ImageSaveClickListener(this));
		longPressMenu = new MenuPopupWindow(
				ShowBigImageViewPager.this, menu);
		
		initViews();
	}
}
