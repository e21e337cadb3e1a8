/*
 * Shows the English B question list passed in the "DataList" extra and lets the user open one
 * question, search, or clear saved progress. onCreate reads DBId and Title, then looks up the
 * DBVersion row to get goodsId. That goodsId, the DBId and the current user's jPlatformId together
 * select the ExerciseRecord and UserAnswer rows that clearRecords resets. Tapping an item, or
 * getting result 329 back from search, makes this activity set result 329 and finish, so a caller
 * waiting on it can close as well.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.db.model.DBVersion;
import cn.com.obdarix.tx.db.model.ExerciseRecord;
import cn.com.obdarix.tx.db.model.UserAnswer;
import cn.com.obdarix.tx.utils.CommonUiUtils;

import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

public class TxEngAnswerActivity extends OBLServiceMainActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	String dbId;
	/**
	 * Comes from the DBVersion row for dbId, not from the intent, and stays 0 when that row is
	 * missing.
	 */
	int goodsId;
	private ListView  listView;
	private View header;
	private TextView hint;  
	private TextView count;  
	private String title;
	private int firstCounter=0;
	private int secondCounter=0;
	private int thirdCounter=0;
	private int fourthCounter=0;
	/**
	 * Captured when the activity is constructed; its jPlatformId is the userId column in every
	 * query here.
	 */
	OBBarUser user = OBMainApp.getInstance().getCurrentUser();
	private ItemListAdapter adapter;
	/**
	 * The deserialized DataList extra; no header view is added to the list, so a list position is
	 * also an index into this list.
	 */
	ArrayList<EnglishBQuestion> questions;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 322 is 0x142, the request code used for the search screen in onSelectMenuItemClick;
		// result 329 is passed on so the previous screen can close too.
		if (requestCode == 322) {
			switch (resultCode) {
			case 329:
				setResult(329);
				finish();
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_clear:
			// The records are cleared only when the dialog reports a click, through clearListener.
			CommonUiUtils.getInstance().showWarningDialog(this, "确认清除数据？", clearListener);
			break;
		default:
			break;
		}
	}

	private DialogInterface.OnClickListener clearListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			clearRecords();
		}
	};

	// 重置做题记录和已保存的答案，并把数据返回给上一页
	private void clearRecords() {
		// The goodsId, DBId and userId triple selects one user's progress in one question bank;
		// with no record there is nothing to reset.
		ExerciseRecord execRecord = new Select().from(ExerciseRecord.class).where("goodsId = ? and DBId = ? and userId = ?", goodsId, dbId, user.jPlatformId).executeSingle();
		if (execRecord != null) {
			execRecord.doneNum = 0;
			execRecord.execQId = 0;
			execRecord.save();
		}
		List<UserAnswer> answers = new Select().from(UserAnswer.class).where("goodsId = ? and DBId = ? and userId = ?", goodsId, dbId, user.jPlatformId).execute();
		if (answers != null) {
			for (int i = 0; i < answers.size(); i++) {
				answers.get(i).answer = "";
				answers.get(i).hasDone = false;
				answers.get(i).isCorrect = false;
				answers.get(i).save();
			}
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The question list goes back unchanged under ReturnCleanData with result 1411, the code
		// TxEngBDoActivity handles by taking the list and finishing.
		bundle.putSerializable("ReturnCleanData", questions);
		intent.putExtras(bundle);
		setResult(1411, intent);
		Toast.makeText(this, "已清除记录", Toast.LENGTH_SHORT).show();
		finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.activity_feedback);
		Bundle intent = getIntent().getExtras();
		dbId = intent.getString("DBId");
		title = intent.getString("Title", "");
		// Unchecked cast of the serialized extra, trusted to hold EnglishBQuestion items.
		questions = (ArrayList<EnglishBQuestion>) intent.getSerializable("DataList");
		DBVersion dbVersion = new Select().from(DBVersion.class).where("DBId = ?", dbId).executeSingle();
		if (dbVersion == null) {
			Toast.makeText(this, "数据读取错误", Toast.LENGTH_SHORT).show();
			this.finish();
		}else {
			goodsId = dbVersion.goodsId;
		}
		setActionBarTitle(title);
		addPadActionMenuItem(20150805, R.drawable.selector_search);
		listView=(ListView) findViewById(R.id.contentlist);  
		// 设置HEADER
		header = getLayoutInflater().inflate(R.layout.txlistviewheader, null);
		hint = (TextView) header.findViewById(R.id.hint);  
		count = (TextView) header.findViewById(R.id.count);
		//填充内容列表
		adapter=new ItemListAdapter(this,questions);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			EnglishBQuestion q = questions.get(position);
			String engBDBId  = dbId;
			// The recite screen is opened at the tapped question's questionId, passed as QId.
			int qId = questions.get(position).questionId;
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(this, TxEngBReciteActivity.class);
			bundle.putString("DBId", engBDBId);
			bundle.putString("Title", title);
			bundle.putInt("QId", qId);
			intent.putExtras(bundle);
			startActivity(intent);
			// Result 329 lets a caller that started this screen for a result close as well.
			this.setResult(329);
			this.finish();
	}
	@Override
	public void onSelectMenuItemClick(View v) {  
		super.onSelectMenuItemClick(v);
	
		switch (v.getId()) {
		case 20150805:{
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(this, TxEngBSearchActivity.class);
			bundle.putString("DBId", dbId);
			bundle.putString("Title", title);
			// 0x142 is 322, the request code matched in onActivityResult.
			bundle.putInt("FromWhere", 0x65);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0x142);
		}
		default:
			break;
		}
	}
}
