/*
 * Drives the share paths of a goods detail screen, an ad page and the ad list, plus the share
 * buttons of WXEntryActivity. Each test checks the toast raised when no sharing app answers and,
 * for the ad flows, the prize count that StubServer records. One test pages through the
 * full-screen image viewer opened from the detail's image wheel and saves an image. Another opens
 * an attachment with no office app installed and checks the download that is offered. Five of the
 * six tests begin with goods(). click taps a view and returns the screen that opened, and find
 * searches a view tree.
 */
package cn.com.obdarix.tx.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXAdvBrowserActivity;
import cn.com.obdarix.tx.activity.main.OBLPdfViewerActivity;
import cn.com.obdarix.tx.activity.message.TXShowAdvertisingActivity;
import cn.com.obdarix.tx.activity.more.TXMoreAllAdvertisingActivity;
import cn.com.obdarix.tx.bean.message.TxMessageAdv;
import cn.com.obdarix.tx.activity.shop.ShopContentActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.versionupdata.OBVersionDownloadService;
import cn.com.obdarix.tx.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing through the stand-ins, the WeChat entry, and the full-screen image viewer. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/** Goods 1's detail as the shop list opens it, for stu1. */
	private static Activity goods() throws Exception {
		// The user from logInStudent becomes OBMainApp.currentUser before the screen is built, and
		// params1 "1" selects goods 1.
		OBMainApp.currentUser = AppScreens.logInStudent();
		Intent intent = new Intent().putExtra("params1", "1");
		Activity detail = Robolectric.buildActivity(ShopContentActivity.class, intent).setup().get();
		AppScreens.run(3000);
		return AppScreens.show(detail);
	}

	/**
	 * Taps the view with this id, gives AppScreens.run 1000 ms, and returns AppScreens.next for
	 * the screen. Callers treat the result as what the tap opened: first the share picker, then
	 * the entry activity.
	 */
	private static Activity click(Activity screen, int id) throws Exception {
		screen.findViewById(id).performClick();
		AppScreens.run(1000);
		return AppScreens.next(screen);
	}

	/**
	 * Depth-first search that returns the view itself if it has the type. Otherwise it returns the
	 * first match among the children in order, or null when nothing in the tree matches. A view
	 * that is not a ViewGroup ends the loop at once.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * NATIVE graphics mode lets root.draw below put real pixels into the bitmap, so getPixel has
	 * something to read.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void shareToWeChatSaysNotInstalledAndQQReportsTheError() throws Exception {
		Activity detail = goods();
		// Two taps in a row: the share button opens the target picker, and its WeChat row opens
		// WXEntryActivity. With no WeChat installed, that activity shows no_wechat and finishes.
		Activity entry = click(click(detail, R.id.share), R.id.weixinshare_layout);
		assertEquals("cn.com.obdarix.tx.wxapi.WXEntryActivity", entry.getClass().getName());
		assertEquals(entry.getString(R.string.no_wechat), ShadowToast.getTextOfLatestToast());
		assertTrue(entry.isFinishing());

		Activity dialog = click(detail, R.id.share);
		// The targets' words stand out from what is drawn behind them.
		View root = dialog.getWindow().getDecorView(), qq = dialog.findViewById(R.id.qqshare_layout);
		// The whole window is drawn into an ARGB bitmap the size of the decor view, so that its
		// pixels can be compared with the label colour.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		int[] at = new int[2];
		qq.getLocationInWindow(at);
		// The QQ row's first child is read as its label. Its text colour is compared with the
		// pixel 2 px in from the row's top-left corner, in window coordinates.
		int words = ((TextView) ((ViewGroup) qq).getChildAt(0)).getCurrentTextColor();
		// Luminance runs from 0 to 1, and the two must differ by more than 0.5. White text (1.0)
		// on a background of 0.3 passes, while two mid greys fail.
		assertTrue(Math.abs(Color.luminance(shot.getPixel(at[0] + 2, at[1] + 2)) - Color.luminance(words)) > 0.5f);
		dialog.findViewById(R.id.qqshare_layout).performClick();
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bigImagesPageAndSaveToStorage() throws Exception {
		Activity detail = goods();
		// The first ViewPager under the detail's decor view is the image wheel, and clicking its
		// first page opens the full-screen viewer.
		ViewPager wheel = find(detail.getWindow().getDecorView(), ViewPager.class);
		wheel.getChildAt(0).performClick();
		Activity viewer = AppScreens.next(detail);
		AppScreens.run(3000);
		ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewPager);
		LinearLayout dots = (LinearLayout) viewer.findViewById(R.id.indocator_container);
		// The viewer has two pages for goods 1, each with an indicator dot. Only the current
		// page's dot is enabled, as checked after moving to page 1.
		assertEquals(2, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		assertTrue(dots.getChildAt(1).isEnabled() && !dots.getChildAt(0).isEnabled());
		// The pager goes back to page 0 and is run so its view is in place before the long press.
		// The long press opens a PopupWindow, and its first TextView is the save entry.
		pager.setCurrentItem(0);
		AppScreens.run(1000);
		pager.getChildAt(0).performLongClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		find(menu.getContentView(), android.widget.TextView.class).performClick();
		// Thread.sleep gives the save real wall-clock time before AppScreens.run and the directory
		// listing. Exactly one file must then be in Pictures.
		Thread.sleep(1000);
		AppScreens.run(500);
		String[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list();
		assertEquals(1, saved.length);
		AppScreens.show(viewer);
	}

	@Test
	public void recommendTheAppThroughTheStandIns() throws Exception {
		goods();
		// A plain Activity is used only as a Context. commit() writes synchronously, so category
		// "1" is stored in skipWho before WXEntryActivity is built.
		Activity me = Robolectric.buildActivity(Activity.class).setup().get();
		me.getSharedPreferences("skipWho", 1).edit().putString("category", "1").commit();
		Activity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		// Each toast is read straight after its click, since getTextOfLatestToast only reports the
		// newest toast.
		entry.findViewById(R.id.send_to_wechat_button).performClick();
		assertEquals(entry.getString(R.string.no_wechat), ShadowToast.getTextOfLatestToast());
		entry.findViewById(R.id.send_to_tencent_weibo).performClick();
		assertEquals(entry.getString(R.string.weibosdk_tecent_not_install), ShadowToast.getTextOfLatestToast());
		AppScreens.show(entry);
	}

	@Test
	public void attachmentWithoutAnOfficeAppOffersWpsDownload() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// The .doc path comes with the kind "word". With no app to open it, an alert dialog lists
		// offers, and the more-info view in the first row starts OBVersionDownloadService.
		CommonUiUtils.openAttachment("/sdcard/download/a.doc", host, "word");
		ListView list = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ListView.class);
		list.getAdapter().getView(0, null, list).findViewById(R.id.tv_kownmore).performClick();
		// getNextStartedService gives the service intent that the click queued, and its data must
		// be an https URL ending in .apk.
		Intent download = shadowOf(host).getNextStartedService();
		assertEquals(OBVersionDownloadService.class.getName(), download.getComponent().getClassName());
		assertTrue(download.getDataString().startsWith("https://") && download.getDataString().endsWith(".apk"));
		// The PDF viewer is started with a file URI, and its text must contain the file name
		// a.pdf.
		Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("file:///sdcard/download/a.pdf"));
		Activity pdf = Robolectric.buildActivity(OBLPdfViewerActivity.class, view).setup().get();
		assertTrue(AppScreens.text(pdf), AppScreens.text(pdf).contains("a.pdf"));
	}

	@Test
	public void adPageSharedAsWeChatTextSaysNotInstalled() throws Exception {
		goods();
		TxMessageAdv adv = new TxMessageAdv();
		adv.jMainPage = "http://service.example:17000/";
		adv.jAdvId = "1";
		// The ad goes in as the mAdvInfo extra with a main page URL and id 1. The share button
		// opens a PopupWindow, and its item2 gives the WeChat-not-installed toast.
		TXAdvBrowserActivity page = Robolectric.buildActivity(TXAdvBrowserActivity.class, new Intent().putExtra("mAdvInfo", adv)).setup().get();
		page.findViewById(R.id.shareButton).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item2).performClick();
		assertEquals(page.getString(R.string.weixin_uninstalled), ShadowToast.getTextOfLatestToast());
		// WeChat's answer that a share went out (code 0) counts a lottery draw for the user
		page.a(new com.tencent.mm.sdk.openapi.b());
		// Thread.sleep gives the prize request real time before StubServer's state is read, and
		// the first user's prize must then be 1.
		Thread.sleep(1000);
		assertEquals(1, StubServer.start().state().getAsJsonArray("users").get(0).getAsJsonObject().get("prize").getAsInt());
	}

	@Test
	public void adListOpensImageAdAndAdPageWhoseShareCountsTheLottery() throws Exception {
		goods();
		Activity ads = Robolectric.buildActivity(TXMoreAllAdvertisingActivity.class).setup().get();
		// After the list loads, row 1 opens the image ad screen. Row 0 opens an ad page whose
		// tv_sharewechat entry shows the no-app tip.
		AppScreens.run(2000);
		ListView list = (ListView) ads.findViewById(R.id.ads_listview);
		list.performItemClick(null, 1, 1);
		assertEquals(TXShowAdvertisingActivity.class, AppScreens.next(ads).getClass());
		list.performItemClick(null, 0, 0);
		Activity page = AppScreens.next(ads);
		page.findViewById(R.id.btn_share).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sharewechat).performClick();
		assertEquals(page.getString(R.string.webchat_no_webchatapp_tip), ShadowToast.getTextOfLatestToast());
		// The same one-second wait is used before the prize count is read, and a share that found
		// no app still leaves the first user's prize at 1.
		Thread.sleep(1000);
		assertEquals(1, StubServer.start().state().getAsJsonArray("users").get(0).getAsJsonObject().get("prize").getAsInt());
	}
}
