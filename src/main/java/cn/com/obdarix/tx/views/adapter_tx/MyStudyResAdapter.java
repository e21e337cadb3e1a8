/*
 * Shows the user's study resources, each with a picture and a name, and can show or hide a
 * checkbox on every row. Data arrives through setResources and the checkbox flag through
 * setShowCheckBox. getView reuses rows through MyStudyResHolder and sets every field on each bind.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.TxMoreMyStudyResInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

// 我的课程---所有课程中的 资源单独封装
public final class MyStudyResAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private ArrayList<TxMoreMyStudyResInfo> resources; // 我的资源数据
    private boolean showCheckBox = false; // 是否显示check框

    public MyStudyResAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void setResources(ArrayList<TxMoreMyStudyResInfo> resources) {
        this.resources = resources;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    @Override
    public int getCount() {
        // Null and empty both give zero rows, so getView is not asked for rows before data is set.
        return null == resources || resources.size() <= 0 ? 0 : resources.size();
    }

    @Override
    public Object getItem(int position) {
        // Null or empty gives null; otherwise the position is used as given.
        return null == resources || resources.size() <= 0 ? null : resources.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyStudyResHolder holder = null;
        if(null == convertView){
            convertView = inflater.inflate(R.layout.tx_adapter_my_study_res_layout, null);
            holder = new MyStudyResHolder(this, convertView);
            holder.initViews();
            convertView.setTag(holder);
        }else{
            holder = (MyStudyResHolder) convertView.getTag();
        }

        TxMoreMyStudyResInfo tmp = this.resources.get(position);
        // Rows with no URL show the default resource icon. Setting it explicitly also replaces any
        // image left from the row's earlier use.
        if(tmp.mPicUrl != null && tmp.mPicUrl.length() > 0){
            ImageLoader.getInstance().displayImage(tmp.mPicUrl, holder.icon);
        }else{
            // 显示默认图标
            holder.icon.setImageResource(R.drawable.tx_defaultsource);
        }
        holder.title.setText(tmp.mResName);

        // Set on every bind so a recycled row matches the current flag.
        if(showCheckBox){
            holder.checkBox.setVisibility(View.VISIBLE);
        }else{
            holder.checkBox.setVisibility(View.GONE);
        }

        return convertView;
    }

}
