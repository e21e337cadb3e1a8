/*
 * Feeds a list of purchasable mock exams to a ListView, one row per ExamSimulationInfo showing
 * name, price label, sign-up count, description and picture. Rows reuse inflated views through an
 * ItemHolder kept in the view tag.
 */
package cn.com.obdarix.tx.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.ExamSimulationInfo;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class ExamSimulationAdapter extends BaseAdapter{
    LayoutInflater inflater;
    /**
     * The constructor leaves this unset, and getCount reads its size, so the list must be assigned
     * before the adapter is attached.
     */
    List<ExamSimulationInfo> exams;
    ExamSimulationBuyListActivity activity;

    public ExamSimulationAdapter(ExamSimulationBuyListActivity a) {
        this.activity = a;
        this.inflater = LayoutInflater.from(a);
    }

    @Override
    public final int getCount() {
        return this.exams.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, not the exam object.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ItemHolder holder;
        // A recycled view already carries its holder in the tag, so only new views are inflated
        // and wrapped.
        if (view == null) {
            view = this.inflater.inflate(R.layout.adapter_subject_item, null);
            holder = new ItemHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
        }
        holder.getTitle().setText(exams.get(position).ExamSimulationName);
        String price = "";
        // A cash price above zero wins: 9.9 gives "￥9.9". Otherwise a positive copper amount is
        // shown: 50 gives "50学豆". With both at zero or below, the label is "免费".
        if (exams.get(position).ExamSimulationPrice <= 0) {
            if (exams.get(position).ExamSimulationCopper <= 0) {
                price = "免费";
            } else {
                price = exams.get(position).ExamSimulationCopper + "学豆";
            }
        } else {
            price = "￥" + exams.get(position).ExamSimulationPrice;
        }
        holder.getProgressText().setText(price);
        holder.getStatusText().setText(exams.get(position).ExamSimulationSignum + "人报名");
        holder.getSubtitle().setText(exams.get(position).ExamSimulationDesc);
        // The picture URL is loaded into the holder's icon with the shared display options, so a
        // reused row gets the new item's picture.
        ImageLoader.getInstance().displayImage(exams.get(position).ExamSimulationPic, holder.getIcon
                (), WheelViewHelper.displayOptions);
        return view;
    }
}
