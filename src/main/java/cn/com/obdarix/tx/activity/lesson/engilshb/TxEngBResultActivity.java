package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLBaseActivity;

import java.util.ArrayList;

/**
 * Result of the questions submitted from TxEngBDoActivity (extras DBId, Title, DataList of
 * QuestionDetail). As on the answer card, answerChanged counts as answered and needSave as
 * correct. The button returns to the practice page.
 */
public class TxEngBResultActivity extends OBLBaseActivity implements View.OnClickListener {

	String dbId;
	String title;
	ArrayList<QuestionDetail> questions;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.tx_subject_db_result);

		Bundle extras = getIntent().getExtras();
		dbId = extras.getString("DBId");
		title = extras.getString("Title", "");
		questions = (ArrayList<QuestionDetail>) extras.getSerializable("DataList");
		setActionBarTitle(title);

		int done = 0;
		int correct = 0;
		for (QuestionDetail q : questions) {
			if (q.answerChanged) {
				done++;
				if (q.needSave) {
					correct++;
				}
			}
		}
		TextView resultText = (TextView) findViewById(R.id.engb_result_text);
		resultText.setText("共" + questions.size() + "题，已答" + done + "题，答对" + correct + "题");
		findViewById(R.id.engb_result_continue).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
