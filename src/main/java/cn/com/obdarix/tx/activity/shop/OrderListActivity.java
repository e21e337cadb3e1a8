/*
 * Pages through the user's orders in a ListView, in one of two modes fixed by the boolean
 * "params1" extra. Regular mode uses the order endpoint and OrderAdapter; copper mode uses the
 * copper-cost endpoint and OrderAdapter2. loadOrders requests the current pageNumber, and
 * handleOrderList merges each reply into the shared orders list. onScrollStateChanged moves to the
 * next page only after the last load finished, using isReload as the in-flight flag. Delete and
 * cancel requests arrive as Order events over EventBus while the page is in the foreground, and
 * their replies update the list in place.
 */
package cn.com.obdarix.tx.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.Order;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.OrderAdapter2;
import cn.com.obdarix.tx.views.adapter_tx.OrderAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListActivity extends OBLServiceMainActivity implements AbsListView.OnScrollListener,
    AdapterView.OnItemClickListener{
    private ListView listView;
    /**
     * The one backing list handed to whichever adapter is built; it is changed in place so the
     * adapter sees every change.
     */
    ArrayList<Order> orders = new ArrayList<Order>();
    private OrderAdapter orderAdapter;
    private View emptyView;
    private int scrollEnd;
    /**
     * Page numbers start at 1. Scrolling to the end increments it, and a deletion on the detail
     * page resets it.
     */
    public int pageNumber = 1;
    public int pageSize = 15;
    public int serverTotal = 0;
    /**
     * Adds each reply's totalRecords; it is not reset when page 1 is reloaded.
     */
    public int loadedCount = 0;
    /**
     * Request code that lets onActivityResult recognise a return from OrderDetailActivity.
     */
    private int orderDetailRequest = 110;
    /**
     * The Order from the latest event; the cancel and delete replies act on this one, so only the
     * most recent request's order is tracked.
     */
    Order currentOrder;
    public boolean isCopperOrder = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setClassName(this);
        // Only the adapter for the chosen mode is created, and the other stays null.
        isCopperOrder = getIntent().getBooleanExtra("params1", false);
        setTitleBarContentView(R.layout.order_list_activity);
        setActionBarTitle("我的订购");
        listView = (ListView) findViewById(R.id.orderListView);
        emptyView = findViewById(R.id.emptyView);
        listView.setDivider(null);
        if (isCopperOrder){
            copperAdapter = new OrderAdapter2(this, orders);
        }else{
            orderAdapter = new OrderAdapter(this, orders);
        }
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        if (isCopperOrder){
            listView.setAdapter(copperAdapter);
        }else{
            listView.setAdapter(orderAdapter);
        }
        // isReload becomes true once a list reply arrives, so a later initLoadData call does not
        // fetch page 1 again.
        if (!isReload){
            loadOrders();
        }
    }
    OrderAdapter2 copperAdapter = null;
    private void loadOrders() {
        showLoadingProgress(this, R.string.send_request_tip);
        // The copper endpoint gets no status parameter, while the regular one is sent status "0".
        if (isCopperOrder){
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
            params.put("pageNumber", pageNumber+"");
            params.put("pageSize", pageSize+"");
            mService.sendRequestWithUrl(OrderListActivity.class, RequestType.GetOrderList,
                    AppConfig.baseUrl + "classmate/mall/copperCostList.json", params, 2);
        }else{
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
            params.put("status", "0");
            params.put("pageNumber", pageNumber+"");
            params.put("pageSize", pageSize+"");
            mService.sendRequestWithUrl(OrderListActivity.class, RequestType.GetOrderList,
                    AppConfig.baseUrl + "classmate/order/getMyOrderList.json", params, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OrderDetailActivity returns RESULT_OK after deleting an order, so the list is requested
        // again from page 1.
        if (requestCode == orderDetailRequest && resultCode == RESULT_OK){
            pageNumber = 1;
            loadOrders();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so Order events are only handled while this page
        // is in the foreground.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this for posted Order objects. operate 1 requests deletion and operate 2
     * requests cancellation; any other value is ignored.
     */
    public void onEvent(Order order){
        this.currentOrder = order;
        if (order.operate == 1){
            mService.deleteOrder(OrderListActivity.class, order.getOrderinfoId());
            showLoadingProgress(this, "正在删除..");
        }else if (order.operate == 2){
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
            params.put("orderinfoId", order.getOrderinfoId());
            mService.sendRequestWithUrl(OrderListActivity.class, RequestType.CancelOrder,
                    AppConfig.baseUrl + "classmate/order/cancelOrder.json", params, 2);
            showLoadingProgress(this, "正在取消..");
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void receiveResponse(Intent intent, RequestType reqType, String url,
                                BusinessResponse response) {
        super.receiveResponse(intent, reqType, url, response);
        cancelLoadingProgress();
        GsonResponse gsonResponse = (GsonResponse)response;
        if (RequestType.GetOrderList.equals(reqType)){
            handleOrderList(response);
            // Marks the load finished, which lets the next idle scroll at the bottom request
            // another page.
            isReload = true;
        }else if (RequestType.CancelOrder.equals(reqType)){
            try {
                JSONObject jsonObject = new JSONObject(gsonResponse.dataJson);
                if ("1".equals(jsonObject.optString("opCode"))){
                    showToast("订单已取消");
                    // The row is updated locally to status "5", the same value the detail page
                    // shows with order_status_5, without fetching the list again.
                    currentOrder.status = "5";
                    orderAdapter.notifyDataSetChanged();
                }else{
                    showToast("取消失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showToast(R.string.json_data_error);
            }
        }else if (RequestType.DeleteOrder.equals(reqType)){
            try {
                JSONObject jsonObject = new JSONObject(gsonResponse.dataJson);
                if ("1".equals(jsonObject.optString("opCode"))){
                    showToast("删除成功");
                    // Removal goes through Order.equals, so the event's Order must match an
                    // element of orders for the row to disappear.
                    if (currentOrder != null)
                        orders.remove(currentOrder);
                    orderAdapter.notifyDataSetChanged();
                }else{
                    showToast("删除失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showToast(R.string.json_data_error);
            }
        }
    }

    final void handleOrderList(BusinessResponse response){
        GsonResponse gson = (GsonResponse) response;
        List<Order> orderList = (List<Order>) gson.parseAs(Order.class, true);
        serverTotal = response.getTotalCount();
        // totalNum is what onScrollStateChanged reads through getTotalNum() to decide whether more
        // pages exist.
        loadedCount = loadedCount + response.totalRecords;
        totalNum = serverTotal;

        // A page-1 reply, whether from the first load or a reload after deletion, replaces the
        // list; later pages append to it.
        if (pageNumber == 1 && orders  != null && orders.size() > 0){
            orders.clear();
        }
        if (orderList != null){
            orders.addAll(orderList);
        }
        // The empty view depends on the merged list, not on this reply alone.
        if (orders.size() > 0){
            emptyView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
        }
        for(Order order : orders){
            // Runs over every order, including those from earlier pages that were already
            // converted.
            order.goods2Goods4Pay();
        }
        // Later pages only notify the adapter, which keeps the scroll position; page 1 sets the
        // adapter again, which redraws the list from the top.
        if (pageNumber > 1){
            if (isCopperOrder){
                copperAdapter.notifyDataSetChanged();
            }else{
                orderAdapter.notifyDataSetChanged();
            }
        }else{
            if (isCopperOrder){
                listView.setAdapter(copperAdapter);
            }else{
                listView.setAdapter(orderAdapter);
            }
        }
    }

    // Lets OrderListHandler mark the list as loaded again.
    static boolean markReloaded(OrderListActivity activity){
        activity.isReload = true;
        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState){
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Fires only when scrolling stops with the last row visible and no load is
                // pending. With pageSize 15 and 40 orders, pages 2 and 3 load since 15 and 30 are
                // below 40. For page 4, 45 is not, so no request is sent and isReload stays false,
                // which blocks further increments.
                if(view.getLastVisiblePosition() == view.getCount() - 1 && isReload()){

                    pageNumber++;
                    setReload(false);
                    if (((pageNumber - 1)* pageSize) < getTotalNum()){
                        loadOrders();
                    }
                }
                break;
        }
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        scrollEnd = firstVisibleItem + visibleItemCount;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Copper-mode rows do not open a detail page.
        if (!isCopperOrder){
            Order order = (Order)parent.getAdapter().getItem(position);
            Intent intent = new Intent(this, OrderDetailActivity.class);
            // The Order goes as a Serializable extra under "params1", which OrderDetailActivity
            // reads back.
            intent.putExtra("params1", order);
            startActivityForResult(intent, orderDetailRequest);
        }

    }

    Handler handler = new OrderListHandler(this);
}
