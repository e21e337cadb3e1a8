/*
 * Holds one user's profession entry as four public string fields on a Model2 base.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.model.Model2;

public class OBUserProfessionItem extends Model2<String>{
	public String jUserID;		// 用户编号
	public String jProfessionName;	// 专业名称
	public String jProfessionStatus;	// 专业状态
	public String jStudentCode;		// 学生编号
}
