/*
 * Shows sign-in days in fixed-width cells, each with a date and two images loaded by Universal
 * Image Loader from URLs in the record. Cells are recycled through a SignInHolder that tags itself
 * on the view.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.MySignInfo;
import cn.com.obdarix.tx.utils.image.utils.ImageScaleUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class SignInAdapter extends BaseAdapter {

	ArrayList<MySignInfo> signInfos;
	Context context;

	AbsListView.LayoutParams itemLayoutParams;

	public SignInAdapter(Context context, ArrayList<MySignInfo> signInfos) {
		this.context = context;
		this.signInfos = signInfos;
		// The width is a fifth of ImageScaleUtils.screenWidth, read at construction, minus two
		// pixels: a 1080 px screen gives 216 - 2 = 214 px. Every cell shares this one params
		// object.
		itemLayoutParams = new AbsListView.LayoutParams(ImageScaleUtils.screenWidth / 5 - 2, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public int getCount() {
		return signInfos.size();
	}

	@Override
	public Object getItem(int i) {
		return (MySignInfo) signInfos.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup vg) {
		SignInHolder holder;

		if (view == null) {
			view = View.inflate(context, R.layout.txholder_signin, null);
			holder = new SignInHolder(this, view);
			// This is set only on first inflate; a recycled view already carries these params.
			view.setLayoutParams(itemLayoutParams);
		} else {
			holder = (SignInHolder) view.getTag();
		}

		MySignInfo bean = signInfos.get(i);
		holder.dateText.setText(bean.getDate());
		ImageLoader.getInstance().displayImage(bean.getTimes(), holder.timesImage);
		ImageLoader.getInstance().displayImage(bean.getSignup(), holder.signupImage);
		return view;
	}

}
