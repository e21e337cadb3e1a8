/*
 * Holds a choice interaction's settings and its list of OBSimpleChoice options. The private fields
 * are reached through getters and setters that pass the values and the list reference straight
 * through.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBChoiceInteraction extends  Model2<String>{

	/**
	 * Stored as given; nothing here checks it against the size of mSimpleChoices.
	 */
	private int mMaxChoice;
	private String mPrompt;
	private String mResponseIdentifier;
	/**
	 * Only a flag: no method here reorders mSimpleChoices.
	 */
	private boolean mShuffle;

	public int getmMaxChoice() {
		return mMaxChoice;
	}

	public String getmPrompt() {
		return mPrompt;
	}

	public String getmResponseIdentifier() {
		return mResponseIdentifier;
	}

	public ArrayList<OBSimpleChoice> getmSimpleChoices() {
		return mSimpleChoices;
	}

	public boolean ismShuffle() {
		return mShuffle;
	}

	public void setmMaxChoice(int mMaxChoice) {
		this.mMaxChoice = mMaxChoice;
	}

	public void setmPrompt(String mPrompt) {
		this.mPrompt = mPrompt;
	}

	public void setmResponseIdentifier(String mResponseIdentifier) {
		this.mResponseIdentifier = mResponseIdentifier;
	}

	public void setmShuffle(boolean mShuffle) {
		this.mShuffle = mShuffle;
	}

	public void setmSimpleChoices(ArrayList<OBSimpleChoice> mSimpleChoices) {
		this.mSimpleChoices = mSimpleChoices;
	}

	private ArrayList<OBSimpleChoice> mSimpleChoices;
}
