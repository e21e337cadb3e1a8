package cn.com.obdarix.tx.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.shop.ShopContentActivity;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.utils.LoginSessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing through the stand-ins, the WeChat entry, and the full-screen image viewer. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/** Goods 1's detail as the shop list opens it, for stu1. */
	private static Activity goods() throws Exception {
		StubServer.start().reset();
		OBBarUser user = new OBBarUser();
		user.jPlatformId = "1001";
		user.jProType = "Student";
		user.token = "tok-1001";
		LoginSessionStore.saveUser(user);
		LoginSessionStore.setLoginState(true);
		OBMainApp.currentUser = user;
		Intent intent = new Intent().putExtra("params1", "1");
		Activity detail = Robolectric.buildActivity(ShopContentActivity.class, intent).setup().get();
		AppScreens.run(3000);
		return AppScreens.show(detail);
	}

	private static Activity click(Activity screen, int id) throws Exception {
		screen.findViewById(id).performClick();
		AppScreens.run(1000);
		return AppScreens.next(screen);
	}

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	@Test
	public void shareToWeChatSaysNotInstalledAndQQReportsTheError() throws Exception {
		Activity detail = goods();
		Activity entry = click(click(detail, R.id.share), R.id.weixinshare_layout);
		assertEquals("cn.com.obdarix.tx.wxapi.WXEntryActivity", entry.getClass().getName());
		assertEquals(entry.getString(R.string.no_wechat), ShadowToast.getTextOfLatestToast());
		assertTrue(entry.isFinishing());

		Activity dialog = click(detail, R.id.share);
		dialog.findViewById(R.id.qqshare_layout).performClick();
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bigImagesPageAndSaveToStorage() throws Exception {
		Activity detail = goods();
		ViewPager wheel = find(detail.getWindow().getDecorView(), ViewPager.class);
		wheel.getChildAt(0).performClick();
		Activity viewer = AppScreens.next(detail);
		AppScreens.run(3000);
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewPager);
		LinearLayout dots = (LinearLayout) viewer.findViewById(R.id.indocator_container);
		assertEquals(2, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		assertTrue(dots.getChildAt(1).isEnabled() && !dots.getChildAt(0).isEnabled());
		pager.setCurrentItem(0);
		AppScreens.run(1000);
		pager.getChildAt(0).performLongClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		find(menu.getContentView(), android.widget.TextView.class).performClick();
		Thread.sleep(1000);
		AppScreens.run(500);
		String[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list();
		assertEquals(1, saved.length);
		AppScreens.show(viewer);
	}
}
