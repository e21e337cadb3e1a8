/*
 * Dialog that shows a message and a button with a caller-chosen label in the medal alert layout.
 * The constructor only stores the values. onCreate, which Dialog runs on first show, inflates the
 * layout and fills it. The confirm button and the cancel text each get their own
 * ConfirmDialogClickListener for this dialog. The constructor is protected, so only this package
 * or a subclass can create one.
 */
package cn.com.obdarix.tx.activity.group;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public class ConfirmDialog extends Dialog {

	private String buttonText;
	private String message;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflates with the context stored by the constructor rather than through the Dialog's own
		// context.
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View rootView = inflater.inflate(R.layout.class_medal_alert, null);
		this.setContentView(rootView);

		rootView.findViewById(R.id.medal_img);// 勋章图片
		TextView titleText = (TextView) rootView
				.findViewById(R.id.medal_name);// 文字描述
		Button enterButton = (Button) rootView.findViewById(R.id.button_enter);
		TextView cancelText = (TextView) rootView
				.findViewById(R.id.button_cancel);

		titleText.setText(message);
		enterButton.setText(buttonText);
		// What each tap does is decided by the listener; both get the same dialog.
		enterButton.setOnClickListener(new ConfirmDialogClickListener(this));
		cancelText.setOnClickListener(new ConfirmDialogClickListener(this));
	}

	protected ConfirmDialog(Context context, String message, String buttonText) {
		super(context);
		this.context = context;
		this.message = message;
		this.buttonText = buttonText;
	}
}
