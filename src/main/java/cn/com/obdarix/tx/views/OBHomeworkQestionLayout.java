/*
 * Renders one assessment item as a choice question and turns the learner's picks into a result
 * record. The four-argument constructor stores the item, any earlier result and the display
 * number. Then init picks a layout by the response-processing template, fills it through
 * buildSingleChoice or buildMultipleChoice, and re-checks earlier answers. The built RadioGroups
 * or CheckBoxes are kept in answerViews in display order, and the checked-change callbacks set
 * answered. getResult later passes those views through buildSession, which finds each declaration,
 * scores the picks with calculateScore, and packs values and outcomes into one session.
 */
package cn.com.obdarix.tx.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.exam.OBAssessmentItem;
import cn.com.obdarix.tx.bean.exam.OBChoiceInteraction;
import cn.com.obdarix.tx.bean.exam.OBCorrectResponse;
import cn.com.obdarix.tx.bean.exam.OBExtendedTextInteraction;
import cn.com.obdarix.tx.bean.exam.OBItemBody;
import cn.com.obdarix.tx.bean.exam.OBMapping;
import cn.com.obdarix.tx.bean.exam.OBOutComeDeclaration;
import cn.com.obdarix.tx.bean.exam.OBQestionContent;
import cn.com.obdarix.tx.bean.exam.OBResponseDeclareation;
import cn.com.obdarix.tx.bean.exam.OBResponseProcessing;
import cn.com.obdarix.tx.bean.exam.OBResultItemResult;
import cn.com.obdarix.tx.bean.exam.OBResultItemSession;
import cn.com.obdarix.tx.bean.exam.OBResultOutcome;
import cn.com.obdarix.tx.bean.exam.OBResultResponseVariable;
import cn.com.obdarix.tx.bean.exam.OBSimpleChoice;
import cn.com.obdarix.tx.bean.exam.OBTextEntryInteraction;
import cn.com.obdarix.tx.bean.exam.OBValue;
import cn.com.obdarix.tx.utils.ResourceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class OBHomeworkQestionLayout extends LinearLayout implements
		CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
	private TextView titleView;
	private TextWatcher textWatcher = new HomeworkTextWatcher(this);
	private TextView contentView; // qestion content
	private LinearLayout choiceContainer;
	private ArrayList<OBChoiceInteraction> choiceInteractions;
	/**
	 * Input views in display order: one RadioGroup per interaction for the single and composite
	 * templates, or one CheckBox per choice for multiple choice. buildSession casts each entry
	 * according to the template.
	 */
	private ArrayList<View> answerViews;
	private ArrayList<OBResponseDeclareation> responseDeclarations;
	private ArrayList<OBOutComeDeclaration> outcomeDeclarations;
	private ArrayList<OBMapping> mappings;
	/**
	 * Response-processing template name, compared ignoring case. It picks both the layout and the
	 * way buildSession reads answerViews.
	 */
	private String template;
    private android.content.Context context;
    private OBAssessmentItem assessmentItem;
    private OBResultItemResult resultItemResult;
    /**
     * Stored response variables from the first session of the earlier result. They stay null when
     * no result was passed, and then both builders leave every choice unchecked.
     */
    private ArrayList<OBResultResponseVariable> responseVariables;
    private ArrayList<OBResultOutcome> resultOutcomes;
    private OBItemBody itemBody;
    /**
     * Number shown in bold before the question text by formatTitle.
     */
    private int questionIndex;
    private View buttonBar;
    private Button submitButton;
    private Button nextButton;
    /**
     * Set by either checked-change callback and never cleared, so unchecking every box still
     * counts as answered.
     */
    boolean answered;

    public OBHomeworkQestionLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
        init(context);
	}

	public OBHomeworkQestionLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
        init(context);
	}

    public OBHomeworkQestionLayout(Context context, OBAssessmentItem assessmentItem,
            OBResultItemResult resultItemResult, int questionIndex) {
        super(context);
        // These fields must be set before init runs, because init reads assessmentItem and
        // resultItemResult straight away.
        this.assessmentItem = assessmentItem;
        this.resultItemResult = resultItemResult;
        this.questionIndex = questionIndex;
        init(context);
    }

    @Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}	

	private void init(Context pContext) {
        this.context = pContext;
        View root = null;

        answerViews = new ArrayList<View>();

        // Only the first response processing and the first item body are read, so both lists must
        // be non-empty.
        OBResponseProcessing responseProcessing = (OBResponseProcessing) assessmentItem
                .getmResponseProcessings().get(0);
        itemBody = (OBItemBody) assessmentItem.getmIObItemBodies()
                .get(0);
        responseDeclarations = assessmentItem.getmResponseDeclareations();
        outcomeDeclarations = assessmentItem.getmObOutComeDeclarations();
        mappings = responseDeclarations.get(0).getmObMappings();

        //retriving answer if any exists
        if (resultItemResult != null) {
            // Earlier answers come only from the first item session of the stored result.
            resultOutcomes =
                ((OBResultItemSession) resultItemResult.getmItemResults().get(0)) // get(0) - shoud we hard code it?
                        .getmOutcomes();
            responseVariables =
                    ((OBResultItemSession) resultItemResult.getmItemResults().get(0)) // get(0) - shoud we hard code it?
                            .getmResponseVariables();
        }


        // what type of qestion is this
		template = responseProcessing.getmTemplate();

		// building container
        if (template.equalsIgnoreCase("SingleChoice") || template.equalsIgnoreCase("CompositeChoice")) {
			root = LayoutInflater.from(this.context).inflate(
					R.layout.view_qestion_model1, null);
			buildSingleChoice(root);
		} else if (template.equalsIgnoreCase("MultipleChoice")) {
			root = LayoutInflater.from(this.context).inflate(
					R.layout.view_qestion_model2, null);
			buildMultipleChoice(root);
		}

        // These ids are looked up after the builder ran, in whichever layout was inflated, so both
        // layouts must define them.
        buttonBar = root.findViewById(R.id.qestion_buttonbar);
        submitButton = (Button) root.findViewById(R.id.examQ_submit_btn);
        nextButton = (Button) root.findViewById(R.id.examQ_next_btn);

        titleView = (TextView) root.findViewById(R.id.qestion_title_txt);
        // The title formats the question type and the total of all declared upper bounds to one
        // decimal place: a total of 10 prints as 10.0 and 2.5 as 2.5.
        titleView.setText(Html.fromHtml(ResourceUtils.getFormattedString(context, R.string.question_title_message,
                assessmentItem.getmQustionType(),
                new DecimalFormat("0.0").format(getTotalScore()))));

        // Root fills this view with side margins of 5, which are raw pixels rather than dp.
        LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        p.leftMargin = 5 ;
         p.rightMargin = 5;
        addView(root, p);

	}

	/**
	 * Creates one RadioGroup per choice interaction and checks the saved choice in each. When
	 * there are several interactions, each group gets a prompt caption and a weight caption.
	 */
	private void buildSingleChoice(View root) {
        String question = ((OBQestionContent) itemBody.getmQestionContents()
                .get(0)) // get(0) - shoud we hard code it?
                .getmContent();

        // remove qestion content and add to the layout
        contentView = (TextView) root
                .findViewById(R.id.qestion_qestion_content_txt);
        choiceContainer = (LinearLayout) root
                .findViewById(R.id.qestion_qestion_choice_container_view);

        // split qestion by html tag and append qestion before that
        String qestionHeadHtml = "<input";
        // Example: "A <input x/> B <input/> C" splits into "A ", " x/> B " and "/> C", which
        // rebuilds as "A " + marker 1 + " B " + marker 2 + " C".
        String[] qestionParts = question.split(qestionHeadHtml);
        StringBuffer qestionBuffer = new StringBuffer();
        int qestionIndex = 0;
        for (int i = 0; i < qestionParts.length; i++) {
            // In a part that holds "/>", the text up to "/>" (the input tag's attributes) is
            // dropped and a numbered marker takes its place. A leading part that holds its own
            // "/>" is handled the same way.
            if (qestionParts[i].contains("/>")) {
                qestionIndex++;
                String qestionTail = qestionParts[i].substring(qestionParts[i]
                        .indexOf("/>")
                        + "/>".length());
                qestionBuffer.append(ResourceUtils.getFormattedString(context, R.string.qestion_index, qestionIndex)
                        + qestionTail);

            } else {
                qestionBuffer.append(qestionParts[i]);
            }
        }
        question = qestionBuffer.toString();
        contentView.setText(formatTitle(question));
        choiceInteractions = itemBody
                .getmObChoiceInteractions();

        // The count is taken once; it drives the loop and decides whether captions are added.
        final int choiceInteractionsCount = choiceInteractions.size();

        // loop over n choice interactions to get user input of that qestion
        for (int i = 0; i < choiceInteractionsCount; i++) {
            RadioGroup group = new RadioGroup(context);
            LinearLayout.LayoutParams groupLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            groupLayoutParams.topMargin = 20;
            groupLayoutParams.leftMargin = 20;
            groupLayoutParams.bottomMargin = 20;
            group.setLayoutParams(groupLayoutParams);
            group.setOnCheckedChangeListener(this);

            // weight of this question, shown below its choices
            float questionWeight = sumUpperBounds(responseDeclarations.get(i).getmObMappings());


            ArrayList<OBSimpleChoice> simpleChoices = choiceInteractions
                    .get(i)
                    .getmSimpleChoices();

            // The saved value, or -1. It is compared with the position j below, so a saved 2
            // checks the third button.
            int userAnswerIndex = getAnswerValue(i);

            // buildSession reads this tag to find the matching declaration by its response
            // identifier.
            group.setTag(choiceInteractions.get(i));

            // a question may have no stored value; -1 means nothing was answered

            // add the simple choice elements - radio buttons
            for (int j = 0; j < simpleChoices.size(); j++) {
                OBSimpleChoice obSimpleChoice = simpleChoices.get(j);
                RadioButton radioButton = new RadioButton(context);
                RadioGroup.LayoutParams radioLayoutParams = new RadioGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                radioLayoutParams.topMargin = 10;
                radioLayoutParams.bottomMargin = 10;
                radioButton.setLayoutParams(radioLayoutParams);
                radioButton.setText(Html.fromHtml(obSimpleChoice.getmNameP()));
                radioButton.setTag(obSimpleChoice.getmIdentifier());
                radioButton.setGravity(Gravity.CENTER_VERTICAL);
                radioButton.setTextSize(14f);
                group.addView(radioButton);
                // This replaces the identifier tag set just above. buildSession casts the tag to
                // OBSimpleChoice, so this assignment must stay the later one.
                radioButton.setTag(obSimpleChoice);

                //set user answers
                if (userAnswerIndex != -1 // there is a user answer
                        && j == userAnswerIndex)  // current rendering index the index of the user selected index
                {
                    radioButton.setChecked(true);
                }

            }//end of choice interaction inner loop

            group.setOnCheckedChangeListener(this);

            /*
             * Add question prompt -> question title and weight
             */
            String promt = choiceInteractions.get(i).getmPrompt();
            // Prompt and weight captions appear only when the item has more than one interaction;
            // a single interaction shows just its buttons.
            if (choiceInteractionsCount>1) {
                TextView t = new TextView(context);
                t.setTextSize(18f);
                t.getPaint().setFakeBoldText(true);
                // String concatenation keeps only the prompt's plain characters, prefixed by its
                // number, e.g. "(2)  prompt".
                t.setText("("+(i+1)+")  "+Html.fromHtml(promt));
                choiceContainer.addView(t);
            }

            choiceContainer.addView(group);

            if (choiceInteractionsCount>1) {
                LinearLayout.LayoutParams s = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                s.bottomMargin = 10;
                TextView t = new TextView(context);
                t.setLayoutParams(s);
                t.setTextSize(16f);
                t.setTextColor(ResourceUtils.getColorRes(context, R.color.text_highlight));
                t.setText(ResourceUtils.getFormattedString(context, R.string.question_score_weight_br,
                        questionWeight));
                choiceContainer.addView(t);
            }


            // Groups are added in interaction order, which is the order buildSession walks them.
            answerViews.add(group);

        }//end of choice interaction outer loop

        showCorrectAnswers(root);
    }

	/**
	 * Uses only the first choice interaction and renders one CheckBox per simple choice, each with
	 * this view as its listener.
	 */
	private void buildMultipleChoice(View root) {
        contentView = (TextView) root.findViewById(R.id.qestion_qestion_content_txt);
        choiceContainer = (LinearLayout) root
                .findViewById(R.id.qestion_qestion_choice_container_view);

		String question = ((OBQestionContent) itemBody
				.getmQestionContents()
				.get(0)) // get(0) - shoud we hard code it?
				.getmContent();

        contentView.setText(formatTitle(question));
        choiceInteractions = itemBody
                .getmObChoiceInteractions();

        ArrayList<OBSimpleChoice> simpleChoices = choiceInteractions
                .get(0)
                .getmSimpleChoices();
        // get set value
        ArrayList<Integer> userInputs = new ArrayList<Integer>();
        if (responseVariables != null) { // there are questions answered
            ArrayList<OBValue> userInputValueList =
                    responseVariables
                    .get(0) // only the first response variable is read
                    .getmValues();
            for (int j = 0; j<userInputValueList.size(); j++) {
                // Stored values of "null" or empty text are skipped. Any other value must parse as
                // an integer, or parseInt throws.
                if (!userInputValueList.get(j).getmValue().equals("null") &&
                         !userInputValueList.get(j).getmValue().equals("")) {
                    userInputs.add(Integer.parseInt(userInputValueList.get(j).getmValue()));
                }

            }
        }

        // add the simple choise elements
        for (int i = 0; i < simpleChoices.size(); i++) {
            OBSimpleChoice obSimpleChoice = simpleChoices.get(i);
            CheckBox checkBox = new CheckBox(context);
            // -1 is MATCH_PARENT, used here for both width and height.
            LinearLayout.LayoutParams checkBoxLayoutParams = new LinearLayout.LayoutParams(-1, -1);
            checkBoxLayoutParams.topMargin = 20;
            checkBoxLayoutParams.bottomMargin = 20;
            checkBox.setLayoutParams(checkBoxLayoutParams);
            checkBox.setText(Html.fromHtml(obSimpleChoice.getmNameP()));
            checkBox.setTextSize(14f);
            checkBox.setOnCheckedChangeListener(this);
            checkBox.setTag(obSimpleChoice);
            choiceContainer.addView(checkBox);

            //set user values
            if ( userInputs.contains(i) ) {
                checkBox.setChecked(true);
            }

            checkBox.setOnCheckedChangeListener(this);

            answerViews.add(checkBox);
        }
        showCorrectAnswers(root);
    }

    /**
     * Scores the given answers against the correct responses.
     */
    private static float calculateScore(OBMapping pmapping,
                                 ArrayList<OBCorrectResponse> correctReponses,
                                 ArrayList<Integer> answers) {
        // Correct values are gathered so that each answer can be tested with contains.
        ArrayList<Integer> correctIdentifiers = new ArrayList<Integer>();
        for (int i = 0; i<correctReponses.size(); i++) {
            correctIdentifiers.add(correctReponses.get(i).getmValue());
        }


        // Any wrong answer sets the score to the lower bound and stops the loop; otherwise each
        // correct answer sets it to the upper bound. Empty answers leave the score at 0.
        float score = 0;
        for (int i = 0; i<answers.size(); i++) {
            if (!correctIdentifiers.contains(answers.get(i))) {
                score = (float) pmapping.getmLowerBound();
                break; // one wrong makes the run invalid
            } else {
                score = (float) pmapping.getmUpperBound();
            }
        }
        // With correct {1,3}, upper bound 4 and lower bound 0: answers [1,3] give 4, [1] gives 4/2
        // = 2, and [1,2] gives 0 from the lower bound.
        if (score == pmapping.getmUpperBound() &&
                answers.size()  == correctReponses.size()) { // all answers correct and complete
            return score;
        } else if (score == pmapping.getmUpperBound() &&
                answers.size()  != correctReponses.size()) { // all answers correct but the count
                    // does not match: half of the score
            return score/2;
        } else {// assume at least one not correct yield
            return score;
        }
    }

	/**
	 * Adds every mapping's upper bound; a null list gives 0.
	 */
	private static float sumUpperBounds(ArrayList<OBMapping> mappings) {
		float res = 0;
        if (mappings != null)
            for (int i = 0; i<mappings.size(); i++) {
                res+=mappings.get(i).getmUpperBound();
            }
        return res;
	}

    /**
     * Retrive an integer value of the given response variable index
     * @param pQuestionIndex index of the question that we are looking for
     * @return int answer to the qestion, -1 if there is none
     */
    private int getAnswerValue(int pQuestionIndex) {
        int val = -1; // if there is no answers
        if (responseVariables !=null) {
            String responseIdentifier = choiceInteractions.get(pQuestionIndex)
                    .getmResponseIdentifier();
            // Scans every response variable whose identifier matches the interaction's, ignoring
            // case. It keeps the last value that is neither "null" nor empty, and that value must
            // parse as an integer.
            for (int k = 0; k<responseVariables.size(); k++) {
            if (!responseIdentifier.equalsIgnoreCase(responseVariables.get(k).getmIdentifier())) {
                continue;
            }
            ArrayList<OBValue> values = responseVariables
                    .get(k)
                    .getmValues();
            for (int j = 0; j<values.size(); j++) {
                if (!values.get(j).getmValue().equals("null") &&
                        !values.get(j).getmValue().equals("")) {
                    val = Integer.parseInt(values.get(j).getmValue());
                }

            }
            }
        }
        return val;
    }


    /**
     * Outcome that carries only the declaration's identifier and no score; buildSession uses it
     * for the text templates.
     */
    private static OBResultOutcome createOutcome(
			OBResponseDeclareation pdeclaration) {
		
		OBResultOutcome outcome = new OBResultOutcome();
		outcome.setmIdentifier(pdeclaration
                .getmIdentifier());

		return outcome;
	}

    /**
     * Builds a scored outcome for the chosen identifiers. The declaration must have at least one
     * mapping, or get(0) throws.
     */
    private static OBResultOutcome createOutcome(
            OBResponseDeclareation pdeclaration, ArrayList<Integer> puserInputs) {
        OBResultOutcome outcome = new OBResultOutcome();
        outcome.setmIdentifier(pdeclaration
                .getmIdentifier());
        ArrayList<OBCorrectResponse> correctResponses = pdeclaration.getmResponses();
        ArrayList<OBMapping> declaredMappings = pdeclaration.getmObMappings();
        ArrayList<Object> mapEntries = new ArrayList<Object>();
        for (int i = 0; i<declaredMappings.size(); i++) {
            mapEntries.addAll(declaredMappings.get(i).getMapEntries());
        }
        // the score is taken from the first mapping only
        outcome.setmValue(calculateScore(declaredMappings.get(0), correctResponses, puserInputs));
        return outcome;
    }

	/**
	 * Wraps free text as the single value of a response variable named after the declaration.
	 */
	private static OBResultResponseVariable createResponseVariable(
            OBResponseDeclareation pdeclaration, String puserInput) {
        OBResultResponseVariable var = new OBResultResponseVariable();
        var.setmIdentifier(pdeclaration
                .getmIdentifier());
        ArrayList<OBValue> values = new ArrayList<OBValue>();

        OBValue val = new OBValue();
        val.setmValue(puserInput);
        values.add(val);

        var.setmValues(values);

        return var;
	}

	/**
	 * Stores each identifier as its decimal string; these are the values that getAnswerValue and
	 * buildMultipleChoice parse back.
	 */
	private static OBResultResponseVariable createResponseVariable(
            OBResponseDeclareation pdeclaration, ArrayList<Integer> puserInputs) {
        OBResultResponseVariable var = new OBResultResponseVariable();
        var.setmIdentifier(pdeclaration
                .getmIdentifier());
        ArrayList<OBValue> values = new ArrayList<OBValue>();

        for (int i = 0; i<puserInputs.size(); i++) {
            OBValue val = new OBValue();
            val.setmValue(String.valueOf(puserInputs.get(i)));
            values.add(val);
        }

        var.setmValues(values);

        return var;
	}

    /**
     * Linear search ignoring case. It returns null when no declaration matches, and buildSession
     * turns that into a null session.
     */
    private OBResponseDeclareation findDeclaration(String pResponseIdentifier) {
        OBResponseDeclareation declaration = null;
        for (int i = 0; i<responseDeclarations.size(); i++) {
            declaration = responseDeclarations.get(i);
            if ( declaration.getmIdentifier().equalsIgnoreCase(pResponseIdentifier)) {
                return declaration;
            }
        }
        return null;
    }

    /**
     * Sums upper bounds over every declaration's mappings: declarations weighing 2 and 3+1 give 6,
     * shown as 6.0 in the title.
     */
    private float getTotalScore() {
        float r = 0;
        if (responseDeclarations != null) {
            for (int i = 0; i<responseDeclarations.size(); i++) {
                r+= sumUpperBounds( responseDeclarations.get(i).getmObMappings());
            }
        }
        return r;
    }

    private Spanned formatTitle(String question) {
        // With questionIndex 3 and text "Q?", the HTML is "<b>3</b> .Q?".
        String t = "<b>"+questionIndex+"</b>" + " ."+question;
        return Html.fromHtml(t);
    }
    /**
     * Turns the current views into a session for the active template. It returns null when nothing
     * usable was answered or a declaration lookup fails.
     */
    private OBResultItemSession buildSession() {
        OBResultItemSession session = new OBResultItemSession();
        // setting values
        ArrayList<OBResultResponseVariable> responseVariablesTarget = new ArrayList<OBResultResponseVariable>();
        ArrayList<OBResultOutcome> outcomesTarget =  new ArrayList<OBResultOutcome>();

        // indier declaration will be used to gep the declared user value and is created at the top of the if
        // statement below
        OBResponseDeclareation current = null;

        if (template.equalsIgnoreCase("SingleChoice") ||
                template.equalsIgnoreCase("CompositeChoice")) {
            // in single choice type we need to "count" the number of questions
            for (int i = 0; i<answerViews.size(); i++) {
                // The cast holds because this template's builder filled answerViews with
                // RadioGroups only.
                RadioGroup group = (RadioGroup) answerViews.get(i);
                current = findDeclaration( ((OBChoiceInteraction)group.getTag())
                        .getmResponseIdentifier() );

                // groups without a selection are skipped

                ArrayList<Integer> userAnswers = new ArrayList<Integer>();
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                // An unchecked group reports -1 and is skipped, so a partly answered item records
                // only its answered groups.
                if (checkedRadioButtonId != -1) {

                    RadioButton selectedRadioButton = (RadioButton) group.findViewById(checkedRadioButtonId);
                    // The checked button's tag is its OBSimpleChoice, so the choice's identifier
                    // is recorded, not its position.
                    userAnswers.add(((OBSimpleChoice)selectedRadioButton.getTag()).getmIdentifier());

                    // One checked group without a matching declaration discards the whole session.
                    if ( current == null ) {
                        return null;
                    }

                    OBResultOutcome outcome = createOutcome(current, userAnswers);
                    OBResultResponseVariable var =
                            createResponseVariable(current, userAnswers);
                    outcomesTarget.add(outcome);
                    responseVariablesTarget.add(var);
                }
            }

            if (outcomesTarget.size() == 0 ||
                    responseVariablesTarget.size() == 0 ) {
                return null; // nothing was answered
            }

        } else if (template.equalsIgnoreCase("MultipleChoice")) {
            current = findDeclaration(
                    choiceInteractions.get(0) // get(0) -> the first index -> question
                            .getmResponseIdentifier()
                                                );
            if ( current == null ) {
                return null; // there is some bug
            }

            ArrayList<Integer> userAnswers = new ArrayList<Integer>();
            for (int i = 0; i<answerViews.size(); i++) {
                CheckBox cb = (CheckBox)answerViews.get(i);
                // Collects the identifiers of the checked boxes in display order.
                if (cb.isChecked()) {
                    userAnswers.add(((OBSimpleChoice) cb.getTag()).getmIdentifier());
                }
            }
            if (userAnswers.size() == 0) {
                // user has not answered this
                return null;
            }

            OBResultOutcome outcome = createOutcome( current, userAnswers );
            OBResultResponseVariable var =
                    createResponseVariable(current, userAnswers);
            outcomesTarget.add(outcome);
            responseVariablesTarget.add(var);

        } else if (template.equalsIgnoreCase("ExtendedText")) {
            // Each EditText's tag must hold the interaction whose response identifier names its
            // declaration. The typed text is stored without a score.
            for (int i = 0; i<answerViews.size(); i++) {
                EditText et = (EditText) answerViews.get(i);
                OBExtendedTextInteraction in = (OBExtendedTextInteraction)et.getTag();
                current = findDeclaration(in.getmResponseIdentifier());
                if ( current == null ) {
                   return null; // there is some bug
                }

                String userInput = et.getText().toString();
                OBResultOutcome outcome = createOutcome( current );
                OBResultResponseVariable var =
                        createResponseVariable(current, userInput);
                outcomesTarget.add(outcome);
                responseVariablesTarget.add(var);
            }

            if (outcomesTarget.size() == 0 ||
                    responseVariablesTarget.size() == 0 )
                return null;
        } else if (template.equalsIgnoreCase("SubjectiveTextEntry")) {
            // Same as ExtendedText, except that the declaration is found by the interaction's
            // getmID value.
            for (int i = 0; i<answerViews.size(); i++) {
                EditText et = (EditText) answerViews.get(i);
                OBTextEntryInteraction in = (OBTextEntryInteraction)et.getTag();
                current = findDeclaration(in.getmID());
                if ( current == null ) {
                    return null; // there is some bug
                }

                String userInput = et.getText().toString();
                OBResultOutcome outcome = createOutcome( current );
                OBResultResponseVariable var =
                        createResponseVariable(current, userInput);
                outcomesTarget.add(outcome);
                responseVariablesTarget.add(var);
            }

            if (outcomesTarget.size() == 0 ||
                    responseVariablesTarget.size() == 0 )
                return null;
        } else {
            // unknown template: the session is returned without values
            return session;
        }

        session.setmOutcomes(outcomesTarget);
        session.setmResponseVariables(responseVariablesTarget);

        return session;
    }

    /**
     * Lists the first declaration's correct responses by using their values as positions into the
     * first interaction's choices, so each value must be a valid index. The text view is filled
     * while the header view is set to GONE.
     */
    private void showCorrectAnswers(View root) {
        View correnctAnswersHeader = root.findViewById(R.id.qestion_correct_answer_text);
        TextView correctAnswers = (TextView) root.findViewById(R.id.qestion_correct_answer_txt);

        String answerText  = "";
        ArrayList<OBCorrectResponse> crrs =  responseDeclarations.get(0).getmResponses();
        ArrayList<OBSimpleChoice> s = choiceInteractions.get(0).getmSimpleChoices();
        for (int i = 0; i<crrs.size(); i++) {
            answerText+=" * "+s.get(crrs.get(i).getmValue()).getmNameP() +"\n";
        }
        correctAnswers.setText(answerText);
        //hidding for now.
        correnctAnswersHeader.setVisibility(View.GONE);
    }

    /**
     * With neither an earlier result nor any change by the user, this returns a result with
     * identifier "0" and no sessions. Otherwise the result carries the item ID and one built
     * session. It returns null when buildSession gives null, e.g. for a multiple-choice item whose
     * boxes were all unchecked again.
     */
    public final OBResultItemResult getResult() {
        OBResultItemResult resultItemResult = new OBResultItemResult();

        if (this.resultItemResult != null || answered) {
            resultItemResult.setmIdentifier(assessmentItem
                    .getmID());


            ArrayList<OBResultItemSession> sessions;
            sessions = new ArrayList<OBResultItemSession>();

            OBResultItemSession session = buildSession(); // builds a session given and input value

            sessions.add(session);
            resultItemResult.setmItemResults(sessions);

            if (session == null)
                return null;
        } else {
            resultItemResult.setmIdentifier("0");
        }
        return resultItemResult;
    }

    /**
     * Both buttons get the same listener, so the listener has to tell them apart by the clicked
     * view.
     */
    public final void setButtonClickListener(OnClickListener listener) {
        submitButton.setOnClickListener(listener);
        nextButton.setOnClickListener(listener);
    }

    /**
     * Always shows the button bar. The exact, case-sensitive "examination" shows only submit, any
     * other value shows only next, and a null type throws.
     */
    public final void setExamMode(String type) {
        // exam type
        buttonBar.setVisibility(View.VISIBLE);
        if (type.equals("examination")) {
            submitButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
        } else {
            submitButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any change of checked state, unchecking included, marks the question answered.
        answered = true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        answered = true;
    }
}
