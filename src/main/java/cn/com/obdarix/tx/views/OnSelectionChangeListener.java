/*
 * Callback reporting an item's new checked state together with its index.
 */
package cn.com.obdarix.tx.views;

public interface OnSelectionChangeListener {
	void onSelectionChanged(boolean isChecked, int which);
}
