package cn.com.obdarix.tx.listener;

import android.view.View;

/**
 * Callback for a tab click. It receives the clicked tab's view.
 */
public interface TabClickListener {
    void onTabClick(View v);
}
