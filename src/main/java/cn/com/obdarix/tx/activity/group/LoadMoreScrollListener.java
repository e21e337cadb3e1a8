package cn.com.obdarix.tx.activity.group;

import android.widget.AbsListView;

/**
 * Loads the next page of the community panel when scrolling comes to rest on the last item;
 * onScroll is left empty.
 */
final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final MyCommunityPanel owner;

    LoadMoreScrollListener(MyCommunityPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Both conditions are needed: the last item is visible, and the activity's reload
                // flag is set.
                if (view.getLastVisiblePosition() == view.getCount() - 1 && owner.activity.isReload()) {
                    owner.activity.setCurRequestIndex(owner.activity.getCurRequestIndex() + 1);
                    // Clearing reload right away stops another idle event from advancing the index
                    // again before this load finishes.
                    owner.activity.setReload(false);

                    // The index is advanced first and then checked, e.g. index 3 with pageSize 10
                    // gives 20; a total of 25 loads, while a total of 20 loads nothing but leaves
                    // the index at 3 and reload false.
                    if ((owner.activity.getCurRequestIndex() - 1) * owner.activity.getPageSize()
                                                    < owner.activity.getTotalNum()) {
                        owner.loadPage();
                    }
                }
                break;

            default:
                break;
        }
    }
}
