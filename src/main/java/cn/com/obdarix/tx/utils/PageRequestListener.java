/*
 * Asks the host to fetch one page; page numbers start at 1.
 */
package cn.com.obdarix.tx.utils;

public interface PageRequestListener {

	/**
	 * 分页加载时的请求接口
	 */
	public void loadPage(int pageIndex, int pageSize);
}
