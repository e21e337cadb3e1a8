/*
 * Shows a message with one button as a full-screen popup over a translucent black backdrop. The
 * confirm button closes it through DialogCloseListener, a release above the message panel closes
 * it through DialogTouchListener, and taps on the title or subtitle go to the listener passed in.
 */
package cn.com.obdarix.tx.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

@SuppressLint("ViewConstructor")
public final class DialogPopup extends PopupWindow {
	/**
	 * Package-private so DialogTouchListener can find the message panel inside it.
	 */
	View contentView;
	private TextView titleView;
	private TextView subtitleView;
	private TextView buttonView;

	public DialogPopup(Activity context, View.OnClickListener listener) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(
				R.layout.layout_common_dialog_popmessage, null);
		titleView = (TextView) contentView
				.findViewById(R.id.dialog_popmessage_ltxt_title);
		subtitleView = (TextView) contentView
				.findViewById(R.id.dialog_popmessage_ltxt_title2);
		buttonView = (TextView) contentView
				.findViewById(R.id.dialog_popmessage_ionly_txt_ok);
		buttonView.setOnClickListener(new DialogCloseListener(this));
		titleView.setOnClickListener(listener);
		subtitleView.setOnClickListener(listener);
		setContentView(contentView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		// Focusable so the popup takes key input, such as the back key, while it is shown.
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		contentView.setOnTouchListener(new DialogTouchListener(this));
	}

	public final void setTexts(String message, String button) {
		titleView.setText(message);
		// The subtitle is hidden in this form, so only the single message line and the button
		// show.
		subtitleView.setVisibility(View.GONE);
		buttonView.setText(button);
	}

}
