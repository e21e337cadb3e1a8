/*
 * Callback that receives the index of the item the user selects.
 */
package cn.com.obdarix.tx.views;

public interface OnIndexSelectedListener {
	void onIndexSelected(int index);
}
