package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

/**
 * 考试题库统计信息
 */
public class StatisticsInfo  extends Model2<String>{
	public int jUser; //用户Id
	public int jGoodsId; //商品Id
	public boolean jHasBuy; //是否将此商品已经购买
	public int jCount;   //购买次数
	/**
	 * The price is an int here, not a double as in ExamSimulationInfo.
	 */
	public int jPrice;   //价格
	public int jCorrectCount;//正确的数量
}
