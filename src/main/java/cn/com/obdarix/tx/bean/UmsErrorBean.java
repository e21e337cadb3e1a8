/*
 * Carries one error report's details as seven private strings. It is filled either through the
 * all-argument constructor, or through the no-argument constructor followed by setters. Unlike the
 * Model2 beans it extends nothing and exposes its state only through getters and setters.
 */
package cn.com.obdarix.tx.bean;

public class UmsErrorBean {
	private String stacktrace;//错误栈
	private String time;//错误日期
	private String appVersion;//App版本号
	private String activity;//Activity
	// 应用appkey
	private String appkey;
	// 操作系统版本, 如5.0.1
	private String osVersion;
	// 设备名称
	private String deviceId;
	/**
	 * Leaves every field null until the setters run.
	 */
	public UmsErrorBean() {
	}
	/**
	 * All seven parameters are Strings, so swapping two still compiles; the order is stacktrace,
	 * time, appVersion, activity, appkey, osVersion, deviceId.
	 */
	public UmsErrorBean(String stacktrace, String time, String appVersion, String activity, String appkey, String osVersion, String deviceId) {
		this.stacktrace = stacktrace;
		this.time = time;
		this.appVersion = appVersion;
		this.activity = activity;
		this.appkey = appkey;
		this.osVersion = osVersion;
		this.deviceId = deviceId;
	}

	public String getActivity() {
		return activity;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getAppkey() {
		return appkey;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getStacktrace() {
		return stacktrace;
	}

	public String getTime() {
		return time;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setStacktrace(String stacktrace) {
		this.stacktrace = stacktrace;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public String toString() {
		// Prints every field in single quotes under the label ErrorBean, so a null field shows as
		// 'null'.
		return "ErrorBean{" +
				"stacktrace='" + stacktrace + '\'' +
				", time='" + time + '\'' +
				", appVersion='" + appVersion + '\'' +
				", activity='" + activity + '\'' +
				", appkey='" + appkey + '\'' +
				", osVersion='" + osVersion + '\'' +
				", deviceId='" + deviceId + '\'' +
				'}';
	}

}
