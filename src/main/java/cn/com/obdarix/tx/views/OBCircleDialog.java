/*
 * A small alert dialog that hosts a circular loading view in a window of fixed size.
 */
package cn.com.obdarix.tx.views;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import cn.com.obdarix.tx.R;

public class OBCircleDialog extends AlertDialog {
	private OBCircleLoading loadingView;

	private Context context;

	protected OBCircleDialog() {
		super((Context) null);
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}

	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The loading view is looked up when the window attaches, which is before show() has set
		// this dialog's content.
		this.loadingView = ((OBCircleLoading) findViewById(R.id.loading_view));
	}

	public void show() {
		super.show();
		// Content is set after super.show(), so the layout is inflated again on every show() and
		// replaces the earlier content.
		setContentView(getLayoutInflater().inflate(
				R.layout.alert_confirm_dialog, null));
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();// 获得窗口属性
		float density = getContext().getResources().getDisplayMetrics().density;
		// Sizes are in dp scaled by display density; at density 2.0 the window becomes 200 by 240
		// pixels.
		lp.width = (int) (density * 100.0F);
		lp.height = (int) (density * 120.0F);
		lp.gravity = 17;
		window.setAttributes(lp);
	}
}
