/*
 * Holds the parsed body of an exam item: lists of extended-text, choice and text-entry
 * interactions and of question content, plus two plain strings stored beside them. Each getter
 * returns the stored reference itself, so a caller that edits a returned list edits this object's
 * list. Each list stays null until its setter runs.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBItemBody extends Model2<String>{

	/**
	 * String value kept apart from the mInteractions list of OBExtendedTextInteraction objects;
	 * the two are set independently, and nothing keeps them in step.
	 */
	private String mExtendedTextInteraction;
	private ArrayList<OBExtendedTextInteraction> mInteractions;
	private ArrayList<OBChoiceInteraction> mObChoiceInteractions;
	private ArrayList<OBQestionContent> mQestionContents;
	/**
	 * Same pattern as above: a single string beside the mTextEntryInteractions list, set through
	 * its own setter.
	 */
	private String mTextEntryInteraction;
	
	
	private ArrayList<OBTextEntryInteraction> mTextEntryInteractions;

	//getters and setters
	
	public String getmExtendedTextInteraction() {
		return mExtendedTextInteraction;
	}

	public ArrayList<OBExtendedTextInteraction> getmInteractions() {
		return mInteractions;
	}

	public ArrayList<OBChoiceInteraction> getmObChoiceInteractions() {
		return mObChoiceInteractions;
	}

	public ArrayList<OBQestionContent> getmQestionContents() {
		return mQestionContents;
	}

	public String getmTextEntryInteraction() {
		return mTextEntryInteraction;
	}

	public ArrayList<OBTextEntryInteraction> getmTextEntryInteractions() {
		return mTextEntryInteractions;
	}

	public void setmExtendedTextInteraction(String mExtendedTextInteraction) {
		this.mExtendedTextInteraction = mExtendedTextInteraction;
	}

	public void setmInteractions(
			ArrayList<OBExtendedTextInteraction> mInteractions) {
		this.mInteractions = mInteractions;
	}

	public void setmObChoiceInteractions(
			ArrayList<OBChoiceInteraction> mObChoiceInteractions) {
		this.mObChoiceInteractions = mObChoiceInteractions;
	}

	public void setmQestionContents(ArrayList<OBQestionContent> mQestionContents) {
		this.mQestionContents = mQestionContents;
	}

	public void setmTextEntryInteraction(String mTextEntryInteraction) {
		this.mTextEntryInteraction = mTextEntryInteraction;
	}

	public void setmTextEntryInteractions(
			ArrayList<OBTextEntryInteraction> mTextEntryInteractions) {
		this.mTextEntryInteractions = mTextEntryInteractions;
	}
}
