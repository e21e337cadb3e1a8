/*
 * Wraps a list of ExamExerciseStatisticsData; the list is null until setData is called and is held
 * by reference.
 */
package cn.com.obdarix.tx.bean;

import java.util.List;

public class ExamExerciseStatistics {

	private List<ExamExerciseStatisticsData> data;

	public List<ExamExerciseStatisticsData> getData() {
		return data;
	}

	public void setData(final List<ExamExerciseStatisticsData> data) {
		this.data = data;
	}
}
