/*
 * Builds a custom action bar from an inflated layout and offers calls to set its title, colors,
 * height and visibility and to fill a menu container with icon or text items. The home area and
 * icons added through the image-item methods use this object as their click listener, so onClick
 * is the one dispatch point: home clicks go to the activity's handHomeLayoutClick and item clicks
 * go to its onSelectMenuItemClick. The currentId field, written by addImageItem and
 * addTaggedImageItem, decides whether an item click also dismisses the popup. The root is inflated
 * without a parent, so it must be added to a layout to appear.
 */
package cn.com.obdarix.tx.views;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLBaseActivity;

public final class ActionBarView implements View.OnClickListener {
	private LinearLayout listLayout;
	private View homeLayout;
	private ViewGroup menuContainer;
	private OBLBaseActivity activity;
	private LayoutInflater inflater;
	private View root;
	public TextView titleView;
	private ImageView arrowView;
	/**
	 * Popup that dismissPopup closes and then clears; null means no popup is tracked.
	 */
	private PopupWindow popup;
	private ViewGroup.LayoutParams layoutParams;
	/**
	 * Id of the most recent item added through addImageItem or addTaggedImageItem; onClick leaves
	 * the popup open only when this id is the one clicked.
	 */
	private int currentId;
	private String[] tags;

	/**
	 * Inflates the bar without a parent and looks up its sub-views once, so every later call works
	 * on these same views; only the home area gets a listener here.
	 */
	public ActionBarView(OBLBaseActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.root = this.inflater.inflate(R.layout.layout_common_action_bar,
				null);
		this.homeLayout = this.root
				.findViewById(R.id.actionbar_btn_fun_icon_layout);
		this.menuContainer = (ViewGroup) this.root
				.findViewById(R.id.actionbar_btn_fun_container_layout);
		this.arrowView = (ImageView) this.root
				.findViewById(R.id.wg_top_arrow_textview);
		this.titleView = (TextView) this.root
				.findViewById(R.id.actionbar_btn_fun_tv);
		this.homeLayout.setOnClickListener(this);
		this.listLayout = new LinearLayout(this.activity);
		this.listLayout.setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * The layout holds a single text slot, so each call overwrites the previous text and listener
	 * instead of adding a view, then shows the slot and returns it for more styling.
	 */
	public final TextView addTextItem(String name,
			View.OnClickListener listener) {
		TextView title = (TextView) this.root
				.findViewById(R.id.actionbar_text_fun_tv);
		title.setText(name);
		title.setOnClickListener(listener);
		title.setVisibility(View.VISIBLE);
		return title;
	}

	/**
	 * INVISIBLE keeps the container's space in the bar, so the rest of the bar keeps its layout.
	 */
	public final void hideMenu() {
		if (menuContainer != null) {
			menuContainer.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * The id usually sits on an icon nested inside an inflated item, so the loop climbs parents
	 * until it reaches the direct child of menuContainer and removes that whole item rather than
	 * just the icon.
	 */
	public final void removeItem(int id) {
		View view = menuContainer.findViewById(id);
		while (view != null && view.getParent() != menuContainer) {
			view = view.getParent() instanceof View ? (View) view.getParent() : null;
		}
		menuContainer.removeView(view);
	}

	/**
	 * Inserts at index 0, so each new icon goes ahead of those already added; the id goes on the
	 * icon and not its wrapper, which is why removeItem walks up. The drawable is set as
	 * background, with a 20 pixel right margin.
	 */
	public final void addImageItem(int id, Drawable drawable) {
		currentId = id;
		View item = LayoutInflater.from(activity).inflate(
				R.layout.layout_common_action_bar_item, null);
		ImageView image = (ImageView) item
				.findViewById(R.id.actionbar_item_icon);
		image.setId(id);
		image.setBackgroundDrawable(drawable);
		image.setOnClickListener(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 20, 0);
		menuContainer.addView(item, 0, params);
	}

	/**
	 * Appends at the end instead of the front, shows or hides the badge overlay, and sets the
	 * drawable as image source; currentId is left unchanged, so a click here dismisses the popup
	 * unless its id equals currentId.
	 */
	public final void addImageItemWithVisibility(int id, Drawable drawable,
			boolean badge) {
		View item = LayoutInflater.from(activity).inflate(
				R.layout.layout_common_action_bar_item, null);
		ImageView badgeImageView = (ImageView) item
				.findViewById(R.id.actionbar_item_icon_badge);
		if (badge) {
			badgeImageView.setVisibility(View.VISIBLE);
		} else {
			badgeImageView.setVisibility(View.GONE);
		}
		final ImageView image = (ImageView) item
				.findViewById(R.id.actionbar_item_icon);
		image.setId(id);
		image.setImageDrawable(drawable);
		image.setOnClickListener(this);
		menuContainer.addView(item);
	}

	/**
	 * Unlike addImageItem, the id and click listener go on the whole inflated item and its height
	 * fills the parent, so the entire cell is the touch target.
	 */
	public final void addTaggedImageItem(final int id, final Drawable drawable,
			final String[] menuTags) {
		tags = menuTags;
		currentId = id;
		View item = LayoutInflater.from(activity).inflate(
				R.layout.layout_common_action_bar_item, null);
		item.setId(id);
		ImageView image = (ImageView) item
				.findViewById(R.id.actionbar_item_icon);
		image.setBackgroundDrawable(drawable);
		item.setOnClickListener(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		menuContainer.addView(item, 0, params);
	}

	public final void setBackground(final Drawable drawable) {
		root.setBackgroundDrawable(drawable);
	}

	public final void addMenuView(final View view) {
		menuContainer.addView(view);
	}

	public final void setTitle(final String title) {
		titleView.setText(title);
	}

	/**
	 * With clickable false the home area ignores taps, so handHomeLayoutClick is not reached.
	 */
	public final void setHomeClickable(final boolean clickable) {
		homeLayout.setClickable(clickable);
	}

	public final void clearMenu() {
		menuContainer.removeAllViews();
	}

	public final void setTitleColor(final int Id) {
		titleView.setTextColor(Id);
	}

	/**
	 * Same front insertion as addImageItem, but with no margin, the drawable as image source, and
	 * no update to currentId.
	 */
	public final void addImageItemFirst(int id, Drawable drawable) {
		View item = LayoutInflater.from(activity).inflate(
				R.layout.layout_common_action_bar_item, null);
		ImageView image = (ImageView) item
				.findViewById(R.id.actionbar_item_icon);
		image.setId(id);
		image.setImageDrawable(drawable);
		image.setOnClickListener(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		menuContainer.addView(item, 0, params);
	}

	/**
	 * Adds to a separate content area of the bar, not to menuContainer, so clearMenu and
	 * removeItem leave these views alone.
	 */
	public final void addListView(final View view) {
		LinearLayout lv = (LinearLayout) this.root
				.findViewById(R.id.actionbar_area_content_lview);
		lv.addView(view);
	}

	public final void setArrowVisible(final boolean visible) {
		if (visible) {
			arrowView.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.INVISIBLE);
		}
	}

	public final View getRoot() {
		return root;
	}

	/**
	 * A view inflated with a null parent has no layout params until it is added to one, so root
	 * must already be attached; reapplying the params requests a new layout.
	 */
	public final void setHeight(int height) {
		layoutParams = root.getLayoutParams();
		layoutParams.height = height;
		root.setLayoutParams(layoutParams);
	}

	/**
	 * Looks up the icon inside the view that carries id, which fits items from addTaggedImageItem
	 * where the id is on the wrapper; an unknown id changes nothing.
	 */
	public final void setItemBackground(int id, Drawable drawable) {
		View view = menuContainer.findViewById(id);
		if (view != null) {
			ImageView image = (ImageView) view
					.findViewById(R.id.actionbar_item_icon);
			image.setBackgroundDrawable(drawable);
		}
	}

	// passing true hides the bar
	public final void setRootVisible(boolean visible) {
		if (visible)
			root.setVisibility(View.GONE);
		else
			root.setVisibility(View.VISIBLE);
	}

	public final void dismissPopup() {
		if (popup != null) {
			popup.dismiss();
			popup = null;
		}
	}

	/**
	 * Reports false when no popup is tracked, so callers need no null check.
	 */
	public final boolean isPopupShowing() {
		return popup != null ? popup.isShowing() : false;
	}

	/**
	 * Home clicks always close the popup after the activity handles them; any other id is a menu
	 * item. Example: with currentId 5, a click on 7 dismisses the popup and then forwards, while a
	 * click on 5 only forwards.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.actionbar_btn_fun_icon_layout:
			this.activity.handHomeLayoutClick();
			this.dismissPopup();
			break;
		default:
			if (currentId != view.getId()) {
				dismissPopup();
			}
			this.activity.onSelectMenuItemClick(view);
			break;
		}
	}

}
