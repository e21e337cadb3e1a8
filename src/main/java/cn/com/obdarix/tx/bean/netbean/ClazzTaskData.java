/*
 * Holds a class-task payload: an account's copper and credit balances, a list of credit log
 * entries, an introduction text and a list of tasks, each reached through plain getters and
 * setters. The Gson @SerializedName annotation on TaskListEntity shows these types are meant to be
 * filled by Gson. Gson matches JSON keys to field names, so each field name has to match its key
 * exactly, including forms like "exprience", "c_copper" and "clazzname". A key missing from the
 * JSON leaves its field at the Java default: null for strings, objects and lists, 0 for numbers.
 */
package cn.com.obdarix.tx.bean.netbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClazzTaskData {
	/**
	 * Null when the payload has no "account" key, so callers must check it before reading
	 * balances.
	 */
	private AccountEntity account;
	/**
	 * Null, not an empty list, when the key is absent.
	 */
	private List<CreditLogEntity> creditLog;
	private String introduce;
	/**
	 * Null, not an empty list, when the key is absent.
	 */
	private List<TaskListEntity> taskList;
	public AccountEntity getAccount() {
		return account;
	}
	public List<CreditLogEntity> getCreditLog() {
		return creditLog;
	}
	public String getIntroduce() {
		return introduce;
	}
	public List<TaskListEntity> getTaskList() {
		return taskList;
	}
	public void setAccount(AccountEntity account) {
		this.account = account;
	}
	public void setCreditLog(List<CreditLogEntity> creditLog) {
		this.creditLog = creditLog;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public void setTaskList(List<TaskListEntity> taskList) {
		this.taskList = taskList;
	}

	/**
	 * Declared static so it can be created without an enclosing ClazzTaskData instance.
	 */
	public static class AccountEntity {
		private int copper;
		private int credit;
		private String id;
		public int getCopper() {
			return copper;
		}
		public int getCredit() {
			return credit;
		}
		public String getId() {
			return id;
		}
		public void setCopper(int copper) {
			this.copper = copper;
		}
		public void setCredit(int credit) {
			this.credit = credit;
		}
		public void setId(String id) {
			this.id = id;
		}
	}

	/**
	 * One entry in the credit log; it is static for the same reason as AccountEntity.
	 */
	public static class CreditLogEntity {
		private int c_copper;
		private int c_credit;
		private String clazzId;
		private String clazzname;
		/**
		 * Declared long rather than int, so a value above 2147483647 is kept without overflow.
		 */
		private long date;
		private String description;
		private int id;
		private int logType;
		private String orgCode;
		private String orgname;
		private int taskId;
		private String taskname;
		private int userId;
		private String username;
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
		public long getDate() {
			return date;
		}
		public String getDescription() {
			return description;
		}
		public int getId() {
			return id;
		}
		public int getLogType() {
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
		public void setDate(long date) {
			this.date = date;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public void setId(int id) {
			this.id = id;
		}
		public void setLogType(int logType) {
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

	/**
	 * One task entry; its counters default to 0 when their keys are missing.
	 */
	public static class TaskListEntity {
		private int copper;
		private int credit;
		private String description;
		/**
		 * The spelling must match the incoming key, so correcting it would silently leave the
		 * value at 0.
		 */
		private int exprience;
		private int finishTimes;
		private String htmlUrl;
		/**
		 * "interface" is a Java reserved word and cannot be a field name, so the annotation maps
		 * that JSON key onto interfaceX.
		 */
		@SerializedName(value = "interface")
		private String interfaceX;
		private String logoUrl;
		private int maxTimes;
		private String pageName;
		private int target;
		private int taskRate;
		private String title;
		public int getCopper() {
			return copper;
		}
		public int getCredit() {
			return credit;
		}
		public String getDescription() {
			return description;
		}
		public int getExprience() {
			return exprience;
		}
		public int getFinishTimes() {
			return finishTimes;
		}
		public String getHtmlUrl() {
			return htmlUrl;
		}
		/**
		 * Gson reads the field through the annotation, not through this getter, so renaming the
		 * accessor does not affect parsing.
		 */
		public String getInterfaceX() {
			return interfaceX;
		}
		public String getLogoUrl() {
			return logoUrl;
		}
		public int getMaxTimes() {
			return maxTimes;
		}
		public String getPageName() {
			return pageName;
		}
		public int getTarget() {
			return target;
		}
		public int getTaskRate() {
			return taskRate;
		}
		public String getTitle() {
			return title;
		}
		public void setCopper(int copper) {
			this.copper = copper;
		}
		public void setCredit(int credit) {
			this.credit = credit;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public void setExprience(int exprience) {
			this.exprience = exprience;
		}
		public void setFinishTimes(int finishTimes) {
			this.finishTimes = finishTimes;
		}
		public void setHtmlUrl(String htmlUrl) {
			this.htmlUrl = htmlUrl;
		}
		public void setInterfaceX(String interfaceX) {
			this.interfaceX = interfaceX;
		}
		public void setLogoUrl(String logoUrl) {
			this.logoUrl = logoUrl;
		}
		public void setMaxTimes(int maxTimes) {
			this.maxTimes = maxTimes;
		}
		public void setPageName(String pageName) {
			this.pageName = pageName;
		}
		public void setTarget(int target) {
			this.target = target;
		}
		public void setTaskRate(int taskRate) {
			this.taskRate = taskRate;
		}
		public void setTitle(String title) {
			this.title = title;
		}
	}
}
