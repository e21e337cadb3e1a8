/*
 * Public shop-item fields with no methods; jPrice is a double but jOldPrice an int, so comparing
 * them widens the int.
 */
package cn.com.obdarix.tx.bean.coin;

import cn.com.obdarix.tx.model.Model2;

public class TxMoreShopItem extends Model2<String> {

	public String type;
	public String jPicUrl;
	public String jDesc;
	public String jName;
	public String jTitle;
	public double jPrice;
	public int jID;
	public String jCourseId;
	public boolean jIsBuy;
	public int jBuyNum;
	public int jOldPrice;
}
