/*
 * ActiveAndroid model for table db_search_history, one row per search entry with its text, type,
 * time, id and the user who made it. searchString also carries a TextField annotation naming the
 * history_search_content view id.
 */
package cn.com.obdarix.tx.db.model;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.AoPeng;
import cn.com.obdarix.tx.bean.annotation.TextField;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "db_search_history")
public class SearchHistoryModel extends Model implements AoPeng {
	@Column(name = "searchString")
	@TextField(R.id.history_search_content)
	public String searchString;
	@Column(name = "searchType")
	public String searchType;
	@Column(name = "upTime")
	public long upTime;
	@Column(name = "searchId")
	public String searchId;
	@Column(name = "userId")
	public String userId ;

	public SearchHistoryModel() {

	}

	/**
	 * userId is read from the current user, which must be set.
	 */
	public SearchHistoryModel(String searchString,String searchType, long upTime ,String searchId){
		this.searchString = searchString;
		this.searchType = searchType;
		this.upTime = upTime;
		this.searchId = searchId;
		this.userId = OBMainApp.getInstance().getCurrentUser().jPlatformId ;
	}

	/**
	 * searchId is left out of the output.
	 */
	@Override
	public String toString() {
		return "SearchHistoryModel{" +
				"userId='" + userId + '\'' +
				", searchString='" + searchString + '\'' +
				", searchType='" + searchType + '\'' +
				", upTime=" + upTime +
				'}';
	}
}
