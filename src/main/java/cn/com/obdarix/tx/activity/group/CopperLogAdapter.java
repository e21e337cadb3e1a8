/*
 * Builds the rows of a copper log list from CopperIndexBean items given by the owning activity,
 * showing each item's description, a formatted date, a signed copper amount and a fixed donate
 * label.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.CopperIndexBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class CopperLogAdapter extends BaseAdapter {
    ClassBeanExplainActivity activity;
    private ArrayList<CopperIndexBean> items;

    public CopperLogAdapter(ClassBeanExplainActivity activity) {
        this.activity = activity;
    }

    /**
     * The list reference is stored as given and must be set before the list first asks for its
     * count, since getCount calls items.size() without a null check.
     */
    public final void setItems(ArrayList<CopperIndexBean> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the bean.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View row, ViewGroup group) {
        // A new row is inflated on every call, and the reused row passed in is ignored.
        row = View.inflate(activity, R.layout.item_creadit, null);
        TextView descriptionView = (TextView) row.findViewById(R.id.item_description_text);
        TextView dateView = (TextView) row.findViewById(R.id.item_date_text);
        TextView copperView = (TextView) row.findViewById(R.id.item_credit_text);
        TextView typeView = (TextView) row.findViewById(R.id.item_label_text);
        descriptionView.setText((items.get(position)).getDescription());
        // The pattern prints a four-digit year, month and day split by dots, then the hour on a
        // 24-hour clock and the minutes.
        dateView.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(((CopperIndexBean) items.get(position)).date));
        // Zero and positive amounts get a "+ " prefix, so 5 shows as "+ 5" and 0 as "+ 0";
        // negative ones keep their own sign, so -3 shows as "-3".
        if ((items.get(position)).getC_copper() >= 0) {
            copperView.setText("+ " + (items.get(position)).getC_copper());
        } else {
            copperView.setText(String.valueOf(items.get(position).getC_copper()));
        }
        // Every row gets the same donate label, whatever the item holds.
        typeView.setText(R.string.iog_str_donate_label);
        return row;
    }
}
