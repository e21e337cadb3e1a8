/*
 * Three public int counters, each zero until a caller assigns it.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.model.Model2;

public class TxRefsStatisticModel extends Model2<String>{

	public  int mBranchNum;
	public int mCentralNum;
	public int mProvinceNum;
}
