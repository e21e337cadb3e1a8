/*
 * Covers the bean shop against StubServer: the goods list and its paging, goods detail, and buying
 * with enough beans and with too few. It also covers a VIP bank that is bought and then opened,
 * and the order list's pay, cancel and delete. Each test first calls login, which resets
 * StubServer and saves a session for the given platform id. find reads StubServer's JSON state to
 * check what the app sent, while click and row tap a view or a list row and return the screen it
 * opened.
 */
package cn.com.obdarix.tx.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.more.OBLMoreShopActivity;
import cn.com.obdarix.tx.activity.more.OBLMoreShopDetailActivity;
import cn.com.obdarix.tx.bean.coin.TxMoreShopItem;
import cn.com.obdarix.tx.activity.shop.OrderListActivity;
import cn.com.obdarix.tx.activity.shop.ShopContentActivity;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.utils.LoginSessionStore;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The shop: goods list and detail, buying with beans or Alipay, my orders. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	/**
	 * Set by login and null until then, so find may only run after login.
	 */
	private StubServer server;

	/**
	 * StubServer is reset before the user is saved, so each login starts from the seed. The same
	 * user is stored in the session and in OBMainApp.currentUser, with the token "tok-" followed
	 * by the id.
	 */
	private void login(String id) {
		server = StubServer.start();
		server.reset();
		OBBarUser user = new OBBarUser();
		user.jPlatformId = id;
		user.jProType = "Student";
		user.token = "tok-" + id;
		LoginSessionStore.saveUser(user);
		LoginSessionStore.setLoginState(true);
		OBMainApp.currentUser = user;
	}

	/**
	 * Linear search of one JSON array in StubServer's state for the first object whose key, read
	 * as a string, equals value. It returns null when no object matches. An element that lacks the
	 * key makes get(key) return null, and getAsString then throws.
	 */
	private JsonObject find(String list, String key, String value) {
		for (com.google.gson.JsonElement e : server.state().getAsJsonArray(list)) {
			if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
		}
		return null;
	}

	/**
	 * Taps, gives AppScreens.run 3000 ms so the request can answer, and returns AppScreens.next
	 * for the screen.
	 */
	private static Activity click(Activity screen, int id) throws Exception {
		screen.findViewById(id).performClick();
		AppScreens.run(3000);
		return AppScreens.next(screen);
	}

	/**
	 * The row's view comes from the adapter and is passed with the row as both position and id, so
	 * listeners that read any of the three agree. No run follows the click, so callers run
	 * afterwards themselves.
	 */
	private static Activity row(Activity screen, int list, int row) throws Exception {
		ListView view = (ListView) screen.findViewById(list);
		view.performItemClick(view.getAdapter().getView(row, null, view), row, row);
		return AppScreens.next(screen);
	}

	/** Goods 1 from the shop list, as the "me" tab opens it (no extras). */
	private Activity goods() throws Exception {
		// The list must show the first goods name and its price of 20.0 beans before row 0 is
		// opened.
		Activity shop = AppScreens.open(OBLMoreShopActivity.class, null);
		assertTrue(AppScreens.text(shop), AppScreens.text(shop).contains("英语B题库VIP") && AppScreens.text(shop).contains("[20.0学豆]"));
		Activity detail = row(shop, R.id.shop_listView, 0);
		AppScreens.run(2000);
		return AppScreens.show(detail);
	}

	@Test
	public void goodsDetailAndWantToStudy() throws Exception {
		login("1001");
		Activity detail = goods();
		assertTrue(AppScreens.text(detail).contains("50学豆"));
		// the goods page leaves by System.exit, so it runs in a process of its own
		assertEquals("cn.com.obdarix.tx:shop", detail.getPackageManager().getActivityInfo(detail.getComponentName(), 0).processName);
		// Want-to-study adds 1001 to the want list of goods 1 on StubServer, and the count shown
		// becomes [4].
		detail.findViewById(R.id.want_learn).performClick();
		AppScreens.run(2000);
		AppScreens.show(detail);
		assertEquals("1001", find("goods", "id", "1").getAsJsonArray("want").get(0).getAsString());
		assertTrue(AppScreens.text(detail).contains("[4]"));
	}

	@Test
	public void shopListLoadsEachFurtherPageWhenScrolledToItsEnd() throws Exception {
		login("1001");
		OBLMoreShopActivity shop = AppScreens.open(OBLMoreShopActivity.class, null);
		ListView list = (ListView) shop.findViewById(R.id.shop_listView);
		// firstPage is the row count after the first load at the default page size.
		int firstPage = list.getAdapter().getCount();
		// one goods a page from here on, so the seed's goods make further pages
		shop.pageSize = 1;
		// Each pass selects the last row and then reports an idle scroll, which is when the next
		// page is asked for. With pageSize 1 each pass adds one goods, so two passes give
		// firstPage + 2.
		for (int page = 2; page <= 3; page++) {
			list.setSelection(list.getCount() - 1);
			AppScreens.run(200);
			shop.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			AppScreens.run(2000);
		}
		assertEquals(firstPage + 2, list.getAdapter().getCount());
	}

	@Test
	public void buyWithBeansSpendsThemAndTooFewAreRefused() throws Exception {
		login("1001");
		// Detail, then the pre-payment screen at 50 beans, then the result screen. User 1001's
		// copper drops to 50, so 1001 had 100 before buying.
		Activity pre = click(goods(), R.id.action_buy);
		assertTrue(AppScreens.text(pre).contains("50学豆"));
		Activity suf = click(pre, R.id.confirmButton);
		assertTrue(AppScreens.text(suf).contains("支付成功"));
		assertEquals(50, server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("copper").getAsInt());

		// login resets StubServer, so 1002 starts from the seed. With too few beans the purchase
		// is refused and 1002's copper stays at 3.
		login("1002");
		suf = click(click(goods(), R.id.action_buy), R.id.confirmButton);
		assertTrue(AppScreens.text(suf).contains("学豆不足，兑换失败"));
		assertEquals(3, find("users", "id", "1002").get("copper").getAsInt());
	}

	@Test
	public void vipBankOfTwoKindsIsBoughtWithBeansAndThenOpensItsBanks() throws Exception {
		login("1001");
		// Row 1 of the list is the VIP bank at 30 beans, and buying it takes 1001 from 100 to 70.
		Activity vip = row(AppScreens.open(OBLMoreShopActivity.class, null), R.id.shop_listView, 1);
		AppScreens.run(2000);
		assertTrue(AppScreens.text(vip), AppScreens.text(vip).contains("30学豆") && AppScreens.text(vip).contains("去购买"));
		assertTrue(AppScreens.text(click(click(vip, R.id.action_buy), R.id.confirmButton)).contains("支付成功"));
		assertEquals(70, server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("copper").getAsInt());
		// Reopening with the same intent shows the bought state, and the same buy button now leads
		// to the bank list.
		Activity bought = AppScreens.open(ShopContentActivity.class, vip.getIntent());
		assertTrue(AppScreens.text(bought), AppScreens.text(bought).contains("去学习"));
		Activity banks = click(bought, R.id.action_buy);
		assertTrue(AppScreens.text(banks), AppScreens.text(banks).contains("高频单选"));
	}

	@Test
	public void myOrdersAlipayStaysUnpaidCancelAndDelete() throws Exception {
		login("1001");
		// The controller is kept so the list can be paused at the end.
		ActivityController<OrderListActivity> control = Robolectric.buildActivity(OrderListActivity.class).setup();
		AppScreens.run(3000);
		Activity list = AppScreens.show(control.get());
		assertTrue(AppScreens.text(list).contains("花费金额:9.90元"));
		ListView rows = (ListView) list.findViewById(R.id.orderListView);
		// The evaluate view in the first row leads to pre-payment. Confirming there starts
		// alipay.PayDemoActivity, which finishes at once while pre stays open, and order O9002
		// stays at status 1.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.order_txt_evaluate).performClick();
		Activity pre = AppScreens.next(list);
		Activity alipay = click(pre, R.id.confirmButton);
		assertEquals("alipay.PayDemoActivity", alipay.getClass().getName());
		assertTrue(alipay.isFinishing() && !pre.isFinishing());
		assertEquals("1", find("orders", "orderinfoId", "O9002").get("status").getAsString());

		// The action view in the first row cancels O9002: its status on StubServer becomes 5, and
		// the list then offers buy-again.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.order_txt_action).performClick();
		AppScreens.run(2000);
		assertEquals("5", find("orders", "orderinfoId", "O9002").get("status").getAsString());
		assertTrue(AppScreens.text(AppScreens.show(list)).contains("再次购买"));
		// Row 1 opens the detail of O9001. Its payButton removes the order from StubServer, so
		// find returns null, and the detail finishes.
		Activity detail = row(list, R.id.orderListView, 1);
		detail.findViewById(R.id.payButton).performClick();
		AppScreens.run(2000);
		assertEquals(null, find("orders", "orderinfoId", "O9001"));
		assertTrue(detail.isFinishing());
		control.pause();
	}

	@Test
	public void shopDetailStartedDirectlyShowsTheGoods() throws Exception {
		login("1001");
		// Only jID and jName are filled in. The 30.0 beans and the 120 redeemed that must be shown
		// come from StubServer for goods 2.
		TxMoreShopItem item = new TxMoreShopItem();
		item.jID = 2;
		item.jName = "英语B题库VIP";
		Activity detail = AppScreens.open(OBLMoreShopDetailActivity.class, new Intent().putExtra("ShopInfo", item));
		assertTrue(AppScreens.text(detail), AppScreens.text(detail).contains("30.0学豆"));
		assertTrue(AppScreens.text(detail).contains("120人已兑换"));
	}
}
