/*
 * Reacts to the three callbacks of com.tencent.tauth.b for WXEntryActivity. The Object overload
 * calls awardShareCredit, while the error and no-argument overloads toast a message through
 * SdkToast and then call its dismissDialog.
 */
package cn.com.obdarix.tx.wxapi;

final class TencentLoginFinishListener implements com.tencent.tauth.b {
    final WXEntryActivity activity;

    private TencentLoginFinishListener(WXEntryActivity wXEntryActivity) {
        this.activity = wXEntryActivity;
    }

    /**
     * The byte argument is unused and only selects this package-visible constructor over the
     * private one.
     */
    TencentLoginFinishListener(WXEntryActivity wXEntryActivity, byte b) {
        this(wXEntryActivity);
    }

    @Override
    public final void a(Object response) {
        this.activity.awardShareCredit();
    }

    @Override
    public final void a(com.tencent.tauth.d e) {
        SdkToast.showToast(this.activity, "onError: " + e.c);
        SdkToast.dismissDialog();
    }

    @Override
    public final void a() {
        SdkToast.showToast(this.activity, "onCancel: ");
        SdkToast.dismissDialog();
    }
}
