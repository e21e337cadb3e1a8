/*
 * Contract for anything that can return a View by its id.
 */
package cn.com.obdarix.tx.utils;

import android.view.View;

public interface ViewLookup {
	public abstract View findView(int vid);
}
