/*
 * Searches one question bank for a keyword and turns a tapped result into a jump to that question.
 * The DBId, Title and FromWhere extras read in onCreate decide which bank is searched and where a
 * result leads. The search button runs a LIKE query on question content. onItemClick opens the do
 * activity for FromWhere 101 or the recite activity for 102, passing the question id as QId, and
 * both jumps set result 329 before finishing.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.db.TxEngBDBManager;
import cn.com.obdarix.tx.db.model.DBVersion;
import cn.com.obdarix.tx.utils.CommonUiUtils;

import com.activeandroid.query.Select;

import java.util.ArrayList;

/**
 * 搜索模块
 */
public class TxEngBSearchActivity extends OBLServiceMainActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private ArrayList<EnglishBQuestion> results;
	private SearchResultAdapter adapter;

	private String dbId;
	private String keyword;
	private String title;
	private int fromWhere;

	private ImageView backButton;
	private TextView searchButton;
	private ImageView clearButton;
	private EditText searchInput;
	private ListView resultList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);

		CommonUiUtils.recordStatEvent(this, "id_search", "");
		setContentView(R.layout.activity_classify_list_englishb_search);

		Bundle extras = getIntent().getExtras();
		dbId = extras.getString("DBId");
		title = extras.getString("Title", "");
		fromWhere = extras.getInt("FromWhere");

		resultList = (ListView) findViewById(R.id.result_list);
		resultList.setOnItemClickListener(this);

		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		searchButton = (TextView) findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);
		clearButton = (ImageView) findViewById(R.id.clear_button);
		clearButton.setOnClickListener(this);
		searchInput = (EditText) findViewById(R.id.search_text);

		results = new ArrayList<EnglishBQuestion>();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button: {
			finish();
			break;
		}
		case R.id.search_button: {
			keyword = searchInput.getText().toString();
			// An empty keyword only shows a toast; whitespace-only text is not empty and still
			// runs a search.
			if (keyword.isEmpty()) {
				Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
				return;
			}
			// The keyword is bound between % wildcards, so "run" matches any content containing
			// it, such as "running"; a % or _ typed by the user also acts as a wildcard.
			String content = keyword;

			DBVersion version = new Select().from(DBVersion.class)
					.where("DBId = ?", dbId).executeSingle();
			// Without a version row there is no path or goodsId to query, so the activity closes
			// after a toast.
			if (version == null) {
				Toast.makeText(this, "数据读取错误", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				// 获取所有问题
				results = TxEngBDBManager.selectQuestion(
						version.path,
						"goodsId = ? and content like ?",
						new String[] { String.valueOf(version.goodsId),
								"%" + content + "%" });
				// The list adapter is cleared when there are no hits, and replaced when there are.
				if (results == null || results.size() == 0) {
					resultList.setAdapter(null);
					Toast.makeText(this, "暂无相关题目", Toast.LENGTH_SHORT).show();
				} else {
					adapter = new SearchResultAdapter(this, content);
					adapter.setItems(results);
					resultList.setAdapter(adapter);
				}
			}
			break;
		}
		case R.id.clear_button: {
			searchInput.setText("");
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EnglishBQuestion question = null;
		Intent intent = null;
		Bundle bundle = null;
		int questionId;
		// Positions index results directly because this list has no header row.
		if (fromWhere == 101) {
			questionId = results.get(position).id;
			intent = new Intent();
			bundle = new Bundle();
			intent.setClass(this, TxEngBDoActivity.class);
			bundle.putString("DBId", dbId);
			bundle.putString("Title", title);
			bundle.putInt("QId", questionId);
			intent.putExtras(bundle);
			startActivity(intent);

			// Result 329 is set for the caller before this search closes.
			this.setResult(329);
			finish();
		} else if (fromWhere == 102) {
			question = results.get(position);
			intent = new Intent();
			bundle = new Bundle();
			intent.setClass(this, TxEngBReciteActivity.class);
			bundle.putString("DBId", dbId);
			bundle.putString("Title", title);
			bundle.putInt("QId", question.id);
			intent.putExtras(bundle);
			startActivity(intent);

			// The recite activity started this search with request 322 and finishes on result 329,
			// leaving the new recite activity showing the chosen question.
			this.setResult(329);
			finish();
		} else {
			// Any other FromWhere value just closes the search without setting a result.
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
