/*
 * Three public int counters with no methods, each zero until a caller assigns it.
 */
package cn.com.obdarix.tx.bean.coin;

import cn.com.obdarix.tx.model.Model2;

public class TxSignResultInfo extends Model2<String> {

	public int mCoinCount;
	public int	mCoinSum;		/** 总获取知币 **/
	public int	mSignDay;		/** 连续签到天数 **/
}
