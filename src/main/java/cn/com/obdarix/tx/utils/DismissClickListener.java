/*
 * Click listener that dismisses whichever dialog its PhotoPickHelper owner holds when the click
 * happens.
 */
package cn.com.obdarix.tx.utils;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    public final void onClick(View v) {
        owner.dialog.dismiss();
    }

    DismissClickListener(PhotoPickHelper photoPickHelper) {
        owner = photoPickHelper;
    }

    final PhotoPickHelper owner;

}
