/*
 * Holds one log record as public fields: user, class, organisation and task ids and names, a log
 * type, credit and copper amounts, a user name, a description and a Date. Every field except date
 * has a getter and setter, so date is reached only through the field itself.
 */
package cn.com.obdarix.tx.bean;

import java.util.Date;

public class CopperIndexBean implements AoPeng {
	public int id;
	public int userId;
	public String clazzId;
	public String clazzname;
	public String orgCode;
	public String orgname;
	public int taskId;
	public String taskname;
	public String logType;

	/**
	 * Both amounts are plain ints with no range check, so a negative value is stored as given.
	 */
	public int c_credit;
	public int c_copper;
	public String username;
	public String description;

	/**
	 * The Date is held by reference, so a change made to the object through one holder is seen by
	 * every holder.
	 */
	public Date date;

	public int getC_copper() {
		return c_copper;
	}

	public int getC_credit() {
		return c_credit;
	}

	public String getClazzId() {
		return clazzId;
	}

	public String getClazzname() {
		return clazzname;
	}

	public String getDescription() {
		return description;
	}

	public int getId() {
		return id;
	}

	public String getLogType() {
		return logType;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public String getOrgname() {
		return orgname;
	}

	public int getTaskId() {
		return taskId;
	}

	public String getTaskname() {
		return taskname;
	}

	public int getUserId() {
		return userId;
	}

	public String getUsername() {
		return username;
	}

	public void setC_copper(int c_copper) {
		this.c_copper = c_copper;
	}

	public void setC_credit(int c_credit) {
		this.c_credit = c_credit;
	}

	public void setClazzId(String clazzId) {
		this.clazzId = clazzId;
	}

	public void setClazzname(String clazzname) {
		this.clazzname = clazzname;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLogType(String logType) {
		this.logType = logType;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public void setTaskname(String taskname) {
		this.taskname = taskname;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
