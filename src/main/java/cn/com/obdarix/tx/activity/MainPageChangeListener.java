package cn.com.obdarix.tx.activity;

import android.support.v4.view.ViewPager;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final TXMainActivity activity;
    
    MainPageChangeListener(TXMainActivity paramTXMainActivity) {
        this.activity = paramTXMainActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int paramInt) {
    }

    @Override
    public final void onPageScrolled(int paramInt1, float paramFloat,
            int paramInt2) {
    }

    @Override
    public final void onPageSelected(int paramInt) {
        // currentTab still holds the old tab here; updating it last keeps unselect and select
        // pointing at different tabs.
        this.activity.setTabUnselected(this.activity.currentTab);
        this.activity.setTabSelected(paramInt);
        this.activity.currentTab = paramInt;
    }
}
