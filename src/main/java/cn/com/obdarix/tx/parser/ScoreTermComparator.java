/*
 * Orders UserScore objects by jTerm from highest to lowest; e.g. terms 3 and 1 give -1, so term 3
 * sorts first.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.UserScore;

import java.util.Comparator;

/**
 * 学期排序比较器（降序排列）
 * 
 */
final class ScoreTermComparator implements Comparator {

	@Override
	public int compare(Object object1, Object object2) {
		// This is a raw Comparator, so any argument that is not a UserScore throws
		// ClassCastException here.
		UserScore userScore1 = (UserScore) object1;
		UserScore userScore2 = (UserScore) object2;
		if (userScore1.jTerm > userScore2.jTerm) {
			return -1;
		} else if (userScore1.jTerm == userScore2.jTerm) {
			return 0;
		} else {
			return 1;
		}
	}
}
