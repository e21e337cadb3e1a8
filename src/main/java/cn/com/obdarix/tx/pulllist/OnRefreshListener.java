/*
 * Callback that RefreshableView invokes once the header reaches its refreshing position;
 * RefreshTask calls it from its background thread.
 */
package cn.com.obdarix.tx.pulllist;

public interface OnRefreshListener {

    /**
     * 当刷新进程运行时回调此函数
     */
    public void onRefresh();
}
