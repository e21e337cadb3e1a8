/*
 * ActiveAndroid model for table event_cachepoint, holding an event id, its label and a count for
 * that event.
 */
package cn.com.obdarix.tx.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 事件 数据库缓存
 */
@Table(name = "event_cachepoint")
public class EventCachePoint extends Model {
	// 事件
	@Column(name = "eventid")
	public String eventid;
	// 事件标签
	@Column(name = "eventdesc")
	public String eventdesc;
	// 事件统计
	@Column(name = "eventcount")
	public int eventcount;

	public EventCachePoint() {
		super();
	}

	/**
	 * Stores the three values as given; nothing is written until save is called.
	 */
	public EventCachePoint(String eventid, String eventdesc, int eventcount) {
		super();
		this.eventid = eventid;
		this.eventdesc = eventdesc;
		this.eventcount = eventcount;
	}

}
