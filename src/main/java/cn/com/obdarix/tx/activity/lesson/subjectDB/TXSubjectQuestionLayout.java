/*
 * Builds the view for one exercise question from a TXSubjeceItem and reads the user's answer back
 * out of it. The three-argument constructor stores the item and its number, and then initView
 * inflates a layout chosen by question type: types 1 and 2 get a radio group of options, with type
 * 2 also showing a scrollable article, and type 3 gets a free-text answer field. Each option
 * button carries its correct/incorrect flag as its tag; bindAnalysis uses that flag to show the
 * correct letter, and getResult uses it to score the choice. Choosing an option marks the question
 * answered and asks the hosting TXSubjectDoActivity to move to the next page.
 */
package cn.com.obdarix.tx.activity.lesson.subjectDB;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjeceItem;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectItemOption;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectResultItem;
import cn.com.obdarix.tx.utils.ImageLoader2;
import cn.com.obdarix.tx.utils.ResourceUtils;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class TXSubjectQuestionLayout extends LinearLayout implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener{

	/**
	 * VideoClickListener reads this to start the player, and it is cast to TXSubjectDoActivity
	 * when an option is chosen.
	 */
	Context context;
	/**
	 * This is null only after the XML constructors, in which case initView builds nothing.
	 */
	TXSubjeceItem item;
	
	private Button nextButton;
	private Button confirmButton;
	private Button collectButton;
	private Button cancelCollectButton;
	
	private TextView questionText;
	private TextView articleView;
	private LinearLayout optionContainer;
	private ImageView videoPlayButton;
	private ImageView videoBadge;
    
	private EditText answerEdit;
	
	private View answerPanel;
	
	private TXSubjectResultItem result;
	
	private int questionNumber;
	
	private boolean answered;
	
	/**
	 * Option prefixes indexed by position: the first option gets the first label, and bindAnalysis
	 * uses the same array to give the letter of the correct answer.
	 */
	private static final String[] OPTION_LABELS = new String[]{"A. ", "B. ", "C. ", "D. ", "E. ", "F. ", "G. ", "H. ", "I. ", "J. "};
	
	/**
	 * Used when the view is inflated from XML; item is still null here, so initView only stores
	 * the context.
	 */
	public TXSubjectQuestionLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initView(context);
	}
	
	public TXSubjectQuestionLayout(Context context, AttributeSet attrs ) {
		super(context, attrs);
		
		initView(context);
	}

	/**
	 * This is the only constructor that fills the view, and item and questionNumber must be set
	 * before initView runs because initView reads both.
	 */
	public TXSubjectQuestionLayout(Context context, TXSubjeceItem item, int questionNumber) {
		super(context);
		
		this.item = item;
		this.questionNumber = questionNumber;
		
		initView(context);
	}
	
	private RadioButton createOptionButton(TXSubjectItemOption option, int index) {
		RadioButton button = new RadioButton(context);
		// A value of -1 means MATCH_PARENT, for both width and height.
		RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(-1, -1);
		layoutParams.bottomMargin = 10;
		button.setLayoutParams(layoutParams);
		// For example, the third option with text x becomes "C. x", which is then parsed as HTML.
		button.setText(Html.fromHtml(OPTION_LABELS[index] + option.mStrOption));
		// the tag marks whether this option is the correct one
		button.setTag(option.mIsCorrect);
		button.setTextSize(15);
		return button;
	}
	
	@SuppressLint("NewApi")
	private void initView(Context context) {
		this.context = context;
		if (item == null)
			return;

    	View rootView = null;
		switch (item.mQuestionType) {
		case 1: {
			rootView = LayoutInflater.from(this.context).inflate(R.layout.subjectdb_fragment_question_type12, null);		
			
			articleView = (TextView) rootView.findViewById(R.id.article);
			// Type 1 has no article, so the article view in the shared layout is hidden.
			articleView.setVisibility(View.GONE);
			
			questionText = (TextView) rootView.findViewById(R.id.question);
			questionText.setText(Html.fromHtml(this.item.mContent));
			
			RadioGroup group = createOptionGroup();
			group.setOnCheckedChangeListener(this);
			
			optionContainer = (LinearLayout) rootView.findViewById(R.id.layout_items);
			ArrayList<TXSubjectItemOption> optionList = this.item.getOptionList();
			int count = optionList.size();
			TXSubjectItemOption option;
			for(int i=0; i<count; i++) {
				option = optionList.get(i);
				RadioButton button = createOptionButton(option, i);
				group.addView(button);
			}
			// The group must be the container's first child, because bindAnalysis and getResult
			// both fetch it with getChildAt(0).
			optionContainer.addView(group);
			
			// This call comes only after the group is added, since bindAnalysis reads the option
			// tags from the group.
			bindAnalysis(rootView);
			
			break;
		}
			
		case 2: {
			rootView = LayoutInflater.from(this.context).inflate(R.layout.subjectdb_fragment_question_type12, null);		
			
			articleView = (TextView) rootView.findViewById(R.id.article);
			// Lets the article text scroll within its own view.
			articleView.setMovementMethod(ScrollingMovementMethod.getInstance());
			articleView.setText(Html.fromHtml(this.item.mArticle));
			articleView.setVisibility(View.VISIBLE);
			
			questionText = (TextView) rootView.findViewById(R.id.question);
			// For type 2 questions the heading depends on mSubjectType: 4 shows only a numbered
			// heading built from questionNumber, 2 shows the item content, and any other value
			// leaves the question text as inflated.
			if (this.item.mSubjectType == 4) {
				questionText.setText("第" + questionNumber + "题");
			}
			else if (this.item.mSubjectType == 2) {
				questionText.setText(Html.fromHtml(this.item.mContent));
			}
			
			RadioGroup group = createOptionGroup();
			group.setOnCheckedChangeListener(this);
			
			optionContainer = (LinearLayout) rootView.findViewById(R.id.layout_items);
			ArrayList<TXSubjectItemOption> optionList = this.item.getOptionList();
			int count = optionList.size();
			TXSubjectItemOption option;
			for(int i=0; i<count; i++) {
				option = optionList.get(i);
				RadioButton button = createOptionButton(option, i);
				group.addView(button);
			}
			optionContainer.addView(group);
			
			bindAnalysis(rootView);
			
			break;
		}
			
		case 3:
			rootView = LayoutInflater.from(this.context).inflate(R.layout.subjectdb_fragment_question_type34, null);		
			questionText = (TextView) rootView.findViewById(R.id.question);
			questionText.setText(Html.fromHtml(this.item.mContent));
			
			answerEdit = (EditText)rootView.findViewById(R.id.answer);
			// Pre-fills any answer already stored on the item.
			answerEdit.setText(this.item.mUserAnswer);
			
			bindAnalysis(rootView);
			
			break;
			
		default:
			break;
		}
		
		answerPanel = rootView.findViewById(R.id.layout_userDo);
		nextButton = (Button) rootView.findViewById(R.id.next_btn);
		confirmButton = (Button) rootView.findViewById(R.id.subjectdb_confirm_btn);
		collectButton = (Button) rootView.findViewById(R.id.collect_btn);
		cancelCollectButton = (Button) rootView.findViewById(R.id.cancel_collect_btn);
		
		// The answer panel starts hidden, and showAnswerPanel reveals it.
		answerPanel.setVisibility(View.GONE);
		// Exactly one of the collect and cancel-collect buttons is visible, matching the item's
		// collected flag; showCollectButton and showCancelCollectButton switch them later.
		if (this.item.mIsCollected == false) {
			collectButton.setVisibility(View.VISIBLE);
			cancelCollectButton.setVisibility(View.GONE);
		}
		else {
			collectButton.setVisibility(View.GONE);
			cancelCollectButton.setVisibility(View.VISIBLE);
		}
		
		this.addView(rootView, new LayoutParams(-1, -1));
	}
	
	/**
	 * Fills the analysis section shared by all three layouts: the analysis text, the correct
	 * answer for option questions, and the video button when a video URL exists. The section
	 * itself is left hidden.
	 */
	private void bindAnalysis(View view) {
		View analysisPanel = view.findViewById(R.id.layout_analysis);
		TextView analysisText = (TextView)view.findViewById(R.id.analysis);
		videoPlayButton = (ImageView) view.findViewById(R.id.video_btn);
		videoBadge = (ImageView) view.findViewById(R.id.video_lable_img);
		
		analysisText.setText(Html.fromHtml(this.item.mAnalysis));
		
		TextView correctText = null;
		switch (this.item.mQuestionType) {
		case 1:
		case 2:
			correctText = (TextView)view.findViewById(R.id.tv_correct_answer);
			
			RadioGroup optionGroup = (RadioGroup)this.optionContainer.getChildAt(0);
			int optionCount = optionGroup.getChildCount();
			// This stays -1 if no option is tagged correct, and then the literal text null is
			// shown as the answer; when several options are tagged correct, the first one wins.
			int correctIndex = -1;
			for(int i=0; i<optionCount; i++) {
				RadioButton optionButton = (RadioButton)optionGroup.getChildAt(i);
				if ((Boolean) optionButton.getTag() == true) {
					correctIndex = i;
					break;
				}
			}
			
			// For example, a correct option at index 1 fills the resource with "B. ".
			String correctAnswer = ResourceUtils.getFormattedString(context, R.string.subjectdb_correct_answer, correctIndex >= 0 ? OPTION_LABELS[correctIndex] : "null");
			correctText.setText(Html.fromHtml(correctAnswer));
			
			break;
		}
	
		// Null and empty URLs are treated alike, and both hide the play button and its badge.
		if (this.item.mVideoUrl == null || this.item.mVideoUrl.length() == 0) {
			this.videoPlayButton.setVisibility(View.GONE);
			this.videoBadge.setVisibility(View.GONE);
		}
		else {
			this.videoPlayButton.setVisibility(View.VISIBLE);
			this.videoBadge.setVisibility(View.VISIBLE);
			// Without a preview picture, the button keeps the image from its layout.
			if (this.item.mVideoPic != null && this.item.mVideoPic.length() != 0)
				ImageLoader2.getInstance(this.context).displayImage(this.videoPlayButton, this.item.mVideoPic);
			this.videoPlayButton.setOnClickListener(new VideoClickListener(TXSubjectQuestionLayout.this));
		}
		analysisPanel.setVisibility(View.GONE);
	}
	
	/**
	 * Creates the option group sized to fill its parent and already wired to this layout's group
	 * listener.
	 */
	private RadioGroup createOptionGroup() {
		RadioGroup group = new RadioGroup(context);
		group.setLayoutParams(new LayoutParams(-1, -1));
		group.setOnCheckedChangeListener(this);
		
		return group;
	}

	/**
	 * Also reveals the next button, whose click handler comes from setNextListener.
	 */
	public final void showAnswerPanel() {
		this.answerPanel.setVisibility(View.VISIBLE);
		this.nextButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * A single listener serves confirm, collect and cancel-collect, so it must tell them apart by
	 * the clicked view.
	 */
	public final void setButtonListener(View.OnClickListener listener) {
		confirmButton.setOnClickListener(listener);
		collectButton.setOnClickListener(listener);
		cancelCollectButton.setOnClickListener(listener);
	}
	
	public final void showCollectButton() {
		collectButton.setVisibility(View.VISIBLE);
		cancelCollectButton.setVisibility(View.GONE);
	}
	
	public final void setNextListener(View.OnClickListener listener) {
		nextButton.setOnClickListener(listener);
	}
	
	public final void showCancelCollectButton() {
		collectButton.setVisibility(View.GONE);
		cancelCollectButton.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		this.answered = true;

	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
		// Any selection marks the question answered and advances the pager; the context must be a
		// TXSubjectDoActivity or the cast fails.
		this.answered = true;
		
		((TXSubjectDoActivity)this.context).nextPage();
	}
	
	/**
	 * Builds a fresh result on each call, so the result reflects the current selection or text.
	 */
	public final TXSubjectResultItem getResult() {
		result = new TXSubjectResultItem();
		result.mSubjectType = this.item.mSubjectType;
		
		// Question types other than 1 to 3 return a result with only the subject type filled in.
		switch (this.item.mQuestionType) {
		case 1:
		case 2:
			RadioGroup optionGroup = (RadioGroup)this.optionContainer.getChildAt(0);
			// With nothing chosen, getCheckedRadioButtonId returns -1 and the lookup then yields
			// null, which is scored as incorrect.
			RadioButton selectedButton = (RadioButton)optionGroup.findViewById(optionGroup.getCheckedRadioButtonId());
			if (selectedButton == null) 
				result.mIsCorrect = false;
			else 
				result.mIsCorrect = (Boolean)selectedButton.getTag();
			result.mQuestionId = this.item.mQuestionId;
			break;
		case 3:
			result.mQuestionId = this.item.mQuestionId;
			// Free-text answers are not checked here: they always count as correct, and the text
			// is passed along in mAnswer.
			result.mIsCorrect = true; 
			result.mAnswer = this.answerEdit.getText().toString();
			break;
		}
		
		return result;
	}

}
