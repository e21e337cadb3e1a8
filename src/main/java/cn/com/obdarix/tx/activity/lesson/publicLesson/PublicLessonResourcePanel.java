/*
 * Builds and fills the resource tab of a public lesson screen: a list view whose rows come from
 * pages of ResPEInfo handed in by the activity. showResources keeps two parallel lists, the raw
 * resources and the row models given to the adapter. It appends each page, but starts over when
 * the activity's request index is 1. On first-page loads it installs a LoadMoreScrollListener, so
 * scrolling to the bottom asks the activity for the next page. onItemClick takes the raw resource
 * at the clicked position and opens a detail screen chosen by its type.
 */
package cn.com.obdarix.tx.activity.lesson.publicLesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.OBLHomeWorkDoActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonDirDetailActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonPPTDetailActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonReferenceDetailListActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonVideoDetailActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonWordDetailActivity;
import cn.com.obdarix.tx.bean.TXLessonDetailCommonInfo;
import cn.com.obdarix.tx.bean.TxExamPageInfo;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.SerializableList;
import cn.com.obdarix.tx.views.adapter_tx.LessonDetailAdapter;

/**
 * 公开课课程资源板块
 */
public final class PublicLessonResourcePanel implements
        AdapterView.OnItemClickListener {
    /**
     * Shared with LoadMoreScrollListener, which reads and changes the paging state held here.
     */
    TXPublicLessonDetailActivity activity;
    /**
     * Raw resources in display order. Entry i matches row i in commonInfos, and onItemClick relies
     * on that match.
     */
    private SerializableList<ResPEInfo> resInfos;
    SerializableList<TXLessonDetailCommonInfo> commonInfos;   
    public LessonDetailAdapter adapter;
    private View rootView;
    /**
     * 空白提示界面
     */
    private View emptyView;
    
    private ListView listView;
    String courseName;
	/**
	 * Id from the latest showResources call; it is passed on only when a directory item is opened.
	 */
	private String courseId;
    
    /**
     * The activity is cast to TXPublicLessonDetailActivity without a check. The adapter is created
     * here but only attached to the list view on a first-page load in showResources.
     */
    public PublicLessonResourcePanel(Activity act, String courseName) {
        this.activity = (TXPublicLessonDetailActivity) act;
        this.courseName = courseName;
        this.rootView = activity.getLayoutInflater().inflate(
                R.layout.listview_with_headview, null);
        
        this.emptyView = rootView.findViewById(R.id.emptyView);
        
        this.listView = (ListView) rootView.findViewById(R.id.listview);
        this.listView.setOnItemClickListener(this);
        this.resInfos = new SerializableList<ResPEInfo>();
        this.commonInfos = new SerializableList<TXLessonDetailCommonInfo>();
        adapter = new LessonDetailAdapter( activity );
    }
    
    public final View getRootView() {
        return this.rootView;
    }

    /**
     * 将数据展现出来，并且处理加载更多事件
     * 
     * @param resInfos
     *            资源信息列表
     * @param courseId
     *            课程id
     */
    public final void showResources(SerializableList<ResPEInfo> resInfos,
            String courseId) {
        this.courseId = courseId;
        // Page 1 means a fresh load, so rows from any earlier load are dropped before new ones are
        // appended; later pages keep what is already there.
        if (activity.getCurRequestIndex() == 1) {
            if( this.resInfos != null && this.resInfos.size() > 0 ){
            	this.resInfos.clear();
            } else {
            	this.resInfos = new SerializableList<ResPEInfo>();
            }
            
            if( this.commonInfos != null && this.commonInfos.size() > 0 ){
            	this.commonInfos.clear();
            } else {
            	this.commonInfos = new SerializableList<TXLessonDetailCommonInfo>();
            }
        }
        if (null != resInfos) {
        	// The empty view shows only when neither this batch nor earlier pages have rows.
        	if( resInfos.size() > 0 || this.resInfos.size() > 0 ){
        		this.emptyView.setVisibility(View.GONE);
        	} else {
        		this.emptyView.setVisibility(View.VISIBLE);
        	}
        	
            // Each resource adds exactly one entry to both lists, so positions stay aligned. Its
            // type string picks the row type code and icon. A type matching none of these branches
            // still gets a row, with only its title set.
            for (ResPEInfo resInfo : resInfos) {
                this.resInfos.add(resInfo);
                TXLessonDetailCommonInfo commonInfo = new TXLessonDetailCommonInfo();
                commonInfo.jTitle = resInfo.jResName;
                if (resInfo.jResType.equals("video")) {
                    commonInfo.jType = 7;
                    commonInfo.jImgId = R.drawable.pic_video;
                } else if (resInfo.jResType.equals("text")) {
                    commonInfo.jType = 6;
                    commonInfo.jImgId = R.drawable.pic_text;
                } else if (resInfo.jResType.equals("ppt")) {
                    commonInfo.jType = 8;
                    commonInfo.jImgId = R.drawable.pic_ppt;
                } else if (resInfo.jResType.equals("exercise")) {
                    commonInfo.jType = 9;
                    commonInfo.jImgId = R.drawable.pic_homework;
                } else if (resInfo.jResType.equals("dir")) {
                    commonInfo.jType = 10;
                    commonInfo.jImgId = R.drawable.pic_class;
                } else if (resInfo.jResType.equals("word")) {
                    commonInfo.jType = 17;
                    commonInfo.jImgId = R.drawable.pic_word;
                }
                this.commonInfos.add(commonInfo);
            }
            
            // 如果当前页请求数大于1，则直接添加数据
            if (this.activity.getCurRequestIndex() > 1) {
            	adapter.setData(this.commonInfos);
                adapter.notifyDataSetChanged();
                Log.i("onion", "管用"+commonInfos.size());
            } else {
            	adapter.setData(this.commonInfos);
                // The adapter is attached only once, while a new scroll listener replaces the
                // previous one on every first-page load.
                if( listView.getAdapter() == null ){
                	listView.setAdapter(this.adapter);
                }
                listView.setOnScrollListener(new LoadMoreScrollListener(this));
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int apos,
            long id) {
        // The clicked position indexes the raw list directly, relying on the one-to-one alignment
        // built in showResources.
        ResPEInfo resInfo = this.resInfos.get(apos);
        // Each type opens its own screen with FLAG_ACTIVITY_CLEAR_TOP. Only video, text and ppt
        // record a stat event. Video, text, ppt and dir screens read the resource under
        // "resContent", while word reads it under "resInfo".
        if (resInfo.jResType.equals("video")) {
        	CommonUiUtils.recordStatEvent( activity, "ResVideo", "" );
            Intent intent = new Intent(activity,
                    TXLessonVideoDetailActivity.class);
            Bundle bundle = new Bundle();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putSerializable("resContent", resInfo);
            bundle.putString("mCourseName", courseName);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (resInfo.jResType.equals("text")) {
        	CommonUiUtils.recordStatEvent( activity, "ResText", "" );
            Intent intent = new Intent(activity,
                    TXLessonReferenceDetailListActivity.class);
            Bundle bundle = new Bundle();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putSerializable("resContent", resInfo);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (resInfo.jResType.equals("ppt")) {
        	CommonUiUtils.recordStatEvent( activity, "ResPPT", "" );
            Intent intent = new Intent(activity,
                    TXLessonPPTDetailActivity.class);
            Bundle bundle = new Bundle();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putSerializable("resContent", resInfo);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (resInfo.jResType.equals("exercise")) {
            Intent intent = new Intent(activity, OBLHomeWorkDoActivity.class);
            Bundle bundle = new Bundle();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // An exercise is opened as a paper built from the resource: its id becomes the paper
            // id and its name the title, with the total score fixed at 100.
            TxExamPageInfo paperInfo = new TxExamPageInfo();
            paperInfo.jPaperId = resInfo.jResId;
            paperInfo.jTotalScore = 100;
            paperInfo.jExamTitle = resInfo.jResName;
            paperInfo.jExamType = "exercise";
            bundle.putSerializable("PaperInfo", paperInfo);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (resInfo.jResType.equals("dir")) {
            Intent intent = new Intent(activity,
                    TXLessonDirDetailActivity.class);
            Bundle bundle = new Bundle();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putSerializable("resContent", resInfo);
            // Only the directory screen also receives the course id, along with the course name.
            bundle.putString("CourseId", courseId);
            bundle.putString("mCourseName", courseName);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (resInfo.jResType.equals("word")) {
            Intent intent = new Intent(activity,
                    TXLessonWordDetailActivity.class);
            Bundle bundle = new Bundle();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            bundle.putSerializable("resInfo", resInfo);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
