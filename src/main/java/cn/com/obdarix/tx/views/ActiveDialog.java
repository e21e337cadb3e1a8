package cn.com.obdarix.tx.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.obdarix.tx.R;

/**
 * Pop-up activity advert: a close button over the advert image. The image comes from a file path.
 */
public class ActiveDialog extends Dialog {

	public ActiveDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Fills the dialog (its content view, or a new one) with the close button and the image.
	 */
	public void setAdContent(String imagePath, View.OnClickListener closeListener, View.OnClickListener openListener) {
		ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
		LinearLayout root;
		if (content != null && content.getChildAt(0) instanceof LinearLayout) {
			root = (LinearLayout) content.getChildAt(0);
		} else {
			root = new LinearLayout(getContext());
			setContentView(root);
		}
		root.setOrientation(LinearLayout.VERTICAL);
		ImageView closeButton = new ImageView(getContext());
		closeButton.setImageResource(R.drawable.btn_close);
		closeButton.setOnClickListener(closeListener);
		LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		closeParams.gravity = Gravity.RIGHT;
		root.addView(closeButton, closeParams);
		ImageView image = new ImageView(getContext());
		image.setAdjustViewBounds(true);
		image.setImageBitmap(BitmapFactory.decodeFile(imagePath));
		image.setOnClickListener(openListener);
		root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}
