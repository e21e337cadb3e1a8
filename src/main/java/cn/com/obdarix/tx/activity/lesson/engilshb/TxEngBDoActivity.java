/*
 * Runs the practice screen, one question per page. onCreate loads every question for the bank's
 * goodsId from the bank's database path, converts them to QuestionDetail items and opens a
 * ViewPager on either the requested question or the one saved last time. cardItems is the shared
 * list that the pages, the answer card, the result screen and the save methods all read, and
 * getCurrentQuestion copies the visible page's detail back into it before anything is saved.
 * saveAnswer stores one UserAnswer per question, while saveProgress updates the ExerciseRecord
 * resume point and adds an EnglishBCache row; onStop calls both. Child screens started with
 * request 321 or 322 close this screen by returning 329 or 1411.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Context;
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
import android.view.Window;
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
import cn.com.obdarix.tx.db.model.EnglishBCache;
import cn.com.obdarix.tx.db.model.ExerciseRecord;
import cn.com.obdarix.tx.db.model.UserAnswer;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.wxapi.ShareDialog;

import com.activeandroid.query.Select;

import java.util.ArrayList;

public class TxEngBDoActivity extends OBLServiceMainActivity implements
		View.OnClickListener {

	private TXEngBPageAdapter pageAdapter;
	private ViewPager pager;
	private View toolbar;
	private ImageView back, menu, card;
	private TextView title, pageNum;
	PopupWindow popupWindow;
	String dbId;
	String title_text;
	private int goodsId;
	/**
	 * startQId comes from the QId extra, where 0 means resume from the saved record; skipPage is
	 * the pager index to open on.
	 */
	private int startQId = 0;
	private int skipPage = 0;
	int questionId;

	private OBBarUser user = OBMainApp.getInstance().getCurrentUser();

	private ArrayList<QuestionDetail> cardItems;
	/**
	 * Set in onCreate and stored as the start time of every EnglishBCache row this activity
	 * writes.
	 */
	long startTime;
	ArrayList<EnglishBQuestion> questions;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// 321 is 0x141, used for the answer card and the result screen; 322 is 0x142, used for
		// search.
		if (requestCode == 321 || requestCode == 322) {
			switch (resultCode) {
			case 329:
				finish();
				break;
			case 1411:
				// The cleared list from the answer card replaces cardItems before finishing, and
				// onStop, which still runs after finish, saves progress from it.
				cardItems = (ArrayList<QuestionDetail>) intent.getExtras()
						.getSerializable("ReturnCleanData");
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
		// 返回上一个activity
		case R.id.back:
			this.finish();
			break;
		// 弹出menu菜单
		case R.id.menu: {
			View measuringView = LayoutInflater.from(this).inflate(
					R.layout.dy_popup, null);
			TextView refresh = (TextView) measuringView
					.findViewById(R.id.refresh);
			TextView submit = (TextView) measuringView
					.findViewById(R.id.submit);
			TextView gotoWeb = (TextView) measuringView
					.findViewById(R.id.gotoweb);
			// The popup is two fifths of the toolbar's width and as tall as its content.
			popupWindow = new PopupWindow(measuringView,
					toolbar.getWidth() * 2 / 5, LayoutParams.WRAP_CONTENT);
			// A background drawable is what lets PopupWindow dismiss on outside touches together
			// with setOutsideTouchable.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.showAsDropDown(toolbar, toolbar.getWidth()
					- measuringView.getMeasuredWidth(), 0);
			refresh.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					// Setting the same adapter again makes the pager rebuild its pages from
					// cardItems.
					pager.setAdapter(pageAdapter);
				}
			});
			submit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					int current = pager.getCurrentItem();
					// getCurrentQuestion returns null only when the page view's detail is null;
					// nothing is saved in that case.
					QuestionDetail currentItem = getCurrentQuestion();
					if (currentItem == null) {
						return;
					}
					saveAnswer(currentItem);
					// hasSubmit allows one submission per question: the first opens the result
					// screen with a single-item DataList, and later ones only show a toast.
					if (!currentItem.hasSubmit) {
						// submit
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						// 单题显示intent
						intent.setClass(TxEngBDoActivity.this,
								TxEngBResultActivity.class);
						ArrayList<QuestionDetail> detailList = new ArrayList<QuestionDetail>();
						detailList.add(currentItem);
						bundle.putString("DBId", dbId);
						bundle.putString("Title", title_text);
						bundle.putSerializable("DataList", detailList);
						bundle.putInt("FROMTYPE", 0x65);
						intent.putExtras(bundle);
						startActivityForResult(intent, 0x141);
						// The flag is written back at the same index so the answer card and later
						// saves see the question as submitted.
						currentItem.hasSubmit = true;
						setQuestionAt(currentItem, current);
					} else {
						Toast.makeText(TxEngBDoActivity.this, "您已经提交过该题目",
								Toast.LENGTH_SHORT).show();
					}
				}
			});
			// The key is the title with the character '1' appended, so the title "Unit 3" reads
			// key "Unit 31"; the value is "" when missing.
			String answer = this.getSharedPreferences("firstOrsome",
					Context.MODE_PRIVATE).getString(title_text + '1', "");
			gotoWeb.setOnClickListener(new OpenWebPageClickListener(this,
					answer));
			break;
		}
		// 跳转到答题卡
		case R.id.shared: {
			 Intent intent = new Intent();  
             Bundle bundle = new Bundle(); 
             intent.setClass(this, TxEngAnswerCardActivity.class); 
             bundle.putString("DBId", dbId);
             bundle.putString("Title", title_text); 
             // The whole list is serialized; the card scores from it and, after a clear, returns
             // it with 1411 for request 321.
             bundle.putSerializable("DataList", cardItems); 
             intent.putExtras(bundle);  
             startActivityForResult(intent, 0x141); 
			break;
		}
			// 跳转到背题模式
		case R.id.pagenum: {
			// Progress is saved first because this screen finishes right after starting the recite
			// screen, which gets no QId.
			saveProgress(getCurrentQuestion());
			int questionId = pager.getCurrentItem();
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(this, TxEngBReciteActivity.class);
			bundle.putString("DBId", dbId);
			bundle.putString("Title", title_text);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
			break;
		}

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before content is set, which happens at setContentView
		// below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setClassName(this);
		CommonUiUtils.recordStatEvent(TxEngBDoActivity.this, "id_tkyyb_viptkzt",
				"");
		startTime = System.currentTimeMillis();
		setContentView(R.layout.tx_act_quest_pager);
		Bundle intent = getIntent().getExtras();
		dbId = intent.getString("DBId");
		title_text = intent.getString("Title", "");
		startQId = intent.getInt("QId", 0);
		skipPage = intent.getInt("skipPage", 0);
		questionId = intent.getInt("QuestionId");
		cardItems = new ArrayList<QuestionDetail>();
		DBVersion dbVersion = new Select().from(DBVersion.class)
				.where("DBId = ?", dbId).executeSingle();
		if (dbVersion == null) {
			Toast.makeText(this, "数据读取错误", Toast.LENGTH_SHORT).show();
			this.finish();
		} else {
			goodsId = dbVersion.goodsId;
			String path = dbVersion.path;
			// Only questions with this bank's goodsId are read from the database file at
			// dbVersion.path.
			questions = TxEngBDBManager.selectQuestion(path, "goodsId = ?", new String[] {String.valueOf(goodsId)});
			cardItems = TxEngBDBManager
					.orgToEngB(dbId, questions);
			// With no convertible questions there is nothing to page through, so the screen
			// closes.
			if (cardItems == null || cardItems.size() == 0) {
				Toast.makeText(this, "数据读取失败", Toast.LENGTH_SHORT).show();
				this.finish();
			} else {
				ExerciseRecord execRecord = new Select()
						.from(ExerciseRecord.class)
						.where("goodsId = ? and DBId = ? and userId = ?",
								goodsId, dbId, user.jPlatformId).executeSingle();
				// Without a QId the pager resumes at the saved execQId, matched against level for
				// category 2 and number otherwise, the same key saveProgress writes. Example:
				// execQId 57 and the item at index 2 has number 57, so skipPage is 2. If nothing
				// matches, skipPage keeps the skipPage extra, which defaults to 0.
				if (startQId==0) {
					if (execRecord != null) {
						// 定位到上次结束的question
						for (int i = 0; i < cardItems.size(); i++) {
							if (ResourceUtils.mapKindToCategory(cardItems.get(i).score)==2) {
								if (cardItems.get(i).level==execRecord.execQId) {
									skipPage = i;
									break;
								}
							}else {	
								if (cardItems.get(i).number==execRecord.execQId) {
									skipPage = i;
									break;
								}
							}
						}
					} else {
						// 第一次答题
						skipPage = 0;
					}
				}else {
					// A given QId is matched with the same level-or-number rule; if nothing
					// matches, skipPage keeps the extra's value.
					for (int i = 0; i < cardItems.size(); i++){
						if (ResourceUtils.mapKindToCategory(cardItems.get(i).score)==2) {
							if (cardItems.get(i).level==startQId) {
								skipPage = i;
								break;
							}
						}else {	
							if (cardItems.get(i).number==startQId) {
								skipPage = i;
								break;
							}
						}
					}
				}
			}
		}

		toolbar = findViewById(R.id.toolbar);
		title = (TextView) findViewById(R.id.title);
		title.setOnClickListener(this);
		
			pageNum = (TextView) findViewById(R.id.pagenum);
			pageNum.setOnClickListener(this);
		pager = (ViewPager) findViewById(R.id.pager);
		
	
		// The adapter builds pages from cardItems, so skipPage must be a valid index into that
		// list.
		pageAdapter = new TXEngBPageAdapter(this, pager, cardItems);
		pager.setAdapter(pageAdapter);
		pager.setCurrentItem(skipPage);
		pager.setOnPageChangeListener(new AnswerPageChangeListener(this));

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		menu = (ImageView) findViewById(R.id.menu);
		menu.setOnClickListener(this);
		card = (ImageView) findViewById(R.id.shared);
		card.setOnClickListener(this);

	}

	private void saveProgress(QuestionDetail question) {
		// 写入当前答题记录
				int currentItem = pager.getCurrentItem();
				int doneNum = 0;
				// doneNum counts every item with answerChanged set across the whole list, for
				// example 3 of 10.
				for (int i = 0; i < cardItems.size(); i++) {
					QuestionDetail q = cardItems.get(i);
					if (q.answerChanged) {
						doneNum++;
					}
				}
				ExerciseRecord execRecord = new Select()
						.from(ExerciseRecord.class)
						.where("goodsId = ? and DBId = ? and userId = ?",
								goodsId, dbId, user.jPlatformId).executeSingle();
				if (execRecord != null) {
					if(ResourceUtils.mapKindToCategory(cardItems.get(currentItem).score)==2){
						execRecord.execQId = question.level;
						execRecord.doneNum = doneNum;
					}else{
						execRecord.execQId = question.number;
						execRecord.doneNum = doneNum;
					}
				} else {
					// A new record stores level or number as execQId by the same category rule.
					execRecord = new ExerciseRecord(goodsId, dbId, user.jPlatformId,
							ResourceUtils.mapKindToCategory(cardItems.get(currentItem).score)==2
									? question.level : question.number, doneNum, 0);
				}
				// Updates the existing record or inserts the new one.
				execRecord.save();
				
		int currentNum = pager.getCurrentItem();
		int cacheHasDoNum = doneNum;
		int cacheRightNum = 0;
		
		//统计doright
		for (int i = 0; i < cardItems.size(); i++) {
			QuestionDetail q = cardItems.get(i);
			if (q.needSave) {
				cacheRightNum++;
			}
		}
		
		long stopTime = System.currentTimeMillis();
		// The current item's level as text, so level 4 becomes "4".
		String cardid = "" + cardItems.get(currentNum).level;
		int kind = cardItems.get(currentNum).score;
		
		long st = startTime;
		int cacheRow = cardItems.size();
		int cacheDone = cacheHasDoNum;
		int cacheRightRow = cacheRightNum;
		
		//新建eng B作题缓存记录
		new EnglishBCache(OBMainApp.getInstance()
				.getCurrentUser().jPlatformId,
				cardid,
				kind,
				st, stopTime, cacheRow, cacheDone, cacheRightRow).save();
		

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	public final QuestionDetail getCurrentQuestion() {
		int index = pager.getCurrentItem();
		int resId = index;
		// The page view is looked up by an id equal to its pager position, so each page must carry
		// its position as its id; its detail then replaces the list entry so edits made on the
		// page reach cardItems.
		QuestionDetail q = ((BaseQuestionView) pager.findViewById(resId)).detail;
		cardItems.set(index, q);
		return q;
	}

	public final QuestionDetail setQuestionAt(QuestionDetail question, int index) {
		cardItems.set(index, question);
		return question;
	}

	public final void saveAnswer(QuestionDetail question) {
		// For categories other than 3, the answer is the 1-based index of the last selected
		// option: with four options and the second and fourth selected it is "4", and with none
		// selected it stays "0". Category 3 stores the typed userAnswer.
		String answer = "0";
		if (ResourceUtils.mapKindToCategory(question.score)!=3) {
			for(int i=0; i < question.options.size(); i++) {
				answer = question.options.get(i).selected?(i+1)+"":answer;
	        }
		}else {
			answer = question.userAnswer;
		}		
		// Answers are keyed by question.number for every category, unlike the level-or-number rule
		// used for execQId.
		UserAnswer execRecord = new Select()
		.from(UserAnswer.class)
		.where("goodsId = ? and DBId = ? and userId = ? and QId = ?",
				goodsId, dbId, user.jPlatformId, question.number).executeSingle();
		if (execRecord != null) {
			execRecord.answer = answer;
			execRecord.hasDone = question.answerChanged;
			execRecord.isCorrect = question.needSave;
		} else {
			execRecord = new UserAnswer(goodsId, dbId, user.jPlatformId, question.number,
					answer, question.answerChanged, question.needSave);
		}
		execRecord.save();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// onStop also runs when the screen finishes, so every way of leaving saves the current
		// page's answer and progress.
		QuestionDetail question = getCurrentQuestion();
		saveAnswer(question);
		saveProgress(question);
	}

	// 打开搜索页
	void openSearch() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(this, TxEngBSearchActivity.class);
		bundle.putString("DBId", dbId);
		bundle.putString("Title", title_text);
		bundle.putInt("FromWhere", 0x65);
		intent.putExtras(bundle);
		// 0x142 is 322, the request code onActivityResult handles for search.
		startActivityForResult(intent, 0x142);
	}

	// 打开分享对话框并保存分享内容
	void openShare() {
		Intent intent = new Intent();
		intent.setClass(this, ShareDialog.class);
		Bundle bundle = new Bundle();
		bundle.putString("shareContext", getResources().getString(R.string.tx_engb_string_share));
		intent.putExtras(bundle);
		startActivity(intent);
		SharedPreferences.Editor editor = getSharedPreferences("ShareContent",
				Context.MODE_PRIVATE).edit();
		editor.putString("Share", getResources().getString(R.string.tx_engb_string_share));
		// The share text is also kept in ShareContent with category "5"; commit writes
		// synchronously.
		editor.putString("category", "5");
		editor.commit();
	}

	private DialogInterface.OnClickListener clearListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			pager.setAdapter(pageAdapter);
		}
	};
}
