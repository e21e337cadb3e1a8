/*
 * Top of the result tree: contexts, item results and test results, with getSubmitPoint flattening
 * the item results into a list of per-outcome scores.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBResultAnswer extends Model2<String>{
	private ArrayList<OBResultContext> mContexts;
	private ArrayList<OBResultItemResult> mItemResults;
	private ArrayList<OBResultTestResult> mResults;
	
	
	/**
	 * Walks mItemResults in order. An item whose identifier is "0" adds a single 0; any other item
	 * adds every outcome value of every session. Example: items "0" and "q1", where q1 has one
	 * session with outcomes 3.5 and 2, give [0.0, 3.5, 2.0]. An item with no sessions adds
	 * nothing, so the list length need not match the item count. A null mItemResults, identifier,
	 * session list or outcome list throws NullPointerException.
	 */
	public ArrayList<Float> getSubmitPoint(){
		ArrayList<Float> array = new ArrayList<Float>();
		for (int i =0; i<mItemResults.size(); i++) {
			OBResultItemResult itemresult = mItemResults.get(i);
			if (itemresult.getmIdentifier().equals("0")) {
				array.add((float) 0);
			}
			else{
				ArrayList<OBResultItemSession> resultItemSessions = itemresult.getmItemResults();
				for (int j = 0; j<resultItemSessions.size(); j++) {
					ArrayList<OBResultOutcome> resultOutcomes = resultItemSessions.get(j).getmOutcomes();
					for (int k = 0; k<resultOutcomes.size(); k++) {
						array.add((float) resultOutcomes.get(k).getmValue());
					}
				}
			}
		}
		
		return array;
	}
	
		

	public ArrayList<OBResultContext> getmContexts() {
		return mContexts;
	}

	public ArrayList<OBResultItemResult> getmItemResults() {
		return mItemResults;
	}

	public ArrayList<OBResultTestResult> getmResults() {
		return mResults;
	}

	public void setmContexts(ArrayList<OBResultContext> mContexts) {
		this.mContexts = mContexts;
	}

	public void setmItemResults(ArrayList<OBResultItemResult> mItemResults) {
		this.mItemResults = mItemResults;
	}

	public void setmResults(ArrayList<OBResultTestResult> mResults) {
		this.mResults = mResults;
	}
}
