/*
 * Click listener that passes its stored context and string to CommonUiUtils.showBigImage when the
 * view is tapped.
 */
package cn.com.obdarix.tx.utils;

import android.content.Context;
import android.view.View;

final class ContextTextOnClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
    	
        CommonUiUtils.showBigImage(context, text);
    }

    final Context context;
    final String text;

    ContextTextOnClickListener(Context context1, String text1)
    {
        context = context1;
        text = text1;
    }
}
