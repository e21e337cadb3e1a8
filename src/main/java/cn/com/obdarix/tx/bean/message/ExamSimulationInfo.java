package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

/**
 * 考试模拟试题集信息
 */
public class ExamSimulationInfo extends Model2<String> {
	public int ExamSimulationId; 		//当前题库的ID
	public String ExamSimulationName; 	//题库样式名称
	public String ExamSimulationTitle; 	//题库名称
	public String ExamSimulationDesc; 	//题库描述
	public String ExamSimulationPic; 	//图片地址
	public double ExamSimulationPrice; 	//题库价格
	public int ExamSimulationCopper; 	//所需铜板
	public int ExamSimulationSignum; 	//限购数量
	public int ExamSimulationStatus; 	//题库状态
	/**
	 * Unlike ExamSimulationPrice, which is a double, this is an int, so an old price with a
	 * fraction cannot be stored here.
	 */
	public int ExamSimulationOldPrice; 	//原价格
	public int ExamSimulationOldCopper; //原铜板
	public int ExamSimulationType;      //题库的类型
}
