package cn.com.obdarix.tx.bean;

/**
 * One coin task of the task page (taskList.json taskData). type 2 opens the user info screen,
 * the others their url.
 */
public class TaskItem {
	private String name;
	private String desc;
	private String icronUrl;
	private String taskCopper;
	private String teskExp;
	private String url;
	private int type;

	public String getName() {
		return name;
	}
	public String getDesc() {
		return desc;
	}
	public String getIcronUrl() {
		return icronUrl;
	}
	public String getTaskCopper() {
		return taskCopper;
	}
	public String getTeskExp() {
		return teskExp;
	}
	public String getUrl() {
		return url;
	}
	public int getType() {
		return type;
	}
}
