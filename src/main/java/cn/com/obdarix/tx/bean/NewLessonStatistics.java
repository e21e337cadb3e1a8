/*
 * Wraps a list of NewLessonStatisticsDataEntity records in one data field, which is null until
 * setData is called.
 */
package cn.com.obdarix.tx.bean;

import java.util.List;

public class NewLessonStatistics {
	
	private List<NewLessonStatisticsDataEntity> data;

	public List<NewLessonStatisticsDataEntity> getData() {
		return data;
	}

	public void setData(List<NewLessonStatisticsDataEntity> data) {
		this.data = data;
	}
	
}
