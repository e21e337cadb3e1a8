package cn.com.obdarix.tx.bean;

/**
 * One privilege (特权) of the task page (taskList.json powerList). hasPower above 0 = owned.
 */
public class TeQuan {
	public String name;
	public String value;
	public int hasPower;
}
