/*
 * Opens the full-screen image pager when a detail image is tapped, passing the activity's
 * imageUrls list and the tapped position as extras.
 */
package cn.com.obdarix.tx.activity.shop;

import android.content.Intent;

import cn.com.obdarix.tx.activity.ShowBigImageViewPager;
import cn.com.obdarix.tx.views.wheelview.OnImageClick;

/**
 * 详情图片的点击监听器
 */
final class ImageClickListener implements OnImageClick {
    final ShopContentActivity activity;

    /**
     * 构造方法
     */
    ImageClickListener(ShopContentActivity activity) {
        this.activity = activity;
    }

    /**
     * 图片被点击
     */
    @Override
    public final void onImageClick(int position) {
        Intent intent = new Intent(activity, ShowBigImageViewPager.class);
        // LessonDetailCallback adds the goods picture list to imageUrls when the detail request
        // succeeds.
        intent.putExtra("images", activity.imageUrls);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
