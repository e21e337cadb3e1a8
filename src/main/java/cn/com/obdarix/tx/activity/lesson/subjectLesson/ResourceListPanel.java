/*
 * Builds the lesson tab: a list of downloadable items under a header row with a reference icon, a
 * lesson information area and an "other material" title. The activity feeds it pages of downloads
 * through setDownloads, which uses the activity's request index to tell a fresh first page from a
 * later page to append. Taps on list items, like taps on the lesson information area, require
 * login and then purchase before opening a detail screen. The activity pushes the purchase flag in
 * through setPurchased.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.TXLessonDownloadDetailActivity;
import cn.com.obdarix.tx.bean.TXLessonDetailCommonInfo;
import cn.com.obdarix.tx.bean.message.DownladInfo;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.SerializableList;
import cn.com.obdarix.tx.views.adapter_tx.DownloadInfoAdapter;

import java.util.ArrayList;

public final class ResourceListPanel implements AdapterView.OnItemClickListener {
    TXLessonInfo lessonInfo; 
    private View headerView;
    private ListView listView;
    public DownloadInfoAdapter adapter;
    
    boolean purchased;
    SerializableList<TXLessonDetailCommonInfo> commonInfoLoader;
    ArrayList<DownladInfo> downloadList;
    String lessonName;
    
    TXSubjectLessonDetailActivity activity;
    
    /**
     * Fixed reference resource chosen from the lesson ID in the constructor and handed to
     * ReferenceClickListener.
     */
    ResPEInfo resource;

    public ResourceListPanel(Activity activity,
        TXLessonInfo lessonInfo)
    {
        this.activity = (TXSubjectLessonDetailActivity) activity;
        this.lessonInfo = lessonInfo;
        this.lessonName = lessonInfo.jLessonName;

        // The inflated layout is both the page returned by getView and the parent of the list view
        // found inside it.
        this.headerView = this.activity.getLayoutInflater().inflate(
                R.layout.comm_exchange_list_header, null);
        this.listView = (ListView) this.headerView.findViewById(R.id.comm_expandable_listview);

        this.resource = new ResPEInfo();

        // Handle headers.
        View view = LayoutInflater.from(this.activity).inflate(
                R.layout.tx_lesson_detail_resource_item, null);
        ImageView statisticsIcon = (ImageView) view.findViewById(R.id.lesson_detail_resource_item_icon);
        // Only two lesson IDs, matched ignoring case, get a specific icon and resource values. Any
        // other lesson keeps the layout's icon and an unfilled resource.
        if (this.lessonInfo.jLessonID.equalsIgnoreCase("TKYYB"))
        {
            statisticsIcon.setImageResource(R.drawable.lesson_detail_resource_icon1);
            this.resource.jResId = 4285;
            this.resource.jResName = "4月统考高频考题辅导资料";
            this.resource.jResType = "text";
            this.resource.jResStatus = 6;
        }
        else if (this.lessonInfo.jLessonID.equalsIgnoreCase("XWYY"))
        {
            statisticsIcon.setImageResource(R.drawable.tx_adv_xwyy);
            this.resource.jResId = 4302;
            this.resource.jResName = "学位英语（北京卷）高频辅导资料";
            this.resource.jResType = "text";
            this.resource.jResStatus = 6;
        }

        statisticsIcon.setOnClickListener(new ReferenceClickListener(this));
        view.findViewById(R.id.lesson_detail_resource_item_body).setOnClickListener(
                new LessonInfoClickListener(this));
        ImageView otherIcon = (ImageView) view.findViewById(R.id.lesson_detail_resource_item_icon2);
        TextView otherTitle = (TextView) view.findViewById(R.id.lesson_detail_resource_item_title2);

        otherIcon.setImageDrawable(this.activity.getResources().getDrawable(
                R.drawable.reference_icon_gallery_on));
        otherTitle.setText("其他资料");
        // The header takes list position 0, which is why onItemClick subtracts one to index the
        // downloads.
        this.listView.addHeaderView(view);
        this.listView.setDivider(null);

        // ListView.
        this.adapter = new DownloadInfoAdapter(this.activity);
        this.listView.setOnItemClickListener(this);
        this.commonInfoLoader = new SerializableList<TXLessonDetailCommonInfo>();

        this.downloadList = new ArrayList<DownladInfo>();
    }

    public final View getView()
    {
        return this.headerView;
    }

    public final void setDownloads(ArrayList<DownladInfo> downloads) {
        // Page 1 starts over. An existing non-empty list is cleared in place, and the adapter may
        // still hold that same list; otherwise a new list is made. Later pages append.
        if (this.activity.getCurRequestIndex() == 1) {
            if (this.downloadList != null && this.downloadList.size() > 0) {
                this.downloadList.clear();
            } else {
                this.downloadList = new ArrayList<DownladInfo>();
            }
        }

        // A null page leaves the adapter unnotified, even though on page 1 the old rows were
        // already cleared from the list.
        if (downloads != null) {
            for (DownladInfo downloadInfo : downloads) {
                this.downloadList.add(downloadInfo);
            }

            this.adapter.setDownloads(this.downloadList);

            // The first delivery attaches the adapter and later ones only notify it; for example,
            // page 2 with 15 more rows grows the shown list from 15 to 30.
            if (this.listView.getAdapter() == null) {
                this.listView.setAdapter(this.adapter);
            } else {
                this.adapter.notifyDataSetChanged();
            }

            // Load more on scroll.
            this.listView.setOnScrollListener(new LoadMoreScrollListener(this));
        }
    }
    
    public final void setPurchased(boolean purchased)
    {
        this.purchased = purchased;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (!CommonUiUtils.getInstance().isLoggedIn())
        {
            CommonUiUtils.getInstance().showLoadingDialog(this.activity, this.activity.getString(R.string.toastLoginTip));
        } else if (!purchased)
        {
            this.activity.showExchangeDialog();
        } else {
            // Position 0 is the header row and is ignored; position 3, for example, opens
            // downloadList entry 2.
            if (position > 0) {
                Intent intent = new Intent(activity, TXLessonDownloadDetailActivity.class);
    
                Bundle bundle = new Bundle();
    
                bundle.putString("Download", this.downloadList.get(position - 1).jCode);
                bundle.putString("Title", this.downloadList.get(position - 1).jName);
                
                // The course name is the one copied from the lesson in the constructor.
                bundle.putString("mCourseName", lessonName);
                bundle.putString("mCourseIconUrl", this.lessonInfo.jLessonIconUrl);
                bundle.putString("mCourseId", this.lessonInfo.jLessonID);
                
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }
}
