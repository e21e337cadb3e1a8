/*
 * Shows a splash screen: it stores the screen size in ImageScaleUtils, displays the first stored
 * image URL or a default icon, and posts WelcomeNavigator to run after splashDelay milliseconds.
 * When the session store reports a login, loadFront runs during onCreate, and the delayed
 * navigator is still posted after it.
 */
package cn.com.obdarix.tx.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.image.utils.ImageScaleUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.analytics.PageTracker;

public class OBLWelcomeActivity extends OBLServiceMainActivity {  
	/**
	 * Milliseconds before WelcomeNavigator runs, counted from the end of onCreate.
	 */
	int splashDelay = 3000;
	/**
	 * ImageLoader options: default_icon is shown while loading, for an empty URI and on failure,
	 * and loaded images are cached in memory and on disk.
	 */
	public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.default_icon).showImageForEmptyUri(R.drawable.default_icon)
	.showImageOnFail(R.drawable.default_icon).cacheInMemory(true).cacheOnDisk(true)
	.considerExifParams(true).build();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		ImageScaleUtils.screenWidth = (int) this.getWindowManager().getDefaultDisplay().getWidth();
		ImageScaleUtils.screenHeight = (int) this.getWindowManager().getDefaultDisplay().getHeight();
		this.setContentView(R.layout.openble_welcome);
		PageTracker.track(this);
		ImageView ivWelcome=(ImageView)findViewById(R.id.iv_welcome);
		                            
		// Only index 0 of the stored image array is used; an empty string shows the bundled icon
		// instead of starting a network load.
		String imageURL = LoginSessionStore.getImages()[0];
		                      //加载图片
		if (imageURL.isEmpty()) {
			ivWelcome.setImageResource(R.drawable.default_icon);
		} else {
			ImageLoader.getInstance().displayImage(imageURL, ivWelcome, displayOptions);
		}
		//如果已经登陆直接返回main页面
		if (LoginSessionStore.isLoggedIn())
		{
			loadFront();
		}
				new Handler().postDelayed(new WelcomeNavigator(this), splashDelay);
		CommonUiUtils.requestOccupation((Context) this);
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		
		// Returning true consumes every key, Back included, so no key press can leave the splash
		// before the navigator runs.
		return true;
	}

	@Override
	protected void onPause() {

		super.onPause();
		com.umeng.a.a_2.a(this);
	}

	@Override
	protected void onResume() {

		super.onResume();
		com.umeng.a.a_2.b(this);
	}

	
}
