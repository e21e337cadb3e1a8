/*
 * Plain Dialog whose constructor is protected, so only this package or a subclass can create it.
 */
package cn.com.obdarix.tx.views;

import android.app.Dialog;
import android.content.Context;

/**
 * 网络进度条封装
 */
public class OBNetProgress extends Dialog {

    protected OBNetProgress(Context context) {
        super(context);
    }
}
