/*
 * Builds a ranked list in which each row pairs a person from firstList with the person at the same
 * index in secondList, showing both avatars and a rank number that starts at 1. Only firstList
 * sets the row count, so secondList needs at least as many entries. Each avatar stores its row
 * index as a tag. Tapping an avatar starts TxElectUserDetailActivity with the whole list that
 * avatar came from plus that index.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.elect.TxElectUserDetailActivity;
import cn.com.obdarix.tx.activity.lesson.TXTopActivity;
import cn.com.obdarix.tx.bean.elect.TxElectUserInfo;
import cn.com.obdarix.tx.utils.ResourceUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class ElectUserAdapter extends BaseAdapter {
	TXTopActivity activity;
	ArrayList<TxElectUserInfo> firstList, secondList;
	int mode;

	public ElectUserAdapter(TXTopActivity activity,
			ArrayList<TxElectUserInfo> firstList,
			ArrayList<TxElectUserInfo> secondList, int mode) {
		this.activity = activity;
		this.firstList = firstList;
		this.secondList = secondList;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		// Only firstList sets the size; getView reads secondList at the same positions.
		return firstList.size();
	}

	@Override
	public Object getItem(int position) {
		return firstList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// A fresh view is inflated on every call instead of reusing convertView, so the first-row
		// layout is never recycled into a later row. Both layouts must contain ivFirstAvatar,
		// topNumber and ivAvatar.
		if (position == 0) {
			view = LayoutInflater.from(activity).inflate(
					R.layout.item_elect_user_first, null);
		} else {
			view = LayoutInflater.from(activity).inflate(
					R.layout.item_elect_user, null);
		}

		ImageView ivFirstAvatar = (ImageView) view
				.findViewById(R.id.ivFirstAvatar);
		// Each image URL is the string resource tx_addr_normalCommon with the entry's mPicUrl
		// appended.
		ImageLoader.getInstance().displayImage(
				ResourceUtils.getStringRes(activity,
						R.string.tx_addr_normalCommon)
						+ firstList.get(position).mPicUrl, ivFirstAvatar);

		TextView btnNumber = (TextView) view.findViewById(R.id.topNumber);
		btnNumber.setText((position + 1) + "");
		btnNumber.setGravity(Gravity.CENTER);
		btnNumber.setTextColor(Color.WHITE);

		ImageView ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
		ImageLoader.getInstance().displayImage(
				ResourceUtils.getStringRes(activity,
						R.string.tx_addr_normalCommon)
						+ secondList.get(position).mPicUrl, ivAvatar);

		// The tag carries the row position so the shared listener classes can tell which entry was
		// tapped.
		ivFirstAvatar.setTag(position);
		ivFirstAvatar.setOnClickListener(new ElectUserFirstClickListener());

		ivAvatar.setTag(position);
		ivAvatar.setOnClickListener(new ElectUserSecondClickListener());

		return view;
	}

	/**
	 * Sends secondList and the tapped index. For example, tapping the right avatar in the third
	 * row passes UserIndex 2 together with secondList.
	 */
	private final class ElectUserSecondClickListener implements
			View.OnClickListener {
		@Override
		public void onClick(View v) {
			int index = (Integer) v.getTag();

			Intent intent = new Intent();
			Bundle mBundle = new Bundle();
			intent.setClass(activity, TxElectUserDetailActivity.class);
			mBundle.putInt("DetailFrom", 0);
			mBundle.putSerializable("UserInfoArray", secondList);
			mBundle.putInt("UserIndex", index);
			intent.putExtras(mBundle);
			activity.startActivity(intent);
		}
	}

	/**
	 * Works like the second-list listener but passes firstList, so the index refers to the left
	 * avatar's entry.
	 */
	private final class ElectUserFirstClickListener implements
			View.OnClickListener {
		@Override
		public void onClick(View v) {

			int index = (Integer) v.getTag();

			Intent intent = new Intent();
			Bundle mBundle = new Bundle();
			intent.setClass(activity, TxElectUserDetailActivity.class);
			mBundle.putInt("DetailFrom", 0);
			mBundle.putSerializable("UserInfoArray", firstList);
			mBundle.putInt("UserIndex", index);
			intent.putExtras(mBundle);
			activity.startActivity(intent);
		}
	}

}
