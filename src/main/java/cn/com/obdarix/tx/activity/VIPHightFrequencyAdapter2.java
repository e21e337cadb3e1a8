/*
 * Lists purchased high-frequency question banks, one row per entry in items. Each row shows a
 * picture, title, answered-count progress and a download status built from the user's
 * ExerciseRecord, the local DBVersion for the bank file and any DownloadManager task for its URL.
 * Tapping the status hands the row to ItemClickListener, and DownloadProgressListener2 with its
 * runnables then updates the view and saves the version. goodsId and currentTask are shared and
 * are overwritten by every bound row and every click.
 */
package cn.com.obdarix.tx.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.download.DownloadDao;
import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.VIPHightFrequencyInfo;
import cn.com.obdarix.tx.db.model.DBVersion;
import cn.com.obdarix.tx.db.model.ExerciseRecord;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadTask;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import com.activeandroid.query.Select;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 高频期真题
 */
public final class VIPHightFrequencyAdapter2 extends BaseAdapter{
	/**
	 * Folder that new download tasks write into; a bank file's full path is this folder plus "/"
	 * and its file name.
	 */
	final static String downloadDir =  Environment.getExternalStorageDirectory()
			.getPath() + "/download";
	
	VIPHightFrequencyBuyAfterActivity activity;
	
	//定义一个LayoutInflater，用于将xml转换成view(在构造方法中实例化)
    LayoutInflater inflater;
	
	/**
	 * Must be assigned before the adapter is attached, because getCount reads its size directly.
	 */
	List<VIPHightFrequencyInfo> items;
	/**
	 * Task for the last row bound or clicked.
	 */
	DownloadTask currentTask;
	
    /**
     * Goods id of the last row bound or clicked; the download runnables read it when they save a
     * version.
     */
    int goodsId;
    DownloadDao downloader;
    Handler handler;
    
    public VIPHightFrequencyAdapter2(VIPHightFrequencyBuyAfterActivity activity,DownloadDao downloader,Handler handler){
        //初始化
    	this.activity=activity;
    	this.downloader=downloader;
    	this.handler=handler;
        inflater = LayoutInflater.from(activity);;
    }
	
    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     * 获取数据长度
     */
	@Override
	public int getCount() {
		return items.size();//返回数据的长度
	}

	@Override
	/*
	 * 获取单条目
	 */
	public Object getItem(int position) {
		// Returns the position itself, not the info object; callers need items.get(position) for
		// the data.
		return position;
	}

	@Override
	/*
	 * 获取指定条目的id
	 */
	public long getItemId(int position) {
		return position;
	}

	@Override
	/*
	 * 获取指定条目对象的view对象
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
			//布局
				convertView = inflater.inflate(R.layout.learn_manager_list_item, null);//将xml文件转换成view对象
			    //findviewbyid：不一定只能从activity中找，在view对象中也可以找
				TextView title =(TextView) convertView.findViewById(R.id.id_table_list_item_tv_title_bankName);
				ImageView icon = (ImageView) convertView.findViewById(R.id.id_table_list_item_tv_image_bankName2);//图片
				final TextView statusView = (TextView) convertView.findViewById(R.id.id_table_list_item_tv_status_bank);
				TextView	progressText=(TextView)convertView.findViewById(R.id.id_table_list_item_tv_progress_bankName);
				//加载图片
				ImageLoader.getInstance().displayImage(items.get(position).VIPHightFrequencyPic, icon,WheelViewHelper.displayOptions);
				int	questionTiId=items.get(position).VIPHightFrequencyId;
				goodsId=items.get(position).VIPHightFrequencyGoodsId;
				// Same id that ItemClickListener builds: goodsId 12 and id 7 give QType_12_7 and
				// the file QType_12_7.db.
				String dbId="QType_"+goodsId+"_"+questionTiId;
				final String fileName=dbId+".db";
				//查询数据库
				ExerciseRecord record=null;
				// Any failure here, including a missing current user, leaves record null, and the
				// row then shows zero done.
				try {
				record = new Select()
				.from(ExerciseRecord.class)
				.where("goodsId = ? and DBId = ? and userId = ?", goodsId,dbId,OBMainApp.getInstance().getCurrentUser().jPlatformId).executeSingle();
				} catch (Exception e) {
					
				}
				if(record!=null){
					// For 5 done out of 40 questions, this shows ( 5 /40).
					progressText.setText("( "+record.doneNum+" /"+items.get(position).VIPHightFrequencyCount+")");
					}else{
						progressText.setText("( 0 /"+items.get(position).VIPHightFrequencyCount+")");
					}
				title.setText(items.get(position).VIPHightFrequencyTitle);
				//查找url是否包含在downloadManager的map中
				currentTask = DownloadManager.getInstance().findTask(items.get(position).VIPHightFrequencyDownloadUrl);
			    //查询该完整题库版本
				Select select=new Select();
           		final DBVersion record2 = select.from(DBVersion.class).where("file = ?", fileName).executeSingle();
           		//得到最新版本
       		 int version = items.get(position).VIPHightFrequencyVersion;
				
     		SharedPreferences preference = activity.getSharedPreferences("downLoadFile", Context.MODE_WORLD_READABLE);
				String savedTitle = preference.getString(items.get(position).VIPHightFrequencyTitle, null);
				long percent = preference.getLong(savedTitle+"percent",0);
				int downStatus = preference.getInt(savedTitle + "downStatus", 0);
				// Shows the update label only when a local copy exists and is older than the
				// offered version.
				if(record2!=null){
				if(record2.version<version){
	            		statusView.setText("更新");//更新
	        			Drawable drawable= activity.getResources().getDrawable(R.drawable.update);
	        			// setCompoundDrawables draws with the drawable's current bounds, so the
	        			// bounds are set to its minimum size first.
	        			drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
	        			statusView.setCompoundDrawables(drawable,null,null,null);
	            }
				}
				final String filePath = Environment.getExternalStorageDirectory()
						.getPath() + "/download/" + fileName;
				currentTask = DownloadManager.getInstance().findTask(items.get(position).VIPHightFrequencyDownloadUrl);
				// Only INITIALIZE and DOWNLOADING tasks get a new progress listener bound to this
				// freshly inflated statusView; the other states just show their label.
				if (currentTask != null) {
					switch (currentTask.getState()) {
					case INITIALIZE:
						DownloadManager.getInstance().registerListener(currentTask,
								 new DownloadProgressListener2(this, statusView, dbId, version, filePath, fileName));
						statusView.setText("准备下载");
						break;
					case DOWNLOADING:
						DownloadManager.getInstance().registerListener(currentTask,
								 new DownloadProgressListener2(this, statusView, dbId, version, filePath, fileName));
						break;
					case PAUSE:
						statusView.setText("暂停");
						break;
					case FINISHED:
						statusView.setText("已下载");
						break;
					case FAILED:
						statusView.setText("下载失败");
						break;
					}
				}
				// The click listener gets this row's latest version and local record, so it can
				// choose between resume, pause and re-download.
				statusView.setOnClickListener(new ItemClickListener(this, position, statusView, version, record2));
		return convertView;
	}
	
}
