package cn.com.obdarix.tx.bean;

import java.util.List;

/**
 * Reply of taskList.json: the tasks, the latest orders and the privileges.
 */
public class TaskResponce {
	private List<TaskItem> taskData;
	private List<Order> orderData;
	private List<TeQuan> powerList;

	public List<TaskItem> getTaskData() {
		return taskData;
	}
	public List<Order> getOrderData() {
		return orderData;
	}
	public List<TeQuan> getPowerList() {
		return powerList;
	}
}
