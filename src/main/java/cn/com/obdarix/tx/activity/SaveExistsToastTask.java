/*
 * Runnable that shows a toast on the owner's pager, putting a fixed saved-at text in front of the
 * stored message.
 */
package cn.com.obdarix.tx.activity;

final class SaveExistsToastTask implements Runnable {
    final ShowBigImageTask owner;
    final String message;

    SaveExistsToastTask(ShowBigImageTask owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        this.owner.pager.showToast("已保存在"
                + this.message);
    }
}
