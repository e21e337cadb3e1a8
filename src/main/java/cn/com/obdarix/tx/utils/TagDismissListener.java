/*
 * Click listener that dismisses the Dialog stored as the clicked view's tag; the tag must be a
 * Dialog or the cast throws.
 */
package cn.com.obdarix.tx.utils;

import android.app.Dialog;
import android.view.View;

final class TagDismissListener
        implements android.view.View.OnClickListener
    {

        public final void onClick(View v)
        {
            ((Dialog)v.getTag()).dismiss();
        }

        final CommonUiUtils helper;

        TagDismissListener(CommonUiUtils commonuiutils)
        {
            helper = commonuiutils;
        }
    }
