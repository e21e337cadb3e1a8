/*
 * Shows one medal on a screen without a title bar. It reads the MedalIndexBean stored under the
 * "data" extra, as ClassMedalActivity supplies it, and shows the medal's image, title and
 * description. Cancel closes the screen; enter opens ClassNumberActivity and closes this one.
 */
package cn.com.obdarix.tx.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.MedalIndexBean;

import com.nostra13.universalimageloader.core.ImageLoader;

public class CustomActivity extends Activity implements View.OnClickListener {
	MedalIndexBean medal;

	ImageView medalImage;
	TextView titleView;
	TextView descView;
	TextView cancelView;
	Button enterButton;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_cancel:
			finish();
			break;
		case R.id.button_enter:
			// 进入班级成员页面
			Intent intent = new Intent();
			intent.setClass(CustomActivity.this, ClassNumberActivity.class);
			this.startActivity(intent);
			// Finishing after the start means back from the member list does not return to this
			// medal screen.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android rejects window feature requests once content
		// has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.class_medal_alert);

		Bundle extras = getIntent().getExtras();
		// Requires the "data" extra. Without it, the bean's fields are read from null below.
		medal = (MedalIndexBean) extras.getSerializable("data");

		medalImage = (ImageView) findViewById(R.id.medal_img);
		titleView = (TextView) findViewById(R.id.medal_name);
		descView = (TextView) findViewById(R.id.medal_tips);
		cancelView = (TextView) findViewById(R.id.button_cancel);
		enterButton = (Button) findViewById(R.id.button_enter);

		ImageLoader.getInstance().displayImage(medal.getImgPath(), medalImage);
		titleView.setText(medal.title);
		descView.setText(medal.desc);

		cancelView.setOnClickListener(this);
		enterButton.setOnClickListener(this);

	}

}
