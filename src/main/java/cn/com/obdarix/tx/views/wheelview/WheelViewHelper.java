/*
 * Holds two separate helpers: a static request for activity banners, and instance methods that
 * fill a ViewPager with image pages and keep a row of index dots in step with the current page.
 * load sends the user id and type and, on success only, parses the reply into WonderfulActivInfo
 * objects for the listener. initWheelView and setup both go through show and differ only in
 * whether image taps or page changes are reported. showIndex runs once for page 0 and again on
 * every page change, rebuilding all dots each time.
 */
package cn.com.obdarix.tx.views.wheelview;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.http.RequestCallback;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.TXTabActivityPageAdapter;

import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Image carousel (a ViewPager of images with one index dot per image) and the request for the
 * activity banners shown in such carousels.
 */
public final class WheelViewHelper {
	/**
	 * Shared, mutable image options; show uses displayOptions for every page.
	 */
	public static DisplayImageOptions displayOptions = AppConfig.imageOptions;
	public static DisplayImageOptions imageOptions = AppConfig.imageOptions;
	public static DisplayImageOptions goodsImageOptions = AppConfig.thumbnailOptions;

	/**
	 * Requests the activity list of the given type (0 lesson tab, 1 circle, 2 lesson selection)
	 * and hands the counts and the list to the listener.
	 */
	public static void load(final OnWheelSelectListener listener, int type) {
		HashMap<String, String> params = new HashMap<String, String>();
		if (OBMainApp.currentUser != null) {
			// The user id is only sent while someone is logged in; the type goes as a decimal
			// string.
			params.put("userId", OBMainApp.currentUser.jPlatformId);
		}
		params.put("type", type + "");
		new RequestSender().send("classmate/activity/getWonderful.json", params, RequestType.Get_Wonderfull_activity, 1,
				new RequestCallback() {
					@Override
					public void onSuccess(CommonResponse result) {
						GsonResponse response = new GsonResponse();
						// A missing data field is parsed as an empty string rather than null.
						response.dataJson = result.getData() == null ? "" : result.getData();
						@SuppressWarnings("unchecked")
						ArrayList<WonderfulActivInfo> list = (ArrayList<WonderfulActivInfo>) response.parseAs(WonderfulActivInfo.class, true);
						listener.onCountUpdated(result.getTotalCount(), result.getTotalRecords());
						// The counts arrive first, then a list that is never null, empty when
						// parsing yielded null.
						listener.onListLoaded(list == null ? new ArrayList<WonderfulActivInfo>() : list);
					}

					@Override
					public void onError(VolleyError error) {
					}

					@Override
					public void onFailure(CommonResponse response) {
					}
				});
	}

	/** Carousel whose image taps go to the OnImageClick. */
	public void initWheelView(Activity activity, View parent, LinearLayout indexLayout, ArrayList<String> images,
			OnImageClick clickListener) {
		show(activity, parent, indexLayout, images, clickListener, null);
	}

	/** Carousel whose page changes go to the WheelScrollListener. */
	public void setup(Activity activity, View parent, LinearLayout indexLayout, ArrayList<String> images,
			WheelScrollListener scrollListener) {
		show(activity, parent, indexLayout, images, null, scrollListener);
	}

	/**
	 * parent is the ViewPager itself or a ViewGroup that gets one (3:4 of the screen width high).
	 */
	private void show(Activity activity, View parent, final LinearLayout indexLayout, ArrayList<String> images,
			final OnImageClick clickListener, final WheelScrollListener scrollListener) {
		ViewPager pager;
		if (parent instanceof ViewPager) {
			pager = (ViewPager) parent;
		} else {
			pager = new ViewPager(activity);
			int width = activity.getResources().getDisplayMetrics().widthPixels;
			((ViewGroup) parent).addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 3 / 4));
		}
		ArrayList<View> pages = new ArrayList<View>();
		if (images != null) {
			for (int i = 0; i < images.size(); i++) {
				ImageView imageView = new ImageView(activity);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Images load asynchronously through Universal Image Loader; a null or empty list
				// gives a pager with no pages.
				ImageLoader.getInstance().displayImage(images.get(i), imageView, displayOptions);
				// Each click listener captures its own final copy of the index, since the loop
				// variable cannot be used inside the inner class.
				final int position = i;
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (clickListener != null) {
							clickListener.onImageClick(position);
						}
					}
				});
				pages.add(imageView);
			}
		}
		final int count = pages.size();
		pager.setAdapter(new TXTabActivityPageAdapter(pages));
		// The dots are drawn before any page change, with the first image as current.
		showIndex(indexLayout, count, 0);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndex(indexLayout, count, position);
				if (scrollListener != null) {
					scrollListener.onWheelChanged(position);
				}
			}
		});
	}

	/** One dot per image; only the dot of the current image is enabled. */
	static void showIndex(LinearLayout indexLayout, int count, int current) {
		if (indexLayout == null) {
			return;
		}
		indexLayout.removeAllViews();
		indexLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The count > 1 test means a single image gets no dots at all, only an emptied layout.
		for (int i = 0; i < count && count > 1; i++) {
			ImageView dot = new ImageView(indexLayout.getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.rightMargin = 10;
			dot.setImageResource(R.drawable.tx_selector_view_pager_point);
			// The selector drawable shows which dot is current through its enabled state.
			dot.setEnabled(i == current);
			indexLayout.addView(dot, lp);
		}
	}
}
