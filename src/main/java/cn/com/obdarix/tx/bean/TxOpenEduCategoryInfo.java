/*
 * Plain holder of a category id and name, both strings, on Model2 of String.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.model.Model2;

public class TxOpenEduCategoryInfo extends Model2<String> {

	/**
     * 专业id
     */
	public String				mCategoryId;

	/**
     * 专业名称
     */
	public String				mCategoryName;

}
