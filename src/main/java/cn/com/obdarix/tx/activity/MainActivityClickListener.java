package cn.com.obdarix.tx.activity;

import android.view.View;

/**
 * Click handler whose only effect is clearing the activity's selection.
 */
final class MainActivityClickListener implements View.OnClickListener {
	final TXMainActivity activity;

	MainActivityClickListener(TXMainActivity paramTXMainActivity) {
		this.activity = paramTXMainActivity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.clearSelection();
	}
}
