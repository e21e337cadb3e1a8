/*
 * Opens the shop page for the tapped mock exam. It passes the exam id as a string in "params1" and
 * forwards the "lesson" extra the list activity itself was started with. The position indexes the
 * activity's items list.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;

import cn.com.obdarix.tx.activity.shop.ShopContentActivity;
import cn.com.obdarix.tx.utils.DebouncedItemClickListener;

final class ExamSimulationItemClickListener extends DebouncedItemClickListener {
    final ExamSimulationBuyListActivity activity;

    ExamSimulationItemClickListener(ExamSimulationBuyListActivity qTypeSimulBuyActivity) {
        this.activity = qTypeSimulBuyActivity;
    }

    @Override
    protected final void onItemClicked(int position) {
        Intent intent = new Intent(activity, ShopContentActivity.class);
        intent.putExtra("params1", "" + this.activity.items.get
                (position).ExamSimulationId);
        intent.putExtra("lesson",this.activity.getIntent().getSerializableExtra("lesson"));
        this.activity.startActivity(intent);
    }
}
