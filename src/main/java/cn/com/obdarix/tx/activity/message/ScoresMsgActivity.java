/*
 * Shows exam notices for the current user in a list under a header whose text comes from the
 * intentstring extra. onCreate requests one page of up to 1000 notices and passes a
 * ScoresResponseCallback for the answer. showScores appends items to the list shared with the
 * adapter. Item clicks and service responses add no behaviour here.
 */
package cn.com.obdarix.tx.activity.message;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.message.ItemScore;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 成绩消息
 * 
 */
@Deprecated
public class ScoresMsgActivity extends OBLServiceMainActivity  implements AdapterView.OnItemClickListener{

	private ListView listView;
	private View headerView;
	
	private AnnotatedListAdapter<ItemScore> adapter;
	private ArrayList<ItemScore> scores=new ArrayList<ItemScore>();

	
    /**
     * Null input is ignored. Items are appended and never replace earlier ones, so each call adds
     * to what is already listed.
     */
    public final void showScores(List<ItemScore> items)
    {
    	if(items!=null){
    		Log.i("onion", items.toString());
    		scores.addAll(items);
    		adapter.notifyDataSetChanged();
    	}
    }

    public void initLoadData() {
    	super.initLoadData();
    }
	@SuppressWarnings("deprecation")
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.frame_msg_ui_layout_exam);
    	setActionBarTitle("考试通知单");
	 
    	listView = (ListView)findViewById(R.id.examListView);
		headerView = View.inflate(this, R.layout.frame_info_sub_header,null);
	 
		((TextView) headerView.findViewById(R.id.textView_simple_title_value)).setText(getIntent().getStringExtra("intentstring")+"");
		adapter=new AnnotatedListAdapter<ItemScore>(this,R.layout.frame_exam_info_item,scores);
		// The header is added before setAdapter, which older Android ListView versions require; it
		// also occupies list position 0.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		 RequestSender sender = new RequestSender();
			HashMap<String, String > params = new HashMap<String, String>();
			params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
			// A single page of 1000 is requested, and no later page is asked for.
			params.put("pageSize","1000");
			params.put("pageNumber","1");
			sender.send("classmate/notice/findExamNotice.json", params, null, 1,new ScoresResponseCallback(this));
	}
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

@Override
public void receiveResponse(Intent intent, RequestType requestType, String error,
		BusinessResponse response) {
	super.receiveResponse(intent, requestType, error, response);
}

}
