/*
 * Holds one exam result in ten public String and int fields, each with a plain getter and setter,
 * and implements AoPeng. Four fields carry TextField annotations naming Android view ids for exam
 * date, time, paper and type; the other six have none. Setters store the argument as given, with
 * no checks, so a null is kept and later returned by the matching getter.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.annotation.TextField;

import cn.com.obdarix.tx.bean.AoPeng;

/**
 * 当前用户最后一次考试成绩详细信息
 */
public class ItemScore implements AoPeng{
	public String content;
	public int fromUser;
	public String id;
	public String kcid;
	/**
	 * Each annotation value is an R.id constant, so removing or renaming that view id in the
	 * layout resources stops this class from compiling.
	 */
	@TextField(R.id.exam_date) public String ksrq;
	@TextField(R.id.exam_time) public String kssj;
	public String lkkcbz;
	@TextField(R.id.exam_paper) public String sjhmc;
	public String testCode;
	@TextField(R.id.exam_type) public String testType;
	public void setContent(String content) {
		this.content = content;
	}
	public void setFromUser(int fromUser) {
		this.fromUser = fromUser;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setKcid(String kcid) {
		this.kcid = kcid;
	}
	public void setKsrq(String ksrq) {
		this.ksrq = ksrq;
	}
	public void setKssj(String kssj) {
		this.kssj = kssj;
	}
	public void setLkkcbz(String lkkcbz) {
		this.lkkcbz = lkkcbz;
	}
	public void setSjhmc(String sjhmc) {
		this.sjhmc = sjhmc;
	}
	public void setTestCode(String testCode) {
		this.testCode = testCode;
	}
	public void setTestType(String testType) {
		this.testType = testType;
	}
	public int getFromUser() {
		return fromUser;
	}
	public String getId() {
		return id;
	}
	public String getKcid() {
		return kcid;
	}
	public String getKsrq() {
		return ksrq;
	}
	public String getKssj() {
		return kssj;
	}
	public String getLkkcbz() {
		return lkkcbz;
	}
	public String getSjhmc() {
		return sjhmc;
	}
	public String getTestCode() {
		return testCode;
	}
	public String getTestType() {
		return testType;
	}
	public String getContent() {
		return content;
	}
	
	
}
