/*
 * Builds the banner in code: a full-size ViewPager with a bottom-centred row of index dots over
 * it. setImages rebuilds the pages and dots together and restarts the auto-advance timer. A page
 * change redraws the dots, and attaching or detaching the view arms or cancels the timer. Message
 * 1 on the handler is the only message this class schedules or removes.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.views.adapter_tx.TXTabActivityPageAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Banner: a ViewPager of images with index dots that moves on every 4 seconds (AdScrollHandler).
 * Tapping image i calls the listener's onProgress(i). Unless the layout fixes its height, the
 * banner is 2/5 as high as it is wide.
 */
public class ADView extends FrameLayout {
	ViewPager pager;
	/**
	 * Holds the current image URLs. Its size decides whether dots are drawn and whether the timer
	 * runs.
	 */
	ArrayList<String> items = new ArrayList<String>();
	final Handler handler = new AdScrollHandler(this);
	private final LinearLayout indexLayout;

	public ADView(Context context) {
		this(context, null);
	}

	public ADView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indexLayout = new LinearLayout(context);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		lp.bottomMargin = 10;
		addView(indexLayout, lp);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndex(position);
			}
		});
	}

	/** Shows the images; a null listener ignores taps. */
	public void setImages(ArrayList<String> images, ProgressListener clickListener) {
		// A null listener is swapped for an AdPageListener, so the click handlers below never call
		// through null.
		final ProgressListener listener = clickListener != null ? clickListener : new AdPageListener(this);
		// Copies the caller's list, so later changes to that list do not alter the banner's pages
		// or dot count.
		items = new ArrayList<String>(images);
		ArrayList<View> pages = new ArrayList<View>();
		for (int i = 0; i < items.size(); i++) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(items.get(i), imageView, AppConfig.bannerOptions);
			// The loop variable is copied into a final local so each page's click handler reports
			// its own position.
			final int index = i;
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onProgress(index);
				}
			});
			pages.add(imageView);
		}
		pager.setAdapter(new TXTabActivityPageAdapter(pages));
		// A new adapter starts at page 0, so the dots are reset to match.
		showIndex(0);
		// Removing any pending tick first keeps at most one queued, so calling setImages
		// repeatedly does not speed up the scrolling. A single image gets no timer.
		handler.removeMessages(1);
		if (items.size() > 1) {
			handler.sendEmptyMessageDelayed(1, 4000L);
		}
	}

	private void showIndex(int current) {
		indexLayout.removeAllViews();
		// Because of the size check, the loop adds no dots at all when there are fewer than two
		// images.
		for (int i = 0; i < items.size() && items.size() > 1; i++) {
			ImageView dot = new ImageView(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.rightMargin = 10;
			dot.setImageResource(R.drawable.tx_selector_view_pager_point);
			// Only the dot for the current page is enabled, which is the state the selector
			// drawable can show differently.
			dot.setEnabled(i == current);
			indexLayout.addView(dot, lp);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only a height that the parent has not fixed is replaced. A width of 1000 px gives
		// 1000*2/5 = 400 px, and integer division rounds down, so a width of 333 gives 133.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 2 / 5, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Re-arms the timer after a detach has cancelled it, again only when there is more than
		// one image.
		handler.removeMessages(1);
		if (items.size() > 1) {
			handler.sendEmptyMessageDelayed(1, 4000L);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancels the pending tick so the handler stops paging while the view is off screen.
		handler.removeMessages(1);
		super.onDetachedFromWindow();
	}
}
