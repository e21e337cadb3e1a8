/*
 * A reusable alert dialog whose title, icon, message, up to three buttons and a list all come from
 * one inflated layout. The constructor inflates the layout and looks up every view at once, so the
 * setters can be called before the dialog is shown; onCreate then installs that same view as the
 * window content. Each button setter sets the label, makes the button visible and attaches a
 * listener object built from this dialog and the caller's listener. List taps go through
 * onItemClick, which marks the selection in the adapter before the dialog closes and the caller is
 * notified.
 */
package cn.com.obdarix.tx.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public class OBCustomDiaolog extends Dialog implements DialogInterface,
		android.widget.AdapterView.OnItemClickListener {
	private TextView messageView;
	private ImageView iconView;
	private Button positiveButton;
	private Button negativeButton;
	private TextView titleView;
	private Button neutralButton;
	private View contentView;
	private RadioListAdapter adapter;
	private android.widget.AdapterView.OnItemClickListener itemClickListener;
	private boolean autoDismiss;
	private Context context;
	private ListView listView;

	public OBCustomDiaolog(Context context) {
		super(context);
		this.context = context;
		// Inflated with no parent so the whole view can be handed to setContentView in onCreate.
		contentView = getLayoutInflater().inflate(
				R.layout.alert_custom_dialog_title, null);
		titleView = (TextView) contentView.findViewById(R.id.diaolog_title);
		iconView = (ImageView) contentView.findViewById(R.id.messageIcon);
		messageView = (TextView) contentView.findViewById(R.id.message);
		listView = (ListView) contentView.findViewById(R.id.lv);
		positiveButton = (Button) contentView.findViewById(R.id.positiveButton);
		negativeButton = (Button) contentView.findViewById(R.id.negativeButton);
		neutralButton = (Button) contentView.findViewById(R.id.neutralButton);
		// The dialog itself takes list clicks so it can update the selection and close before
		// forwarding the click.
		listView.setOnItemClickListener(this);
	}

	public final void setMessageSize() {
		messageView.setTextSize(14F);
	}

	public final void setIcon(Drawable icon) {
		iconView.setImageDrawable(icon);
	}

	public final void setTitle(String title) {
		titleView.setText(title);
	}

	public final void setNegativeButton(String text,
			DialogInterface.OnClickListener negativeOnClickListener) {
		negativeButton.setText(text);
		negativeButton.setVisibility(View.VISIBLE);
		negativeButton.setOnClickListener(new NegativeButtonListener(this,
				negativeOnClickListener));
	}

	/**
	 * Has the same effect as setMessageText.
	 */
	public final void setMessage(String messge) {
		messageView.setText(messge);
	}

	public final void setPositiveButton(String text,
			DialogInterface.OnClickListener positiveOnClickListener) {
		positiveButton.setText(text);
		positiveButton.setVisibility(View.VISIBLE);
		positiveButton.setOnClickListener(new PositiveButtonListener(this,
				positiveOnClickListener));
	}

	public final void setMessageText(String message) {
		messageView.setText(message);
	}

	public final void setNeutralButton(String text,
			DialogInterface.OnClickListener neutralOnClickListener) {
		neutralButton.setText(text);
		neutralButton.setVisibility(View.VISIBLE);
		neutralButton.setOnClickListener(new NeutralButtonListener(this,
				neutralOnClickListener));

	}

	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this call comes ahead
		// of setContentView.
		requestWindowFeature(1); // 去掉标题栏
		getWindow().setBackgroundDrawableResource(R.drawable.alert_panel_holo); // 添加自定义背景
		super.onCreate(savedInstanceState);
		setContentView(contentView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// adapter and itemClickListener may be unset; a null one is skipped
		// here.
		if (adapter != null) {
			adapter.selectItem(position);
			adapter.notifyDataSetChanged();
		}
		// With autoDismiss false, its default, every tap cancels the dialog, and the caller's
		// listener then runs after cancel() has been called.
		if (!autoDismiss)
			cancel();
		if (itemClickListener != null)
			itemClickListener.onItemClick(parent, view, position, id);
	}

}
