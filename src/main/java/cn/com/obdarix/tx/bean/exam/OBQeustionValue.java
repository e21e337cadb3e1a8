/*
 * Keeps a string id and a list of Integer values as private state only.
 */
package cn.com.obdarix.tx.bean.exam;

import java.util.ArrayList;

public class OBQeustionValue {
	private String mId;
	private ArrayList<Integer> mValueList;
}
