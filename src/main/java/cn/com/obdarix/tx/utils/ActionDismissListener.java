/*
 * Click listener for a PhotoPickHelper: it runs PhotoPickHelper.access$3900 on its owner, then
 * dismisses the owner's current dialog.
 */
package cn.com.obdarix.tx.utils;

import android.view.View;

final class ActionDismissListener implements View.OnClickListener{
	   public final void onClick(View v) {
	        PhotoPickHelper.access$3900(owner);
	        owner.dialog.dismiss();
	    }
	   ActionDismissListener(PhotoPickHelper photoPickHelper) {
	        owner = photoPickHelper;
	    }

	    final PhotoPickHelper owner;
			
}
