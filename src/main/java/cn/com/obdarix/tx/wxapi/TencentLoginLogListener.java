/*
 * Passes each com.tencent.tauth.b callback to SdkToast using the activity of its
 * TencentLoginRunnable. The Object overload shows the response text, the error overload hands
 * field b to logAndToast with "e", and the no-argument overload shows a fixed prefix.
 */
package cn.com.obdarix.tx.wxapi;

final class TencentLoginLogListener implements com.tencent.tauth.b {
    final TencentLoginRunnable owner;

    TencentLoginLogListener(TencentLoginRunnable tencentLoginRunnable) {
        this.owner = tencentLoginRunnable;
    }

    @Override
    public final void a(Object response) {
        SdkToast.showToast(this.owner.activity, "onComplete: " + response.toString());
    }

    @Override
    public final void a(com.tencent.tauth.d e) {
        SdkToast.logAndToast(this.owner.activity, "onError: " + e.b, "e");
    }

    @Override
    public final void a() {
        SdkToast.showToast(this.owner.activity, "onCancel: ");
    }
}
