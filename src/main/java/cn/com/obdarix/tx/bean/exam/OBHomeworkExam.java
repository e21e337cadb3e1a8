/*
 * Bundles a homework id with its question tree and a result answer. getExamTotalPoint derives a
 * total from the tree. It takes only the first question part, then walks its sections, items,
 * response declarations and mappings, adding each mapping's upper bound.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBHomeworkExam extends Model2<String> {
	private String mHomeworkId;
	private OBHomeworkQestion mHomeworkQestion;
	private OBResultAnswer mResultAnswer;

	/**
	 * 总分：第一部分中所有题目映射的上限分之和
	 *
	 * @return
	 */
	public float getExamTotalPoint() {

		// Only index 0 is read; a null tree or an empty part list throws instead of returning 0.
		OBQuestionPart mQestionPart = mHomeworkQestion.getmQuestionParts()
				.get(0);

		ArrayList<OBAssessmentSection> mSections = mQestionPart.getmSections();
		float points = 0;
		for (int j = 0; j < mSections.size(); j++) {
			OBAssessmentSection mSection = mSections.get(j);
			ArrayList<OBAssessmentItem> objectItems = mSection
					.getmObAssessmentItems();
			for (int i = 0; i < objectItems.size(); i++) {
				OBAssessmentItem objectItem = objectItems.get(i);

				ArrayList<OBResponseDeclareation> obResponseDeclareations = objectItem
						.getmResponseDeclareations();
				for (int k = 0; k < obResponseDeclareations.size(); k++) {
					OBResponseDeclareation obResponseDeclareation = obResponseDeclareations
							.get(k);
					ArrayList<OBMapping> mObMappings = obResponseDeclareation
							.getmObMappings();
					for (int b = 0; b < mObMappings.size(); b++) {
						OBMapping obMapping = mObMappings.get(b);
						// Each bound is cast to float before adding; for two items with single
						// mappings of upper bound 5 and 3, the method returns 8.0.
						points += (float) obMapping.getmUpperBound();

					}
				}
			}

		}

		return points;
	}

	/**
	 * The accessor pair is named mAnswer while the field is mResultAnswer.
	 */
	public OBResultAnswer getmAnswer() {
		return mResultAnswer;
	}

	public String getmHomeworkId() {
		return mHomeworkId;
	}

	public OBHomeworkQestion getmHomeworkQestion() {
		return mHomeworkQestion;
	}

	public void setmAnswer(OBResultAnswer answer) {
		this.mResultAnswer = answer;
	}

	public void setmHomeworkId(String mHomeworkId) {
		this.mHomeworkId = mHomeworkId;
	}

	public void setmHomeworkQestion(OBHomeworkQestion mHomeworkQestion) {
		this.mHomeworkQestion = mHomeworkQestion;
	}
}
