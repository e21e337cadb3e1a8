package cn.com.obdarix.tx.utils;

/**
 * Implemented by anything that can reload its state on request.
 */
public interface Refreshable {

	void refresh();
}
