/*
 * Shows the user's lessons, each with a picture, a name and a resource count, and can show or hide
 * a checkbox on every row. Callers pass data with setLessons and switch the checkbox with
 * setShowCheckBox. getView reuses rows through MyStudyLessonHolder and sets every field again on
 * each bind.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.TxMoreMyStudyLessonInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/*
    我的课程---所有数据的单独显示
 */
public final class MyStudyLessonAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;

    private ArrayList<TxMoreMyStudyLessonInfo> lessons; // 我的课程数据
    private boolean showCheckBox = false; // 是否显示check框

    public MyStudyLessonAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void setLessons(ArrayList<TxMoreMyStudyLessonInfo> lessons) {
        this.lessons = lessons;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as zero rows, so the list view does not call
        // getView before setLessons.
        return null == lessons || lessons.size() <= 0 ? 0 : lessons.size();
    }

    @Override
    public Object getItem(int position) {
        return null == lessons || lessons.size() <= 0 ? null : lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyStudyLessonHolder holder = null;
        if(null == convertView){
            convertView = inflater.inflate(R.layout.tx_adapter_my_study_layout, null);
            holder = new MyStudyLessonHolder(this, convertView);
            holder.initViews();
            convertView.setTag(holder);
        }else{
            holder = (MyStudyLessonHolder) convertView.getTag();
        }

        TxMoreMyStudyLessonInfo tmp = (TxMoreMyStudyLessonInfo) this.lessons.get(position);
        // A null or empty URL falls back to the bundled default icon; otherwise ImageLoader
        // displays the picture in the row's icon.
        if(tmp.mPicUrl != null && tmp.mPicUrl.length() > 0){
            ImageLoader.getInstance().displayImage(tmp.mPicUrl, holder.icon);
        }else{
            // 显示默认图标
            holder.icon.setImageResource(R.drawable.tx_defaultuser);
        }
        holder.title.setText(tmp.mLessonName);
        // For example, an mChildNum of 3 shows "3个资源".
        holder.count.setText(tmp.mChildNum + "个资源");

        // Visibility is set on every bind so recycled rows follow the current flag; GONE also
        // frees the space the box would take.
        if(showCheckBox){
            holder.checkBox.setVisibility(View.VISIBLE);
        }else{
            holder.checkBox.setVisibility(View.GONE);
        }

        return convertView;
    }
}
