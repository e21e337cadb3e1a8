/*
 * Lists a course's assessment tasks (PEInfo) in a list view. The constructor reads the web base
 * URL and four exam path strings from resources. PEItemClickListener reads these fields, together
 * with courseCode and items, to build the exam URL when a row's button is clicked. Callers assign
 * items directly and courseCode through setCourseCode before a click. getView reuses rows through
 * LessonDetailPEHolder and attaches a new listener to each row's button on every bind.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.PEInfo;

import java.util.ArrayList;

/**
 * 课程形考列表适配器
 */
public final class LessonDetailPEAdapter extends BaseAdapter{

    private LayoutInflater inflater;

    /**
     * Public so the caller can fill it and PEItemClickListener can read it; getCount dereferences
     * it, so it must be assigned before the adapter is attached.
     */
    public ArrayList<PEInfo> items; // 适配器内容
    String courseCode; // 课程code
    String webBaseUrl;
    String pathType1;
    String pathType3;
    String pathType1Sxk;
    String pathType3Sxk;
    Context context;

    public LessonDetailPEAdapter(Context ctx) {
        super();
        this.context = ctx;
        inflater = LayoutInflater.from(context);
        webBaseUrl = this.context.getResources().getString(R.string.tx_classroom_web_path);
        pathType1 = this.context.getResources().getString(R.string.tx_own_exam_type1);//形考1地址
        pathType3 = this.context.getResources().getString(R.string.tx_own_exam_type3);//形考3地址
        pathType1Sxk = this.context.getResources().getString(R.string.tx_own_exam_type1_new);// 省学考形考1地址
        pathType3Sxk = this.context.getResources().getString(R.string.tx_own_exam_type3_new);// 省学考形考3地址

    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for an empty list; on a non-empty list the position is used as given.
        return items.size() > 0 ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonDetailPEHolder holder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.tx_item_shop_lesson_detail_paper, null);
            holder = new LessonDetailPEHolder(this, convertView);
            holder.initViews();
            convertView.setTag(holder);
        }else{
            holder = (LessonDetailPEHolder) convertView.getTag();
        }

        holder.titleView.setText(items.get(position).jPETitle);

        /**
         * 当分数不是浮点数时，以整型显示；是浮点型时，才显示到小数点。
         */
        float singleScore = items.get(position).jMaxScore;
        // A max score of -1 leaves the label without a number. Otherwise the float is cast to int:
        // 85.0 casts to 85 and compares equal, so "85" is shown, while 85.5 casts to 85, differs,
        // and "85.5" is shown.
        if (singleScore == -1) {
            holder.scoreView.setText("你的分数：");
        }else {
            int tSingleScore = (int) singleScore;
            if (tSingleScore == singleScore) {
                holder.scoreView.setText("你的分数：" + String.valueOf(tSingleScore));
            }else {
                holder.scoreView.setText("你的分数：" + String.valueOf(singleScore));
            }
        }
        // 显示起始时间
        String startTime = items.get(position).jStartTime;
        String endTime = items.get(position).jEndTime;
        holder.timeView.setText("起止时间：" + startTime + "--" + endTime);

        // 设置是否可点击
        if(items.get(position).jHasExam){
            holder.examButton.setEnabled(true);
        }else {
            holder.examButton.setEnabled(false);
        }

        // PEItemClickListener reads this tag back as the row index for the URL, so it is reset on
        // every bind of a recycled row.
        holder.examButton.setTag(position);//用于按钮监听器的标记

        holder.examButton.setOnClickListener(new PEItemClickListener(this, position));

        return convertView;
    }

}
