/*
 * Runs when an image task completes and opens ShowPicActivity for the owner's current photoName.
 */
package cn.com.obdarix.tx.utils;

import android.content.Intent;

import cn.com.obdarix.tx.activity.more.ShowPicActivity;
import cn.com.obdarix.tx.utils.image.utils.CompletionListener;

final class PhotoShowCallback
        implements CompletionListener {

    public final void onComplete() {
    	//send to showPicActivity show picture
        Intent intent2=new Intent(owner.activity,ShowPicActivity.class);
    	intent2.putExtra("photoName",owner.photoName);
        // Request code 3 lets the owner activity recognise the returning result in
        // onActivityResult.
        owner.activity.startActivityForResult(intent2,3);
    }

    final PhotoPickHelper owner;

    PhotoShowCallback(PhotoPickHelper photoPickHelper) {
        owner = photoPickHelper;
    }


}
