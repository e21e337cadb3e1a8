/*
 * Opens the share dialog for the current product with its title and a prepared sentence. It then
 * records the title and category "4" in the "ShareContent" preferences.
 */
package cn.com.obdarix.tx.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import cn.com.obdarix.tx.wxapi.ShareDialog;

/**
 * 分享按钮监听器
 */
final class ShareClickListener implements View.OnClickListener {
    final ShopContentActivity activity;

    /**
     * 构造方法
     */
    ShareClickListener(ShopContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ShareDialog.class);
        Bundle bundle = new Bundle();
        // Both extras and the saved "Share" value come from lessonDetail's goods title, so
        // lessonDetail must already be loaded.
        bundle.putString("shareContext", activity.lessonDetail.getGoods().getTitle());
        bundle.putString("shareContent", "我正在使用" + activity.lessonDetail.getGoods().getTitle() + ",一起来吧");
        intent.putExtras(bundle);
        activity.startActivity(intent);

        // The preferences are written after startActivity, and commit saves them before onClick
        // returns.
        SharedPreferences.Editor sharePreferences = activity.getSharedPreferences("ShareContent",
                Context.MODE_PRIVATE).edit();
        sharePreferences.putString("Share", activity.lessonDetail.getGoods().getTitle());
        sharePreferences.putString("category", "4");
        sharePreferences.commit();
    }
}
