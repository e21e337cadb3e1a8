/*
 * Passes each new selected-image count from the album grid to AlbumDetailActivity's
 * updateDoneButton.
 */
package cn.com.obdarix.tx.activity.group;

final class AlbumSelectionListener implements SelectionListener {
    final AlbumDetailActivity activity;

    AlbumSelectionListener(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(int count) {
        activity.updateDoneButton(count);
    }
}
