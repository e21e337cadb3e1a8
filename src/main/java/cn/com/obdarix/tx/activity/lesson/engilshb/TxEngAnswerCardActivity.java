/*
 * Shows an answer card for the QuestionDetail list passed in DataList: a header with a percentage
 * score and right, wrong and unanswered counts, then one row per question. The counts come from
 * each item's answerChanged and needSave flags, which TxEngBDoActivity stores as hasDone and
 * isCorrect. Tapping a row starts a fresh TxEngBDoActivity at that question and returns 329 so the
 * calling one closes. Clearing wipes the stored answers and the card flags and returns the list
 * with 1411. Search is opened with request 322, and a 329 result from it is passed back up the
 * same way.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import cn.com.obdarix.tx.utils.ResourceUtils;

import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

public class TxEngAnswerCardActivity extends OBLServiceMainActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	String dbId;
	int goodsId;
	private ListView  listView;
	private View header;
	private TextView score;  
	private TextView summary;  
	private Button clear;
	private String title;
	/**
	 * These counters are filled once in onCreate from the card items; count holds the total number
	 * of items.
	 */
	private int rightCounter=0;
	private int errorCounter=0;
	private int hasDoCounter = 0;
	private int count=0;     
	OBBarUser user = OBMainApp.getInstance().getCurrentUser();

	private ChoiceListAdapter adapter;


	 ArrayList<QuestionDetail> cardItems;

	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 322 is 0x142, the search request code; 329 is forwarded so the screen below closes as
		// well.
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

	// 重置做题记录、已保存的答案和答题卡状态，并把数据返回给上一页
	private void clearRecords() {
		// The goodsId, DBId and userId triple selects this user's progress in this bank; with no
		// record there is nothing to reset.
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
		// The in-memory items are reset too, so the list returned under ReturnCleanData shows
		// every question as unanswered.
		for (int i = 0; i < cardItems.size(); i++) {
			cardItems.get(i).userAnswer = "";
			cardItems.get(i).answerChanged = false;
			cardItems.get(i).needSave = false;
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("ReturnCleanData", cardItems);
		intent.putExtras(bundle);
		// TxEngBDoActivity, which started this card with request 321, takes the list on 1411 and
		// finishes.
		setResult(1411, intent);
		Toast.makeText(this, "已清除记录", Toast.LENGTH_SHORT).show();
		finish();
	}


	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.activity_feedback);
		Bundle intent = getIntent().getExtras();
		dbId = intent.getString("DBId");
		title = intent.getString("Title", "");
		cardItems = (ArrayList<QuestionDetail>) intent.getSerializable("DataList");
		DBVersion dbVersion = new Select().from(DBVersion.class).where("DBId = ?", dbId).executeSingle();
		if (dbVersion == null) {
			Toast.makeText(this, "数据读取错误", Toast.LENGTH_SHORT).show();
			this.finish();
		}else {
			goodsId = dbVersion.goodsId;
			// An item counts as done when answerChanged is set; among done items, needSave
			// separates right from wrong. Example: 10 items, 3 changed, 2 of those with needSave
			// gives done 3, right 2, error 1.
			count = cardItems.size();
			for (int i = 0; i < count; i++) {
				QuestionDetail q = cardItems.get(i);
				if (q.answerChanged) {
					hasDoCounter++;
					if (q.needSave) {
						rightCounter++;
					} else {
						errorCounter++;
					}
				}
			}
		}
		setActionBarTitle(title);
		addPadActionMenuItem(20150805, R.drawable.selector_search);
		listView=(ListView) findViewById(R.id.contentlist);  
		// 设置HEADER
		header = getLayoutInflater().inflate(R.layout.txlistviewheader, null);
		score = (TextView) header.findViewById(R.id.hint);  
		summary = (TextView) header.findViewById(R.id.count);  
		clear = (Button) header.findViewById(R.id.btn_clear);
		clear.setOnClickListener(this);
		// The first item's category decides for the whole list; for category 3 the header is never
		// added, so the header count used in onItemClick is 0.
		if (ResourceUtils.mapKindToCategory(cardItems.get(0).score)!=3) {
			float scoreNum = 0;
			if (hasDoCounter > 0) {
				// Percentage with one decimal: right 2 of done 3 gives 2*100/3 = 66.67, times 10
				// is 666.7, rounded to 667, divided by 10 is 66.7. With nothing done the score
				// stays 0.
				scoreNum = Math.round((float)rightCounter*100/(float)hasDoCounter*10)/10f;
			}
			score.setText(String.valueOf(scoreNum));
			// The format arguments are right, wrong and unanswered; with 10 items and 3 done,
			// unanswered is 10 - 3 = 7.
			summary.setText(Html.fromHtml(ResourceUtils.getFormattedString(this, R.string.dy_tx_card, rightCounter, errorCounter, count - hasDoCounter)));
			listView.addHeaderView(header);
		}
		//填充内容列表
		adapter=new ChoiceListAdapter(this,cardItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Header rows, when added, come first, so items are offset by the header count. QId is the
		// key that TxEngBDoActivity matches: level for category 2 and number otherwise.
		if (position >= listView.getHeaderViewsCount()) {
			String engBDBId  = dbId;
			QuestionDetail item = cardItems.get(position - listView.getHeaderViewsCount());
			int qId = ResourceUtils.mapKindToCategory(item.score) == 2 ? item.level : item.number;
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(this, TxEngBDoActivity.class);
			bundle.putString("DBId", engBDBId);
			bundle.putString("Title", title);
			bundle.putInt("QId", qId);
			intent.putExtras(bundle);
			startActivity(intent);
			// The TxEngBDoActivity that opened this card with request 321 finishes on 329, so the
			// newly started one takes its place.
			this.setResult(329);
			this.finish();
		}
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
			// Same search launch as TxEngBDoActivity.openSearch; 0x142 is 322.
			bundle.putInt("FromWhere", 0x65);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0x142);
		}
		default:
			break;
		}
	}

}
