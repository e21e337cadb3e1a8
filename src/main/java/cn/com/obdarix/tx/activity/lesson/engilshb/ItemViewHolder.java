/*
 * Caches the two text views of a question row so ItemListAdapter can refill a recycled row;
 * indexView and contentView stay null until bindViews runs.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class ItemViewHolder {

    final ItemListAdapter adapter;
    TextView indexView;
    TextView contentView;

    private View itemView;

    public ItemViewHolder(ItemListAdapter adapter, View itemView) {
        this.adapter = adapter;

        this.itemView = itemView;
    }

    public final void bindViews() {
        indexView = (TextView)itemView.findViewById(R.id.index);
        contentView = (TextView)itemView.findViewById(R.id.content);
    }
}
