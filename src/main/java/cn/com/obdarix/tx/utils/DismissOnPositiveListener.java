/*
 * Dialog button listener that dismisses the dialog only for the positive button (-1,
 * DialogInterface.BUTTON_POSITIVE); other buttons are ignored here.
 */
package cn.com.obdarix.tx.utils;

import android.content.DialogInterface;

final class DismissOnPositiveListener
        implements DialogInterface.OnClickListener
    {

        public final void onClick(DialogInterface dialog, int type)
        {
            if(type == -1)
            {
                dialog.dismiss();
            }
        }

        final CommonUiUtils helper;

        DismissOnPositiveListener(CommonUiUtils commonuiutils)
        {
            helper = commonuiutils;
        }
    }
