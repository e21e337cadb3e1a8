/*
 * Handles a ShareDialog's QQ callbacks. On success it builds a com.tencent.connect.a_2 from the
 * application context and dialog.tencent.a(), then gives it a QQUserInfoListener linked back to
 * this object. The error callback shows the share_error toast, and the no-argument callback does
 * nothing.
 */
package cn.com.obdarix.tx.wxapi;

import android.widget.Toast;

import cn.com.obdarix.tx.R;

final class QQAuthListener implements com.tencent.tauth.b {
    final ShareDialog dialog;

    private QQAuthListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The byte argument is ignored; it only gives this package-visible constructor a different
     * signature from the private one.
     */
    QQAuthListener(ShareDialog dialog, byte b) {
        this(dialog);
    }

    public final void a() {
    }

    public final void a(Object response) {
        com.tencent.connect.auth.r qqToken = dialog.tencent.a();

        com.tencent.connect.a_2 qqInfo = new com.tencent.connect.a_2(dialog.getApplicationContext(), qqToken);
        qqInfo.a(new QQUserInfoListener(this));
    }

    public final void a(com.tencent.tauth.d uiError) {
        Toast.makeText(dialog.getApplicationContext(),
                dialog.getResources().getString(R.string.share_error),
                Toast.LENGTH_SHORT).show();
    }
}
