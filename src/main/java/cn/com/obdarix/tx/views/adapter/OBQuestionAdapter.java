/*
 * Pages a fixed list of prebuilt views in a ViewPager and uses each view itself as the page key.
 * instantiateItem adds the view and returns it, isViewFromObject compares by identity, and
 * destroyItem removes the view again. No pager state is saved or restored.
 */
package cn.com.obdarix.tx.views.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class OBQuestionAdapter extends PagerAdapter {
	private ArrayList<View> pages;
	
	public OBQuestionAdapter(ArrayList<View> pages) {
		this.pages = pages; 
	}
	
	/**
	 * 自定义销毁item的方法
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView(pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {
		
	}
	
	/**
	 * 返回有多少个item
	 */
	@Override
	public int getCount() {
		return pages.size();
	}
	
	/**
	 * item更新的位置
	 */
	@Override
	public int getItemPosition(Object object) {
		// The inherited default reports every page as unchanged, so pages are not re-created after
		// a data change.
		return super.getItemPosition(object);
	}
	
	/**
	 * 自定义初始化item的方法
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView(pages.get(position));
		
		return pages.get(position);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
		
	}
}
