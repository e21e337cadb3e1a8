package cn.com.obdarix.tx.activity.group;

/**
 * A Runnable that reloads the community panel by calling loadPage on the panel its
 * MyCommunityPanelRefreshListener owner holds.
 */
final class RefreshTask implements Runnable {
    final MyCommunityPanelRefreshListener owner;

    RefreshTask(MyCommunityPanelRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.panel.loadPage();
    }
}
