/*
 * Holds the question view and the ten option views of an exercise row for OptionListAdapter. All
 * of them stay null until bindViews runs, which the adapter calls right after constructing the
 * holder.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class OptionViewHolder2 {

    TextView questionView;
    TextView[] optionViews;
    final OptionListAdapter adapter;
    private View itemView;

    public OptionViewHolder2(OptionListAdapter listAdapter, View itemView) {
        this.adapter = listAdapter;
        // Ten slots are the most options a row can show; OptionListAdapter hides the slots past an
        // item's option count.
        this.optionViews = new TextView[10];
        this.itemView = itemView;
    }

    public final void bindViews() {
        questionView = (TextView) itemView.findViewById(R.id.question);
        // Slot i maps to option_(i+1), matching the order in which labels A to J are applied.
        optionViews[0] = (TextView) itemView.findViewById(R.id.option_1);
        optionViews[1] = (TextView) itemView.findViewById(R.id.option_2);
        optionViews[2] = (TextView) itemView.findViewById(R.id.option_3);
        optionViews[3] = (TextView) itemView.findViewById(R.id.option_4);
        optionViews[4] = (TextView) itemView.findViewById(R.id.option_5);

        optionViews[5] = (TextView) itemView.findViewById(R.id.option_6);
        optionViews[6] = (TextView) itemView.findViewById(R.id.option_7);
        optionViews[7] = (TextView) itemView.findViewById(R.id.option_8);
        optionViews[8] = (TextView) itemView.findViewById(R.id.option_9);
        optionViews[9] = (TextView) itemView.findViewById(R.id.option_10);
    }
}
