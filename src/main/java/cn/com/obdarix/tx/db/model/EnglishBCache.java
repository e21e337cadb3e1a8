/*
 * ActiveAndroid model for table english_cache, one row per user and goods item. Each row holds a
 * question type, start and end times stored as longs, and counts of total, worked and correct
 * questions. It implements Serializable, so instances can be handed to APIs that take a
 * Serializable.
 */
package cn.com.obdarix.tx.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "english_cache")
public class EnglishBCache extends Model implements Serializable {

	// Make sure to have a default constructor for every ActiveAndroid model
	public EnglishBCache() {
		super();
	}

	/**
	 * Arguments are stored in the same order as the fields are declared.
	 */
	public EnglishBCache(String uId,String goodsItemId, int questype, long startdate,long enddate,
			int totalquesnum,int workquesnum,int rightques) {
		super();
		this.uId = uId;
		this.goodsItemId = goodsItemId;
		this.questype = questype;
		this.startdate = startdate;
		this.enddate = enddate;
		this.totalquesnum = totalquesnum;
		this.workquesnum = workquesnum;
		this.rightques = rightques ;
	}

	@Column(name = "uId")
	public String uId;

	@Column(name = "goodsItemId")
	public String goodsItemId;

	@Column(name = "questype")
	public int questype;

	@Column(name = "startdate")
	public long startdate;

	@Column(name = "enddate")
	public long enddate;

	@Column(name = "totalquesnum")
	public int totalquesnum;

	@Column(name = "workquesnum")
	public int workquesnum;

	@Column(name = "rightques")
	public int rightques;

}
