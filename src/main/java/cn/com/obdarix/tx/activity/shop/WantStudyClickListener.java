/*
 * Marks the current product as wanted on the first click. It logs a stat event, selects the button
 * and looks up a local WantStudy row for this user and product. It then sends the want request and
 * saves a new row if none existed. Later clicks do nothing once activity.wantStudy is set.
 */
package cn.com.obdarix.tx.activity.shop;

import android.view.View;

import cn.com.obdarix.tx.db.model.WantStudy;
import cn.com.obdarix.tx.utils.CommonUiUtils;

import com.activeandroid.query.Select;

import java.util.HashMap;

/**
 * 想学事件监听器
 */
final class WantStudyClickListener implements View.OnClickListener {
    final ShopContentActivity activity;

    /**
     * 构造方法
     */
    WantStudyClickListener(ShopContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.wantStudy == null) {
            CommonUiUtils.recordStatEvent(activity, "id_want_study", "");
            activity.wantButton.setSelected(true);
            // The local lookup fills wantStudy before the request, but the request is sent whether
            // or not a row was found.
            activity.wantStudy = new Select().from(WantStudy.class)
                    .where("userid = ? and lessonid = ?", activity.currentUser.jPlatformId,
                            activity.lessonDetail.getGoods().getId()).executeSingle();

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userId", activity.currentUser.jPlatformId);
            params.put("goodsid", activity.lessonDetail.getGoods().getId());
            activity.httpRequester.send("classmate/goods/want.json", params, null, 1, new WantStudyCallback(this));
            if (activity.wantStudy == null) {
                activity.wantStudy = new WantStudy(activity.currentUser.jPlatformId, activity.lessonDetail.getGoods()
                        .getId());
                activity.wantStudy.save();
            }
        }
    }
}
