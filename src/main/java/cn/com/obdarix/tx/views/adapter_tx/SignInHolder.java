/*
 * Finds the date text and both images of a sign-in cell once, then tags itself on the view so
 * SignInAdapter can read it back for recycled cells.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

final class SignInHolder {

	TextView dateText;
	ImageView signupImage;
	ImageView timesImage;

	final SignInAdapter adapter;

	public SignInHolder(SignInAdapter adapter, View itemView) {
		this.adapter = adapter;
		dateText = (TextView) itemView.findViewById(R.id.signup_txt_date);
		signupImage = (ImageView) itemView.findViewById(R.id.signup_img_status);
		timesImage = (ImageView) itemView.findViewById(R.id.signup_img_times);
		itemView.setTag(this);
	}

}
