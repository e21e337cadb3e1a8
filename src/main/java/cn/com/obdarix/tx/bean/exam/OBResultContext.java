/*
 * Holds a list of OBResultSessionID objects, each a session id with a source id; the list is null
 * until setSessionIDs runs.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBResultContext extends Model2<String>{
	private ArrayList<OBResultSessionID> sessionIDs;

	
	
	public ArrayList<OBResultSessionID> getSessionIDs() {
		return sessionIDs;
	}

	public void setSessionIDs(ArrayList<OBResultSessionID> sessionIDs) {
		this.sessionIDs = sessionIDs;
	}
}
