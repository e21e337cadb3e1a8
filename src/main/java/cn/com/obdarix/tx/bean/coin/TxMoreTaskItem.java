/*
 * Task entry fields: three strings plus an integer coin count and an id.
 */
package cn.com.obdarix.tx.bean.coin;

import cn.com.obdarix.tx.model.Model2;

public class TxMoreTaskItem extends Model2<String> {

	public String jName;
	public String jDesc;
	public String jTitle;
	public int jCoin;
	public int jID;
}
