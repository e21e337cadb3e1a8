package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.wxapi.ShareDialog;

/**
 * Opens the ShareDialog activity with a fixed invite title, share code 79973, and a message built
 * from the logged-in user's name and the class name from homeBean.
 */
final class ShareClickListener implements View.OnClickListener {
    final ClassDetailActivity activity;

    ShareClickListener(ClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ShareDialog.class);
        intent.putExtra("shareContext", "同学APP,我们都在，就差你了!");
        intent.putExtra("shareCode", 79973);
        // LoginSessionStore.getPersonInfo() must return a non-null person here.
        intent.putExtra("shareContent", LoginSessionStore.getPersonInfo().jUserName + "在" +
                activity.homeBean.getcName() + "里等你哦，一起来high吧");
        activity.startActivity(intent);
    }
}
