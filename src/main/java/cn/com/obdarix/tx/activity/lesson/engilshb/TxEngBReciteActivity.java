/*
 * Shows a question bank in recite mode as a swipeable pager and remembers where the user stopped.
 * onCreate resolves the bank from the DBVersion table by DBId, loads its questions by goodsId and
 * picks the start page. onStop and the do button write the current page's question id back to the
 * per-user ExerciseRecord. The top bar opens a popup menu, the answer list or the do activity. A
 * search started from here returns result code 329 once it has opened a new recite page, and this
 * activity then finishes.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.db.TxEngBDBManager;
import cn.com.obdarix.tx.db.model.DBVersion;
import cn.com.obdarix.tx.db.model.ExerciseRecord;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.wxapi.ShareDialog;

import com.activeandroid.query.Select;

import java.util.ArrayList;

/**
 * 背诵模块
 */
public class TxEngBReciteActivity extends OBLServiceMainActivity implements View.OnClickListener {
	private ArrayList<EnglishBQuestion> questions;
	private int goodsId;
	String dbId;
	String title;

	private View topBar;
	private ImageView backButton;
	private ImageView menuButton;
	private TextView modeButton;
	private View footerView;
	private ImageView answerButton;
	private TextView doButton;

	private ViewPager viewPager;
	private TXEngBRecitePageAdapter pageAdapter;

	/**
	 * Question id from the QId extra; when nonzero it takes priority over the saved record in
	 * choosing the start page.
	 */
	private int targetQuestionId = 0;
	int questionId;

	/**
	 * Pager index to open; it starts from the skipPage extra and keeps that value when neither QId
	 * nor the saved record matches a loaded question.
	 */
	private int startPage = 0;

	PopupWindow popupWindow;

	/**
	 * 获取当前用户
	 */
	private OBBarUser user = OBMainApp.getInstance().getCurrentUser();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);

		// 统计背诵
		CommonUiUtils.recordStatEvent(this, "id_tkyyb_viptkbt", "");

		setContentView(R.layout.activity_classify_list_englishb_recite);
		// 获取intent传过来的dbId
		Bundle extras = getIntent().getExtras();
		dbId = extras.getString("DBId");
		title = extras.getString("Title", "");

		targetQuestionId = extras.getInt("QId", 0);
		startPage = extras.getInt("skipPage", 0);
		questionId = extras.getInt("QuestionId");

		questions = new ArrayList<EnglishBQuestion>();

		// 获取数据库版本数据
		DBVersion version = new Select().from(DBVersion.class).where("DBId = ?", dbId).executeSingle();
		// A missing version row, or an empty question list below, shows a toast and calls finish.
		if (version == null) {
			Toast.makeText(this, "数据读取错误", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			goodsId = version.goodsId;

			// 获取所有问题
			questions = TxEngBDBManager.selectQuestion(version.path, "goodsId = ?",
					new String[] { String.valueOf(goodsId) });
			if (questions == null || questions.size() == 0) {
				Toast.makeText(this, "数据读取失败", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				// 获取问题记录
				ExerciseRecord record = new Select().from(ExerciseRecord.class)
						.where("goodsId = ? and DBId = ? and userId = ?", version.goodsId, dbId, user.jPlatformId)
						.executeSingle();

				// 获取指定要跳转的问题，优先级：ID > record > 列表第一个
				if (targetQuestionId != 0) {
					// Linear search by id; QId 57 found at index 3 opens page 3.
					for (int i = 0; i < questions.size(); ++i) {
						if (questions.get(i).id == targetQuestionId) {
							startPage = i;
							break;
						}
					}
				} else {
					if (record != null) {
						for (int i = 0; i < questions.size(); ++i) {
							if (questions.get(i).id == record.execQId) {
								startPage = i;
								break;
							}
						}
					} else {
						startPage = 0;
					}
				}
			}
		}

		topBar = findViewById(R.id.top_bar);

		doButton = (TextView) findViewById(R.id.do_button);
		doButton.setOnClickListener(this);
		modeButton = (TextView) findViewById(R.id.mode_button);
		modeButton.setOnClickListener(this);

		footerView = LayoutInflater.from(this).inflate(R.layout.footer_englishb_question, null);

		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		menuButton = (ImageView) findViewById(R.id.menu_button);
		menuButton.setOnClickListener(this);
		answerButton = (ImageView) findViewById(R.id.answer_button);
		answerButton.setOnClickListener(this);

		// 初始化页面加载
		viewPager = (ViewPager) findViewById(R.id.pager);
		// saveRecord indexes this same list by the pager's current item, treating page i as
		// questions.get(i).
		pageAdapter = new TXEngBRecitePageAdapter(this, viewPager, questions);
		viewPager.setAdapter(pageAdapter);
		viewPager.setCurrentItem(startPage);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	private DialogInterface.OnClickListener exitListener = new ExitDialogListener(this);

	/**
	 * 保存答题记录
	 */
	private void saveRecord() {
		if (questions == null || questions.isEmpty()) {
			return;
		}
		int position = viewPager.getCurrentItem();
		EnglishBQuestion question = questions.get(position);

		// Looks up the one record for this goods, bank and user. An existing record gets its
		// execQId moved to the current question; otherwise a new record is built with two zero
		// fields and that question id.
		ExerciseRecord record = new Select().from(ExerciseRecord.class)
				.where("goodsId = ? and DBId = ? and userId = ?", goodsId, dbId, user.jPlatformId).executeSingle();
		if (record != null) {
			if (ResourceUtils.mapKindToCategory(questions.get(position).kind) == 2) {
				record.execQId = question.id;
			} else {
				record.execQId = question.id;
			}
		} else {
			record = new ExerciseRecord(goodsId, dbId, user.jPlatformId, 0, 0, question.id);
		}
		record.save();
	}

	/**
	 * 跳转到搜索页面
	 */
	void searchQuestions() {
		// Opens search with FromWhere 102, which makes a tapped result reopen this recite activity
		// at that question; request code 322 lets onActivityResult recognise the return.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(this, TxEngBSearchActivity.class);
		bundle.putString("DBId", dbId);
		bundle.putInt("FromWhere", 102);
		intent.putExtras(bundle);
		startActivityForResult(intent, 322);
	}

	/**
	 * 打开分享页面并保存分享内容
	 */
	void shareContent() {
		// Starts the share dialog with the share text and also stores that text, with category
		// "5", in the ShareContent preferences.
		Intent intent = new Intent();
		intent.setClass(this, ShareDialog.class);
		Bundle bundle = new Bundle();
		bundle.putString("shareContext", getResources().getString(R.string.share_text));
		intent.putExtras(bundle);
		startActivity(intent);

		SharedPreferences.Editor editor = getSharedPreferences("ShareContent", 1).edit();
		editor.putString("Share", getResources().getString(R.string.share_text));
		editor.putString("category", "5");
		editor.commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 329 on the search request means the search already started a fresh recite
		// activity, so this one finishes.
		if (requestCode == 322 && resultCode == 329) {
			// from search activity
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		Bundle bundle = null;

		switch (v.getId()) {
		case R.id.back_button:
			this.finish();
			break;
		case R.id.menu_button: {
			View menuView = LayoutInflater.from(this).inflate(R.layout.popup_recite_menu_englishb, null);
			TextView dissmessButton = (TextView) menuView.findViewById(R.id.search_button);
			TextView reciteByButton = (TextView) menuView.findViewById(R.id.recite_by_button);
			TextView webLinkButton = (TextView) menuView.findViewById(R.id.weblink_button);
			// Popup width is two fifths of the top bar, so a 1080 px bar gives 432 px, and the
			// height wraps the menu.
			popupWindow = new PopupWindow(menuView, topBar.getWidth() * 2 / 5, LayoutParams.WRAP_CONTENT);
			// A non-null background together with outside-touchable and focusable lets a touch
			// outside or the back key close the popup.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			int xoff = topBar.getWidth() - menuView.getMeasuredWidth();
			popupWindow.showAsDropDown(topBar, xoff, 0);

			dissmessButton.setOnClickListener(new ReciteDismissConfirmListener(this));
			reciteByButton.setOnClickListener(new ReciteDismissCancelListener(this));

			// The web link comes from the firstOrsome preferences under the title plus "1"; an
			// absent key gives an empty string.
			SharedPreferences prefs = getSharedPreferences("firstOrsome", 1);
			String browseUrl = prefs.getString(title + "1", "");
			webLinkButton.setOnClickListener(new ReciteWebLinkListener(this, browseUrl));
			break;
		}
		case R.id.answer_button: {
			intent = new Intent();
			bundle = new Bundle();
			intent.setClass(this, TxEngAnswerActivity.class);
			bundle.putString("DBId", dbId);
			bundle.putString("Title", title);
			// The whole question list travels as a Serializable extra to the answer activity.
			bundle.putSerializable("DataList", questions);
			intent.putExtras(bundle);
			startActivityForResult(intent, 321);
			break;
		}
		case R.id.do_button:
			// Stores the current position before switching; the do activity then gets only DBId
			// and Title, and this activity finishes.
			saveRecord();
			int index = viewPager.getCurrentItem();

			intent = new Intent();
			bundle = new Bundle();
			intent.setClass(this, TxEngBDoActivity.class);
			bundle.putString("DBId", dbId);
			bundle.putString("Title", title);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onStop() {
		// Saving on every stop keeps the record current however the user leaves, whether by back,
		// home or another screen.
		super.onStop();
		saveRecord();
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
