/*
 * Holds one exam question as SubjectExerciseParser builds it: identifiers, URL-decoded content and
 * analysis, the user's last answer, video links, and lists of options and sub-questions. The two
 * list setters keep the reference they are given, so later changes to that list show through the
 * item.
 */
package cn.com.obdarix.tx.bean.subjectDB;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

/**
 * 问题明细。
 * 
 */
public class TXSubjeceItem extends Model2<String> {
	public int mQuestionId;// 问题ID
	public int mSubjectType;// 科目ID
	public int mQuestionType;// 问题类型
	/**
	 * SubjectExerciseParser fills this only for items expanded from a sub-question, and it holds
	 * the parent question's content.
	 */
	public String mArticle;
	public String mContent;// 问题内容
	public String mUserAnswer;// 用户答案
	public boolean mIsCollected;// 本题是否被收藏
	public String mVideoUrl;// 视频的路径
	public String mAnalysis; // 解析
	public String mVideoPic;

	public ArrayList<TXSubjectItemOption> mOptionList;// 选项详细内容
	public ArrayList<TXSubjectItemSubQuestion> mSubQuestionList;// 子问题

	public ArrayList<TXSubjectItemOption> getOptionList() {
		return mOptionList;
	}

	public ArrayList<TXSubjectItemSubQuestion> getSubQuestionList() {
		return mSubQuestionList;
	}

	public void setOptionList(ArrayList<TXSubjectItemOption> list) {
		mOptionList = new ArrayList<TXSubjectItemOption>();
		mOptionList = list;
	}

	public void setSubQuestionList(ArrayList<TXSubjectItemSubQuestion> list) {
		mSubQuestionList = new ArrayList<TXSubjectItemSubQuestion>();
		mSubQuestionList = list;
	}
}
