/*
 * One node in a tree of lesson resources. It holds string id, name, type and level, int flags
 * canDownload and isReaded, and a children list of the same type, so nodes nest to any depth.
 */
package cn.com.obdarix.tx.bean;

import java.util.List;

public class NewLessonResourceResponse {

	private int canDownload;
	/**
	 * Null until setChildren is called; a leaf may hold null or an empty list.
	 */
	private List<NewLessonResourceResponse> children;
	private String id;
	private int isReaded;
	private String level;
	private String name;
	private String type;
	
	public int getCanDownload() {
		return canDownload;
	}
	public List<NewLessonResourceResponse> getChildren() {
		return children;
	}
	public String getId() {
		return id;
	}
	public int getIsReaded() {
		return isReaded;
	}
	public String getLevel() {
		return level;
	}
	public String getName() {
		return name;
	}
	public String getType() {
		return type;
	}
	public void setCanDownload(int canDownload) {
		this.canDownload = canDownload;
	}
	public void setChildren(List<NewLessonResourceResponse> children) {
		this.children = children;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsReaded(int isReaded) {
		this.isReaded = isReaded;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Children are printed last through their own toString, so the output grows with the whole
	 * subtree below this node.
	 */
	@Override
	public String toString() {
		return "NewLessonResourceResponse{" +
				"canDownload=" + canDownload +
				", id='" + id + '\'' +
				", isReaded=" + isReaded +
				", level='" + level + '\'' +
				", name='" + name + '\'' +
				", type='" + type + '\'' +
				", children=" + children +
				'}';
	}
}
