/*
 * Clickable text span for a user name, set up by CommentHelper.bindCommentText.
 */
package cn.com.obdarix.tx.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class UserSpan
         extends ClickableSpan
    {

        public final void onClick(View v)
        {
        }

        /**
         * Draws in the paint's link colour, which the TextView's setLinkTextColor supplies, and
         * drops the underline ClickableSpan draws by default.
         */
        public final void updateDrawState(TextPaint ds)
        {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
        
        Context context;
        String userId;

        UserSpan()
        {
        }
    }
