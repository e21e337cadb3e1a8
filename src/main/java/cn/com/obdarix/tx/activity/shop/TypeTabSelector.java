/*
 * Marks the grid child at position as selected and re-applies the current selectedType through
 * selectType; the grid must already have a child at that index.
 */
package cn.com.obdarix.tx.activity.shop;

/**
 * 选中指定位置的商品类型
 */
final class TypeTabSelector implements Runnable {
    final ShopContentActivity activity;
    final int position;

    /**
     * 构造方法
     */
    TypeTabSelector(ShopContentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.typeGrid.getChildAt(position).setSelected(true);
        ShopContentActivity.selectType(activity, activity.selectedType);
    }
}
