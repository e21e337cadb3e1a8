/*
 * Runnable that shows the fixed save-failed toast through the owner task's pager.
 */
package cn.com.obdarix.tx.activity;

final class SaveFailedToastTask implements Runnable {
    final ShowBigImageTask owner;

    SaveFailedToastTask(ShowBigImageTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.pager.showToast("保存失败");
    }
}
