/*
 * Turns the "Data" field of a response body into an OBHomeworkExam tree that holds a homework ID,
 * a graded answer record and a question definition. parseBody is the entry point. It parses Data
 * as JSON, sends the "Answer" object to parseResultAnswer and the "Question" object to
 * parseHomeworkQuestion, and stores the result in the one field that getHomeworkExam returns. Each
 * parse method builds one bean from one JSON object: it reads scalar keys through JsonUtils, walks
 * each nested array element by element through a smaller parse method or inline code, and then
 * sets the collected list on the bean. That field is the only state this class declares, so
 * parseBody must run before getHomeworkExam can return an exam.
 */
package cn.com.obdarix.tx.response;

import cn.com.obdarix.tx.bean.exam.OBAssessmentItem;
import cn.com.obdarix.tx.bean.exam.OBAssessmentSection;
import cn.com.obdarix.tx.bean.exam.OBChoiceInteraction;
import cn.com.obdarix.tx.bean.exam.OBCorrectResponse;
import cn.com.obdarix.tx.bean.exam.OBDefaultValue;
import cn.com.obdarix.tx.bean.exam.OBExtendedTextInteraction;
import cn.com.obdarix.tx.bean.exam.OBHomeworkExam;
import cn.com.obdarix.tx.bean.exam.OBHomeworkLimits;
import cn.com.obdarix.tx.bean.exam.OBHomeworkQestion;
import cn.com.obdarix.tx.bean.exam.OBItemBody;
import cn.com.obdarix.tx.bean.exam.OBItemSessionControl;
import cn.com.obdarix.tx.bean.exam.OBMapEntry;
import cn.com.obdarix.tx.bean.exam.OBMapping;
import cn.com.obdarix.tx.bean.exam.OBOrdering;
import cn.com.obdarix.tx.bean.exam.OBOutComeDeclaration;
import cn.com.obdarix.tx.bean.exam.OBOutcome;
import cn.com.obdarix.tx.bean.exam.OBQestionContent;
import cn.com.obdarix.tx.bean.exam.OBQuestionPart;
import cn.com.obdarix.tx.bean.exam.OBResponseDeclareation;
import cn.com.obdarix.tx.bean.exam.OBResponseProcessing;
import cn.com.obdarix.tx.bean.exam.OBResultAnswer;
import cn.com.obdarix.tx.bean.exam.OBResultContext;
import cn.com.obdarix.tx.bean.exam.OBResultItemResult;
import cn.com.obdarix.tx.bean.exam.OBResultItemSession;
import cn.com.obdarix.tx.bean.exam.OBResultOutcome;
import cn.com.obdarix.tx.bean.exam.OBResultPartDuration;
import cn.com.obdarix.tx.bean.exam.OBResultResponseVariable;
import cn.com.obdarix.tx.bean.exam.OBResultSessionID;
import cn.com.obdarix.tx.bean.exam.OBResultTestResult;
import cn.com.obdarix.tx.bean.exam.OBResultTestSession;
import cn.com.obdarix.tx.bean.exam.OBRubricBlock;
import cn.com.obdarix.tx.bean.exam.OBSelection;
import cn.com.obdarix.tx.bean.exam.OBSimpleChoice;
import cn.com.obdarix.tx.bean.exam.OBTextEntryInteraction;
import cn.com.obdarix.tx.bean.exam.OBValue;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情和答案解析，数据传递
 */
public class HomeworkExamParser extends BaseResponse {
    /**
     * Result of the most recent parseBody call. Each call replaces it, and it is set back to null
     * when the Question object is absent or a JSONException is thrown during parsing.
     */
    private OBHomeworkExam homeworkExam;

    /**
     * Builds the question definition from the "Question" object. It reads identifier and title,
     * then turns three arrays (outcomeDeclaration, timeLimits, testPart) into lists in that order.
     * A JSONException from any nested parse is not caught here; it reaches parseBody, which then
     * discards the whole exam.
     */
    private OBHomeworkQestion parseHomeworkQuestion(JSONObject headQet) throws JSONException {
        OBHomeworkQestion hwQuestion = new OBHomeworkQestion();
        // identifier
        hwQuestion.setmIdentifier(JsonUtils.getStringOrEmpty(headQet, "identifier"));
        // title
        hwQuestion.setmTitle(JsonUtils.getStringOrEmpty(headQet, "title"));
        // outcomeDeclaration
        JSONArray jsonArrayOutcome = JsonUtils.optJSONArray(headQet, "outcomeDeclaration");
        // The list is created before the null check. When optJSONArray yields null, the bean still
        // receives this empty list rather than no list.
        ArrayList<OBOutcome> arrayListOutcomeDelications = new ArrayList<OBOutcome>();
        if (jsonArrayOutcome != null) {
            for (int i = 0; i < jsonArrayOutcome.length(); i++) {
                // The cast assumes each array element is a JSON object. A string or number element
                // raises ClassCastException, which is not a JSONException and so is not handled by
                // the catch in parseBody. Every array loop in this class casts the same way.
                JSONObject jsonObject = (JSONObject) jsonArrayOutcome.get(i);
                arrayListOutcomeDelications.add(parseOutcome(jsonObject));
            }
        }
        // Set whether or not the loop ran, so this method always gives the question an outcome
        // list, even if that list is empty.
        hwQuestion.setmOutcome(arrayListOutcomeDelications);
        // timeLimits
        JSONArray jsonArrayTimeLimits = JsonUtils.optJSONArray(headQet, "timeLimits");
        // Time limits are read inline instead of through a helper, because each entry contributes
        // only two integers.
        ArrayList<OBHomeworkLimits> limits = new ArrayList<OBHomeworkLimits>();
        if (jsonArrayTimeLimits != null) {
            for (int i = 0; i < jsonArrayTimeLimits.length(); i++) {

                JSONObject jsonObjectLimits = (JSONObject) jsonArrayTimeLimits.get(i);
                OBHomeworkLimits limit = new OBHomeworkLimits();
                // 时间限制属性
                limit.setmMinTime(JsonUtils.getIntOrDefault(jsonObjectLimits, "minTime", -1));
                // -1 is the fallback given to getIntOrDefault for both bounds. Code that reads
                // these limits must therefore treat -1 as a possible value that differs from any
                // real time.
                limit.setmMaxTime(JsonUtils.getIntOrDefault(jsonObjectLimits, "maxTime", -1));
                limits.add(limit);
            }
        }
        hwQuestion.setmLimits(limits);
        // testPart
        JSONArray jsonArrayTestParts = JsonUtils.optJSONArray(headQet, "testPart");
        // Elements are added in array order, so index i in this list matches index i of the JSON
        // testPart array. The same ordering holds for every list built in this class.
        ArrayList<OBQuestionPart> obQuestionParts = new ArrayList<OBQuestionPart>();
        if (jsonArrayTestParts != null) {
            for (int i = 0; i < jsonArrayTestParts.length(); i++) {

                JSONObject qetionPart = (JSONObject) jsonArrayTestParts.get(i);
                obQuestionParts.add(parseQuestionPart(qetionPart));
            }
        }
        hwQuestion.setmQuestionParts(obQuestionParts);
        return hwQuestion;
    }

    /**
     * Reads one question-level outcomeDeclaration entry. Its defaultValue sub-array goes through
     * parseDefaultValue, which parseOutComeDeclaration shares, so a change to the defaultValue
     * layout affects both question-level and item-level outcomes.
     */
    private static OBOutcome parseOutcome(JSONObject outcomeDelications) throws JSONException {
        OBOutcome outcome = new OBOutcome();
        // 基本属性 baseType cardinality identifier normalMaximum normalMinimum
        outcome.setmBaseType(JsonUtils.getBoolean(outcomeDelications, "baseType"));
        outcome.setmCardinality(JsonUtils.getStringOrEmpty(outcomeDelications, "cardinality"));
        outcome.setmDentifier(JsonUtils.getStringOrEmpty(outcomeDelications, "identifier"));
        // Both normal bounds use -1 as the fallback passed to getIntOrDefault.
        outcome.setmNormalMaxmun(JsonUtils.getIntOrDefault(outcomeDelications, "normalMaximum", -1));
        outcome.setmNormalMinmun(JsonUtils.getIntOrDefault(outcomeDelications, "normalMinimum", -1));
        // defaultValue
        JSONArray jsonArrayDefaultValue = JsonUtils.optJSONArray(outcomeDelications, "defaultValue");

        ArrayList<OBDefaultValue> obOutcomeDefaultValues = new ArrayList<OBDefaultValue>();
        if (jsonArrayDefaultValue != null) {
            for (int i = 0; i < jsonArrayDefaultValue.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArrayDefaultValue.get(i);
                obOutcomeDefaultValues.add(parseDefaultValue(jsonObject));
            }
        }
        outcome.setmDefaultValues(obOutcomeDefaultValues);
        return outcome;
    }

    /**
     * A defaultValue entry holds only a nested "value" array. Each element of that array is a
     * small object that parseValue turns into an OBValue. The array key here is lowercase "value",
     * while parseValue looks up capital "Value" inside each element. org.json key lookups are
     * case-sensitive, so both spellings must match the payload exactly.
     */
    private static OBDefaultValue parseDefaultValue(JSONObject defaultValue) throws JSONException {
        OBDefaultValue df = new OBDefaultValue();
        JSONArray jsonArrayValue = JsonUtils.optJSONArray(defaultValue, "value");
        ArrayList<OBValue> values = new ArrayList<OBValue>();
        if (jsonArrayValue != null) {
            for (int i = 0; i < jsonArrayValue.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArrayValue.get(i);

                values.add(parseValue(jsonObject));
            }
        }
        df.setmValues(values);
        return df;

    }

    /**
     * Declares no JSONException because it reads only two scalar keys and no arrays. It is shared
     * by parseDefaultValue and parseResultResponseVariable, so definition default values and
     * submitted response values have the same {baseType, Value} shape, with Value kept as a
     * string.
     */
    private static OBValue parseValue(JSONObject value) {
        OBValue obValue = new OBValue();
        obValue.setmBaseType(JsonUtils.getStringOrEmpty(value, "baseType"));
        obValue.setmValue(JsonUtils.getStringOrEmpty(value, "Value"));
        return obValue;
    }

    /**
     * Reads one testPart entry. The two modes are plain strings. itemSessionControl entries are
     * read inline, and assessmentSection entries are handed to parseAssessmentSection, which
     * descends further to items and their bodies.
     */
    private OBQuestionPart parseQuestionPart(JSONObject object) throws JSONException {
        OBQuestionPart questionPart = new OBQuestionPart();
        // navigationMode submissionMode
        questionPart.setmNavigationMode(JsonUtils.getStringOrEmpty(object, "navigationMode"));
        questionPart.setmSubmissionMode(JsonUtils.getStringOrEmpty(object, "submissionMode"));
        // itemSessionControl
        JSONArray jsonArrayItemSessionControl = JsonUtils.optJSONArray(object, "itemSessionControl");
        ArrayList<OBItemSessionControl> obItemSessionControls = new ArrayList<OBItemSessionControl>();
        if (jsonArrayItemSessionControl != null) {
            for (int i = 0; i < jsonArrayItemSessionControl.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArrayItemSessionControl.get(i);
                // Each control entry becomes one bean with four getBoolean flags and maxAttempts,
                // which falls back to -1. The JSON keys "allowReview" and "showSolution" feed
                // setmAllowReView and setmShowSoulution. What must match the payload are the key
                // strings, not the setter names.
                OBItemSessionControl obItemSessionControl = new OBItemSessionControl();
                // 每次回话的控制
                obItemSessionControl.setmAllowComment(JsonUtils.getBoolean(jsonObject, "allowComment"));
                obItemSessionControl.setmAllowReView(JsonUtils.getBoolean(jsonObject, "allowReview"));
                obItemSessionControl.setmMaxAttempts(JsonUtils.getIntOrDefault(jsonObject, "maxAttempts", -1));
                obItemSessionControl.setmShowFeedback(JsonUtils.getBoolean(jsonObject, "showFeedback"));
                obItemSessionControl.setmShowSoulution(JsonUtils.getBoolean(jsonObject, "showSolution"));
                obItemSessionControls.add(obItemSessionControl);
            }
        }
        questionPart.setmItemSessions(obItemSessionControls);

        // assessmentSection
        JSONArray jsonArrayAssessmentSection = JsonUtils.optJSONArray(object, "assessmentSection");
        ArrayList<OBAssessmentSection> obSAssessmentSections = new ArrayList<OBAssessmentSection>();
        if (jsonArrayAssessmentSection != null) {
            for (int i = 0; i < jsonArrayAssessmentSection.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArrayAssessmentSection.get(i);
                obSAssessmentSections.add(parseAssessmentSection(jsonObject));
            }

        }
        questionPart.setmSections(obSAssessmentSections);
        return questionPart;
    }

    /**
     * Reads one section: four scalars, then four arrays. All four arrays are looked up first and
     * parsed afterwards. Each loop writes only to its own list, so reordering the loops does not
     * change the result. Only assessmentItem entries are delegated; selection, ordering and
     * rubricBlock entries are read inline.
     */
    private static OBAssessmentSection parseAssessmentSection(JSONObject assessmentSection) throws JSONException {
        OBAssessmentSection section = new OBAssessmentSection();
        section.setmIdentifier(JsonUtils.getStringOrEmpty(assessmentSection, "identifier"));
        section.setmKeepTogether(JsonUtils.getBoolean(assessmentSection, "keepTogether"));
        section.setmTitle(JsonUtils.getStringOrEmpty(assessmentSection, "title"));
        section.setmVisable(JsonUtils.getBoolean(assessmentSection, "visible"));
        // selection ordering rubricBlock assessmentItem
        ArrayList<OBSelection> obSelections = new ArrayList<OBSelection>();
        ArrayList<OBOrdering> obOrderings = new ArrayList<OBOrdering>();
        ArrayList<OBRubricBlock> obRubricBlocks = new ArrayList<OBRubricBlock>();
        ArrayList<OBAssessmentItem> obAssessmentItems = new ArrayList<OBAssessmentItem>();

        JSONArray jsonArraySelection = JsonUtils.optJSONArray(assessmentSection, "selection");

        // ordering
        JSONArray jsonArrayOrdering = JsonUtils.optJSONArray(assessmentSection, "ordering");

        JSONArray jsonArrayRubricBlock = JsonUtils.optJSONArray(assessmentSection, "rubricBlock");

        JSONArray jsonArrayAssessmentItem = JsonUtils.optJSONArray(assessmentSection, "assessmentItem");
        // selection解析
        if (jsonArraySelection != null) {
            for (int i = 0; i < jsonArraySelection.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArraySelection.get(i);
                OBSelection selection = new OBSelection();
                // The JSON key is "select" while the setter is setmSelected. The count falls back
                // to -1, and withReplacement comes from getBoolean.
                selection.setmSelected(JsonUtils.getIntOrDefault(jsonObject, "select", -1));
                selection.setmWithReplacement(JsonUtils.getBoolean(jsonObject, "withReplacement"));
                obSelections.add(selection);

            }
        }
        if (jsonArrayOrdering != null) {
            for (int i = 0; i < jsonArrayOrdering.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArrayOrdering.get(i);
                OBOrdering ordering = new OBOrdering();
                // An ordering entry carries only the shuffle flag; any other keys in the object
                // are not read.
                ordering.setmShuffle(JsonUtils.getBoolean(jsonObject, "shuffle"));
                obOrderings.add(ordering);

            }
        }
        if (jsonArrayRubricBlock != null) {
            for (int i = 0; i < jsonArrayRubricBlock.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArrayRubricBlock.get(i);
                OBRubricBlock rubricBlock = new OBRubricBlock();
                // Only the capital "P" key of a rubricBlock object is kept, as a string.
                rubricBlock.setmP(JsonUtils.getStringOrEmpty(jsonObject, "P"));
                obRubricBlocks.add(rubricBlock);

            }
        }
        // assessmentItem
        if (jsonArrayAssessmentItem != null) {
            for (int i = 0; i < jsonArrayAssessmentItem.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArrayAssessmentItem.get(i);
                obAssessmentItems.add(parseAssessmentItem(jsonObject));

            }
        }
        // The four lists are attached only after every loop finishes. If any loop throws, the
        // section is never returned, and parseBody drops the whole exam.
        section.setmObAssessmentItems(obAssessmentItems);
        section.setmOrderings(obOrderings);
        section.setmRubricBlocks(obRubricBlocks);
        section.setmSelections(obSelections);
        return section;
    }

    /**
     * Reads one question item. Key casing is mixed: "ItemType", "QuestionTitle" and "IsSubjective"
     * are capitalised, the rest are lower camel case, and "identifier" is stored through setmID.
     * ItemType is an int with a -1 fallback. Four arrays follow: responseProcessing is read
     * inline, and the other three go to parseResponseDeclaration, parseOutComeDeclaration and
     * parseItemBody.
     */
    private static OBAssessmentItem parseAssessmentItem(JSONObject assessmentItem) throws JSONException {
        OBAssessmentItem item = new OBAssessmentItem();
        item.setmAdaptive(JsonUtils.getBoolean(assessmentItem, "adaptive"));
        item.setmItemType(JsonUtils.getIntOrDefault(assessmentItem, "ItemType", -1));
        item.setmQestionTitle(JsonUtils.getStringOrEmpty(assessmentItem, "QuestionTitle"));
        item.setmTimeDependent(JsonUtils.getBoolean(assessmentItem, "timeDependent"));
        item.setmTitle(JsonUtils.getStringOrEmpty(assessmentItem, "title"));
        item.setSubjective(JsonUtils.getBoolean(assessmentItem, "IsSubjective"));
        item.setmID(JsonUtils.getStringOrEmpty(assessmentItem, "identifier"));
        // responseDeclaration outcomeDeclaration itemBody responseProcessing
        ArrayList<OBResponseDeclareation> obResponseDeclareations = new ArrayList<OBResponseDeclareation>();
        ArrayList<OBOutComeDeclaration> obOutComeDeclarations = new ArrayList<OBOutComeDeclaration>();
        ArrayList<OBItemBody> obItemBodies = new ArrayList<OBItemBody>();
        ArrayList<OBResponseProcessing> obResponseProcessings = new ArrayList<OBResponseProcessing>();

        JSONArray jsonArrayResponseDeclaration = JsonUtils.optJSONArray(assessmentItem, "responseDeclaration");
        JSONArray jsonArrayOutcomeDeclaration = JsonUtils.optJSONArray(assessmentItem, "outcomeDeclaration");

        JSONArray jsonArrayItemBody = JsonUtils.optJSONArray(assessmentItem, "itemBody");
        JSONArray jsonArrayResponseProcessing = JsonUtils.optJSONArray(assessmentItem, "responseProcessing");
        // The four arrays are processed independently, and each loop fills only its own list.
        if (jsonArrayResponseDeclaration != null) {
            for (int i = 0; i < jsonArrayResponseDeclaration.length(); i++) {

                JSONObject jsonObject = (JSONObject) jsonArrayResponseDeclaration.get(i);
                obResponseDeclareations.add(parseResponseDeclaration(jsonObject));

            }
        }
        if (jsonArrayOutcomeDeclaration != null) {
            for (int i = 0; i < jsonArrayOutcomeDeclaration.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArrayOutcomeDeclaration.get(i);
                obOutComeDeclarations.add(parseOutComeDeclaration(jsonObject));

            }
        }
        if (jsonArrayItemBody != null) {
            for (int i = 0; i < jsonArrayItemBody.length(); i++) {

                JSONObject jsonObject = (JSONObject) jsonArrayItemBody.get(i);
                obItemBodies.add(parseItemBody(jsonObject));

            }
        }
        if (jsonArrayResponseProcessing != null) {
            for (int i = 0; i < jsonArrayResponseProcessing.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArrayResponseProcessing.get(i);
                OBResponseProcessing responseProcessing = new OBResponseProcessing();
                // A responseProcessing entry keeps only its template string.
                responseProcessing.setmTemplate(JsonUtils.getStringOrEmpty(jsonObject, "template"));
                obResponseProcessings.add(responseProcessing);

            }
        }
        // The item-body list is stored through setmIObItemBodies; the other three setters follow
        // the list names they receive.
        item.setmIObItemBodies(obItemBodies);
        item.setmResponseDeclareations(obResponseDeclareations);
        item.setmObOutComeDeclarations(obOutComeDeclarations);
        item.setmResponseProcessings(obResponseProcessings);
        return item;
    }

    /**
     * Reads one response declaration: three string keys plus two arrays. correctResponse entries
     * are read inline. Their capital "Value" key goes through getIntOrDefault with a -1 fallback,
     * so here the answer value is an int, whereas parseValue stores "Value" as a string. mapping
     * entries go to parseMapping.
     */
    private static OBResponseDeclareation parseResponseDeclaration(JSONObject jsonObject) throws JSONException {
        OBResponseDeclareation responseDeclareation = new OBResponseDeclareation();
        responseDeclareation.setmBaseType(JsonUtils.getStringOrEmpty(jsonObject, "baseType"));
        responseDeclareation.setmCardinality(JsonUtils.getStringOrEmpty(jsonObject, "cardinality"));
        responseDeclareation.setmIdentifier(JsonUtils.getStringOrEmpty(jsonObject, "identifier"));

        ArrayList<OBCorrectResponse> obCorrectResponses = new ArrayList<OBCorrectResponse>();
        ArrayList<OBMapping> mappings = new ArrayList<OBMapping>();
        JSONArray jsonArrayCorrectResponse = JsonUtils.optJSONArray(jsonObject, "correctResponse");
        JSONArray jsonArrayMapping = JsonUtils.optJSONArray(jsonObject, "mapping");
        // For example, a declaration whose correctResponse array has one element
        // {"baseType":"identifier","Value":2} produces a one-element correct-response list. If
        // optJSONArray yields null for an absent "mapping" key, the mapping list stays empty.
        if (jsonArrayCorrectResponse != null) {
            for (int i = 0; i < jsonArrayCorrectResponse.length(); i++) {

                JSONObject jsonobj = (JSONObject) jsonArrayCorrectResponse.get(i);
                OBCorrectResponse obCorrectResponse = new OBCorrectResponse();
                obCorrectResponse.setmBaseType(JsonUtils.getStringOrEmpty(jsonobj, "baseType"));
                obCorrectResponse.setmValue(JsonUtils.getIntOrDefault(jsonobj, "Value", -1));
                obCorrectResponses.add(obCorrectResponse);

            }
        }
        if (jsonArrayMapping != null) {
            for (int i = 0; i < jsonArrayMapping.length(); i++) {
                JSONObject jsonobj = (JSONObject) jsonArrayMapping.get(i);
                mappings.add(parseMapping(jsonobj));

            }
        }
        // Mappings go to setmObMappings and correct answers to setmResponses.
        responseDeclareation.setmObMappings(mappings);
        responseDeclareation.setmResponses(obCorrectResponses);
        return responseDeclareation;
    }

    /**
     * Item-level outcome declaration. It reads identifier, cardinality and both normal bounds
     * under the same keys parseOutcome uses, with -1 fallbacks for the bounds, and hands its
     * defaultValue entries to the shared parseDefaultValue.
     */
    private static OBOutComeDeclaration parseOutComeDeclaration(JSONObject jsonObject) throws JSONException {
        OBOutComeDeclaration declaration = new OBOutComeDeclaration();
        declaration.setmBaseType(JsonUtils.getStringOrEmpty(jsonObject, "baseType"));
        declaration.setmCardinality(JsonUtils.getStringOrEmpty(jsonObject, "cardinality"));
        declaration.setmIdentifier(JsonUtils.getStringOrEmpty(jsonObject, "identifier"));
        declaration.setmNormalMax(JsonUtils.getIntOrDefault(jsonObject, "normalMaximum", -1));
        declaration.setmNormalMin(JsonUtils.getIntOrDefault(jsonObject, "normalMinimum", -1));
        // defaultValue
        JSONArray jsonArrayDefaultValue = JsonUtils.optJSONArray(jsonObject, "defaultValue");
        ArrayList<OBDefaultValue> values = new ArrayList<OBDefaultValue>();
        if (jsonArrayDefaultValue != null) {
            for (int i = 0; i < jsonArrayDefaultValue.length(); i++) {

                JSONObject jsonobj = (JSONObject) jsonArrayDefaultValue.get(i);
                values.add(parseDefaultValue(jsonobj));

            }
        }
        // This bean takes its default values through setDefaultValues, without the m prefix that
        // most setters here use.
        declaration.setDefaultValues(values);
        return declaration;
    }

    /**
     * Reads one itemBody entry, which holds four independent arrays: text paragraphs, choice
     * interactions, extended-text interactions and text-entry interactions. Only choice
     * interactions are delegated, to parseChoiceInteraction; the other three are read inline.
     */
    private static OBItemBody parseItemBody(JSONObject jsonObject) throws JSONException {
        OBItemBody body = new OBItemBody();
        // p choiceInteraction extendedTextInteraction textEntryInteraction
        ArrayList<OBQestionContent> contents = new ArrayList<OBQestionContent>();
        ArrayList<OBChoiceInteraction> choiceInteractions = new ArrayList<OBChoiceInteraction>();
        ArrayList<OBExtendedTextInteraction> extendedTextInteractions = new ArrayList<OBExtendedTextInteraction>();
        ArrayList<OBTextEntryInteraction> textEntryInteractions = new ArrayList<OBTextEntryInteraction>();
        JSONArray jsonArrayP = JsonUtils.optJSONArray(jsonObject, "p");
        JSONArray jsonArrayChoiceInteraction = JsonUtils.optJSONArray(jsonObject, "choiceInteraction");
        JSONArray jsonArrayExtendedTextInteraction = JsonUtils.optJSONArray(jsonObject, "extendedTextInteraction");
        JSONArray jsonArrayTextEntryInteraction = JsonUtils.optJSONArray(jsonObject, "textEntryInteraction");
        if (jsonArrayP != null) {
            for (int i = 0; i < jsonArrayP.length(); i++) {
                // Each "p" element is an object whose capital "Value" string becomes one
                // OBQestionContent. Here "p" names an array of objects, unlike the simpleChoice
                // "p" key in parseChoiceInteraction, which is a plain string.
                JSONObject jsonobj = (JSONObject) jsonArrayP.get(i);
                OBQestionContent content = new OBQestionContent();
                content.setmContent(JsonUtils.getStringOrEmpty(jsonobj, "Value"));
                contents.add(content);
            }
        }
        if (jsonArrayChoiceInteraction != null) {
            for (int i = 0; i < jsonArrayChoiceInteraction.length(); i++) {
                JSONObject jsonobj = (JSONObject) jsonArrayChoiceInteraction.get(i);
                choiceInteractions.add(parseChoiceInteraction(jsonobj));

            }
        }
        if (jsonArrayExtendedTextInteraction != null) {
            for (int i = 0; i < jsonArrayExtendedTextInteraction.length(); i++) {
                JSONObject jsonobj = (JSONObject) jsonArrayExtendedTextInteraction.get(i);
                OBExtendedTextInteraction textInteraction = new OBExtendedTextInteraction();
                // base, expectedLength and maxString are all ints with -1 as the fallback passed
                // to getIntOrDefault.
                textInteraction.setmBase(JsonUtils.getIntOrDefault(jsonobj, "base", -1));
                textInteraction.setmExpectedLength(JsonUtils.getIntOrDefault(jsonobj, "expectedLength", -1));
                textInteraction.setmMaxString(JsonUtils.getIntOrDefault(jsonobj, "maxString", -1));
                textInteraction.setmResponseIdentifier(JsonUtils.getStringOrEmpty(jsonobj, "responseIdentifier"));
                extendedTextInteractions.add(textInteraction);

            }
        }
        if (jsonArrayTextEntryInteraction != null) {
            for (int i = 0; i < jsonArrayTextEntryInteraction.length(); i++) {
                JSONObject jsonobj = (JSONObject) jsonArrayTextEntryInteraction.get(i);
                OBTextEntryInteraction textEntryInteraction = new OBTextEntryInteraction();
                // For text-entry interactions, responseIdentifier is stored through setmID, while
                // extended-text interactions store the same key through setmResponseIdentifier.
                textEntryInteraction.setmID(JsonUtils.getStringOrEmpty(jsonobj, "responseIdentifier"));
                textEntryInteraction.setExpectedLength(JsonUtils.getIntOrDefault(jsonobj, "expectedLength", -1));
                textEntryInteractions.add(textEntryInteraction);

            }
        }
        body.setmQestionContents(contents);
        body.setmObChoiceInteractions(choiceInteractions);
        // setmInteractions receives the extended-text list; choice interactions go through
        // setmObChoiceInteractions on the line above.
        body.setmInteractions(extendedTextInteractions);
        body.setmTextEntryInteractions(textEntryInteractions);
        return body;

    }

    /**
     * Reads one mapping. defaultValue is an int with a -1 fallback, while lowerBound and
     * upperBound are doubles with 0.0 as the fallback passed to getDoubleOrDefault. Each mapEntry
     * is read inline as an int key and an int value, both with -1 fallbacks.
     */
    private static OBMapping parseMapping(JSONObject jsonObject) throws JSONException {
        OBMapping mapping = new OBMapping();
        mapping.setmDefualtValue(JsonUtils.getIntOrDefault(jsonObject, "defaultValue", -1));
        mapping.setmLowerBound(JsonUtils.getDoubleOrDefault(jsonObject, "lowerBound", 0.0));
        mapping.setmUpperBound(JsonUtils.getDoubleOrDefault(jsonObject, "upperBound", 0.0));
        ArrayList<OBMapEntry> mapEntries = new ArrayList<OBMapEntry>();
        JSONArray jsonArrayMapentry = JsonUtils.optJSONArray(jsonObject, "mapEntry");
        if (jsonArrayMapentry != null) {
            for (int i = 0; i < jsonArrayMapentry.length(); i++) {

                JSONObject jsonObject2 = (JSONObject) jsonArrayMapentry.get(i);

                OBMapEntry mapEntry = new OBMapEntry();
                // An entry such as {"mapKey":1,"mappedValue":5} becomes one OBMapEntry built from
                // those two keys. The JSON key is mappedValue while the setter is setmMapValue.
                mapEntry.setmMapkey(JsonUtils.getIntOrDefault(jsonObject2, "mapKey", -1));
                mapEntry.setmMapValue(JsonUtils.getIntOrDefault(jsonObject2, "mappedValue", -1));
                mapEntries.add(mapEntry);

            }
        }

        mapping.setMapEntries(mapEntries);
        return mapping;

    }

    /**
     * Reads one choice interaction: maxChoices (int, -1 fallback), prompt, responseIdentifier and
     * shuffle. Its simpleChoice array is then read inline. Each choice's identifier is taken as an
     * int, not a string, and its text comes from the string key "p".
     */
    private static OBChoiceInteraction parseChoiceInteraction(JSONObject jsonObject) throws JSONException {
        OBChoiceInteraction choInteraction = new OBChoiceInteraction();
        choInteraction.setmMaxChoice(JsonUtils.getIntOrDefault(jsonObject, "maxChoices", -1));
        choInteraction.setmPrompt(JsonUtils.getStringOrEmpty(jsonObject, "prompt"));
        choInteraction.setmResponseIdentifier(JsonUtils.getStringOrEmpty(jsonObject, "responseIdentifier"));
        choInteraction.setmShuffle(JsonUtils.getBoolean(jsonObject, "shuffle"));
        // simpleChoice
        ArrayList<OBSimpleChoice> simpleChoices = new ArrayList<OBSimpleChoice>();
        JSONArray jsonArraySimpleChoices = JsonUtils.optJSONArray(jsonObject, "simpleChoice");
        if (jsonArraySimpleChoices != null) {

            for (int i = 0; i < jsonArraySimpleChoices.length(); i++) {
                JSONObject jsonChoice = (JSONObject) jsonArraySimpleChoices.get(i);
                OBSimpleChoice choice = new OBSimpleChoice();
                choice.setmIdentifier(JsonUtils.getIntOrDefault(jsonChoice, "identifier", -1));
                choice.setmNameP(JsonUtils.getStringOrEmpty(jsonChoice, "p"));
                simpleChoices.add(choice);
            }
        }
        choInteraction.setmSimpleChoices(simpleChoices);
        return choInteraction;

    }

    /**
     * Entry point for the graded-answer side, called from parseBody with the "Answer" object. Its
     * three capitalised array keys branch into separate chains. Context goes to
     * parseResultContext. TestResult goes to parseResultTestResult and then
     * parseResultTestSession. ItemResult goes to parseResultItemResult, then
     * parseResultItemSession, which splits into parseResultOutcome and
     * parseResultResponseVariable.
     */
    private static OBResultAnswer parseResultAnswer(JSONObject jsonObject) throws JSONException {
        OBResultAnswer answer = new OBResultAnswer();
        ArrayList<OBResultContext> contexts = new ArrayList<OBResultContext>();
        ArrayList<OBResultTestResult> testResults = new ArrayList<OBResultTestResult>();
        ArrayList<OBResultItemResult> itemResults = new ArrayList<OBResultItemResult>();
        // Context TestResult ItemResult

        JSONArray jsonArrayContext = JsonUtils.optJSONArray(jsonObject, "Context");

        JSONArray jsonArrayTestResult = JsonUtils.optJSONArray(jsonObject, "TestResult");

        JSONArray jsonArrayItemResult = JsonUtils.optJSONArray(jsonObject, "ItemResult");
        if (jsonArrayContext != null) {
            for (int i = 0; i < jsonArrayContext.length(); i++) {
                JSONObject jsonOne = (JSONObject) jsonArrayContext.get(i);
                contexts.add(parseResultContext(jsonOne));

            }
        }
        if (jsonArrayTestResult != null) {
            for (int i = 0; i < jsonArrayTestResult.length(); i++) {
                JSONObject jsonOne = (JSONObject) jsonArrayTestResult.get(i);
                testResults.add(parseResultTestResult(jsonOne));
            }
        }
        if (jsonArrayItemResult != null) {
            for (int i = 0; i < jsonArrayItemResult.length(); i++) {
                JSONObject jsonOne = (JSONObject) jsonArrayItemResult.get(i);
                itemResults.add(parseResultItemResult(jsonOne));

            }
        }
        answer.setmContexts(contexts);
        // TestResult entries are stored through setmResults and ItemResult entries through
        // setmItemResults, so the setter names do not mirror the JSON keys one to one.
        answer.setmResults(testResults);
        answer.setmItemResults(itemResults);

        return answer;

    }

    /**
     * Reads one item result. datestamp goes through JsonUtils.getDate, as it does in
     * parseResultTestResult, and each itemSession entry is handed to parseResultItemSession.
     */
    private static OBResultItemResult parseResultItemResult(JSONObject jsonObject) throws JSONException {
        OBResultItemResult itemResult = new OBResultItemResult();
        itemResult.setmDatestamp(JsonUtils.getDate(jsonObject, "datestamp"));
        itemResult.setmIdentifier(JsonUtils.getStringOrEmpty(jsonObject, "identifier"));
        // itemSession
        JSONArray jsonArrayItemSession = JsonUtils.optJSONArray(jsonObject, "itemSession");
        ArrayList<OBResultItemSession> sessions = new ArrayList<OBResultItemSession>();
        if (jsonArrayItemSession != null) {
            for (int i = 0; i < jsonArrayItemSession.length(); i++) {
                JSONObject jsonOne = (JSONObject) jsonArrayItemSession.get(i);
                sessions.add(parseResultItemSession(jsonOne));
            }
        }
        // The session list is stored with setmItemResults even though its elements are
        // OBResultItemSession objects.
        itemResult.setmItemResults(sessions);
        return itemResult;
    }

    /**
     * Reads one item session: three status strings, numAttempts (int, -1 fallback) and two arrays.
     * responseVariable is looked up first but outcomeVariable is parsed first. The two lists are
     * independent, so this order does not affect the result.
     */
    private static OBResultItemSession parseResultItemSession(JSONObject jsonObject) throws JSONException {
        OBResultItemSession session = new OBResultItemSession();
        session.setmState(JsonUtils.getStringOrEmpty(jsonObject, "state"));
        session.setmSessionStatus(JsonUtils.getStringOrEmpty(jsonObject, "sessionStatus"));
        session.setmCompletionStatus(JsonUtils.getStringOrEmpty(jsonObject, "completionStatus"));
        session.setmNunAttempts(JsonUtils.getIntOrDefault(jsonObject, "numAttempts", -1));
        JSONArray jsonArrayRspVars = JsonUtils.optJSONArray(jsonObject, "responseVariable");
        JSONArray jsonArrayOutVars = JsonUtils.optJSONArray(jsonObject, "outcomeVariable");
        ArrayList<OBResultOutcome> outcomes = new ArrayList<OBResultOutcome>();
        if (jsonArrayOutVars != null) {
            for (int i = 0; i < jsonArrayOutVars.length(); i++) {
                JSONObject jsonOne = (JSONObject) jsonArrayOutVars.get(i);
                outcomes.add(parseResultOutcome(jsonOne));
            }
        }
        ArrayList<OBResultResponseVariable> responseVariables = new ArrayList<OBResultResponseVariable>();
        if (jsonArrayRspVars != null) {
            for (int i = 0; i < jsonArrayRspVars.length(); i++) {
                JSONObject jsonOne = (JSONObject) jsonArrayRspVars.get(i);
                responseVariables.add(parseResultResponseVariable(jsonOne));
            }
        }
        session.setmOutcomes(outcomes);
        session.setmResponseVariables(responseVariables);
        return session;
    }

    /**
     * Shared by item sessions and test sessions, and has no nested arrays. Its lowercase "value"
     * key is read as an int, unlike parseValue, which reads capital "Value" as a string;
     * masteryValue also falls back to -1.
     */
    private static OBResultOutcome parseResultOutcome(JSONObject jsonObject) {
        OBResultOutcome outcome = new OBResultOutcome();
        outcome.setmIdentifier(JsonUtils.getStringOrEmpty(jsonObject, "identifier"));
        outcome.setmMasteryValue(JsonUtils.getIntOrDefault(jsonObject, "masteryValue", -1));
        outcome.setmValue(JsonUtils.getIntOrDefault(jsonObject, "value", -1));
        return outcome;
    }

    /**
     * A response variable holds an identifier plus a lowercase "value" array. Each element goes
     * through parseValue, so submitted values have the same shape as definition default values.
     */
    private static OBResultResponseVariable parseResultResponseVariable(JSONObject jsonObject) throws JSONException {
        OBResultResponseVariable responseVariable = new OBResultResponseVariable();
        responseVariable.setmIdentifier(JsonUtils.getStringOrEmpty(jsonObject, "identifier"));

        ArrayList<OBValue> values = new ArrayList<OBValue>();

        JSONArray jsonArrayValues = JsonUtils.optJSONArray(jsonObject, "value");

        if (jsonArrayValues != null) {
            for (int i = 0; i < jsonArrayValues.length(); i++) {
                JSONObject jsonOne = (JSONObject) jsonArrayValues.get(i);
                values.add(parseValue(jsonOne));

            }
        }

        responseVariable.setmValues(values);
        return responseVariable;
    }

    /**
     * A context carries only its sessionIdentifier array. Each entry's identifier is stored
     * through setmID and its sourceID through setmSourseId.
     */
    private static OBResultContext parseResultContext(JSONObject jsonObject) throws JSONException {
        OBResultContext context = new OBResultContext();
        ArrayList<OBResultSessionID> resultSessionIDs = new ArrayList<OBResultSessionID>();

        JSONArray jsonArraySessionIDs = JsonUtils.optJSONArray(jsonObject, "sessionIdentifier");
        if (jsonArraySessionIDs != null) {
            for (int i = 0; i < jsonArraySessionIDs.length(); i++) {
                JSONObject jsonOne = (JSONObject) jsonArraySessionIDs.get(i);
                OBResultSessionID sessionID = new OBResultSessionID();
                sessionID.setmID(JsonUtils.getStringOrEmpty(jsonOne, "identifier"));
                sessionID.setmSourseId(JsonUtils.getStringOrEmpty(jsonOne, "sourceID"));
                resultSessionIDs.add(sessionID);

            }
        }
        context.setSessionIDs(resultSessionIDs);
        return context;

    }

    /**
     * Reads one test session: a state string, partDuration entries that each hold one int duration
     * with a -1 fallback, and outcomeVariable entries parsed by the shared parseResultOutcome.
     */
    private static OBResultTestSession parseResultTestSession(JSONObject jsonObject) throws JSONException {
        OBResultTestSession session = new OBResultTestSession();
        session.setmState(JsonUtils.getStringOrEmpty(jsonObject, "state"));

        JSONArray jsonArrayDurations = JsonUtils.optJSONArray(jsonObject, "partDuration");
        JSONArray jsonArrayOutcomes = JsonUtils.optJSONArray(jsonObject, "outcomeVariable");
        ArrayList<OBResultPartDuration> durations = new ArrayList<OBResultPartDuration>();
        ArrayList<OBResultOutcome> outcomes = new ArrayList<OBResultOutcome>();
        if (jsonArrayDurations != null) {
            for (int i = 0; i < jsonArrayDurations.length(); i++) {
                JSONObject jsonOne = (JSONObject) jsonArrayDurations.get(i);
                OBResultPartDuration duration = new OBResultPartDuration();
                duration.setmDuration(JsonUtils.getIntOrDefault(jsonOne, "duration", -1));
                durations.add(duration);

            }
        }
        if (jsonArrayOutcomes != null) {
            for (int i = 0; i < jsonArrayOutcomes.length(); i++) {
                JSONObject jsonOne = (JSONObject) jsonArrayOutcomes.get(i);
                outcomes.add(parseResultOutcome(jsonOne));
            }
        }
        session.setmDurations(durations);
        session.setmOutcomes(outcomes);

        return session;
    }

    /**
     * Reads one test result: a datestamp, an identifier and its testSession array, where each
     * element goes to parseResultTestSession. The sessions are stored through setmTSessions.
     */
    private static OBResultTestResult parseResultTestResult(JSONObject jsonObject) throws JSONException {
        OBResultTestResult testResult = new OBResultTestResult();
        testResult.setmDatestamp(JsonUtils.getDate(jsonObject, "datestamp"));
        testResult.setmIdentifier(JsonUtils.getStringOrEmpty(jsonObject, "identifier"));
        ArrayList<OBResultTestSession> sessions = new ArrayList<OBResultTestSession>();
        JSONArray jsonArraySessions = JsonUtils.optJSONArray(jsonObject, "testSession");
        if (jsonArraySessions != null) {
            for (int i = 0; i < jsonArraySessions.length(); i++) {
                JSONObject jsonOne = (JSONObject) jsonArraySessions.get(i);
                sessions.add(parseResultTestSession(jsonOne));

            }
        }
        testResult.setmTSessions(sessions);

        return testResult;

    }

    /**
     * 解析body中的Data数据
     */
    @Override
    public final void parseBody(JSONObject body) {
        // The superclass handles the body first, so whatever BaseResponse does with it still
        // happens when the Data parsing below fails.
        super.parseBody(body);
        JSONObject Data = null;

        // Whatever the getter returns for Data goes straight into the JSONObject constructor, so
        // it decides whether the catch below runs before any exam is built.
        String resultObj = JsonUtils.getStringOrEmpty(body, "Data");

        try {
            // Data is read as a string and parsed again here. The constructor throws JSONException
            // unless that text is a JSON object, and the catch below prints it and clears the exam.
            Data = new JSONObject(resultObj);
            // The field is replaced here, before any nested parsing. Any JSONException thrown
            // in this block leaves getHomeworkExam returning null.
            homeworkExam = new OBHomeworkExam();
            // The answer and HomeworkID are read before Question is checked, so this work is
            // already done when a missing Question discards the exam.
            JSONObject answser = JsonUtils.optJSONObject(Data, "Answer");
            homeworkExam.setmAnswer(parseResultAnswer(answser));
            homeworkExam.setmHomeworkId(JsonUtils.getStringOrEmpty(Data, "HomeworkID"));
            JSONObject question = JsonUtils.optJSONObject(Data, "Question");
            // The answer and HomeworkID already set on the exam are dropped with it, so a Data
            // object carrying only an Answer yields no exam at all rather than a partial one.
            if (question == null) {
                homeworkExam = null;
            } else {
                // The question tree is parsed last. A JSONException from anywhere inside it falls
                // through to the catch, replacing the partly built exam with null.
                homeworkExam.setmHomeworkQestion(parseHomeworkQuestion(question));

            }
        } catch (JSONException e) {

            // Nothing is rethrown, so parseBody returns normally even when Data is malformed.
            // Callers learn of the failure only through a null from getHomeworkExam.
            e.printStackTrace();
            homeworkExam = null;
        }
    }

    /**
     * 获取解析之后作业与考试数据对象
     */
    public final OBHomeworkExam getHomeworkExam() {
        // This is null before parseBody runs, after a parse whose Data has no Question object,
        // and after a parse that failed with a JSONException.
        return homeworkExam;
    }

}
