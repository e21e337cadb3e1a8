/*
 * Models one row of the cache-management list: course icon URL, id, name, total size and finished
 * count, plus a check flag for selection. The icon, name, size and count fields are annotated with
 * the R.id of the view each belongs to; courseId has no annotation. Size and count are kept as
 * Strings, not numbers.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.annotation.ImageField;
import cn.com.obdarix.tx.bean.annotation.TextField;

/**
 * 缓存管理 BEAN
 */
public class DownloadManageListBean implements AoPeng {
	@ImageField(R.id.coures_item_icon_imag)
	public String iconUrl;
	public String courseId;
	@TextField(R.id.coures_item_title)
	public String courseName;
	@TextField(R.id.common_space_text)
	public String allSize;
	@TextField(R.id.cache_finish_text)
	public String finishCount;
	
	/** 用于列表列表判断 是否被选中 */
	public boolean check = false;

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getAllSize() {
		return allSize;
	}

	public void setAllSize(String allSize) {
		this.allSize = allSize;
	}

	public String getFinishCount() {
		return finishCount;
	}

	public void setFinishCount(String finishCount) {
		this.finishCount = finishCount;
	}

	@Override
	public String toString() {
		// check is left out, so two rows that differ only in selection print the same text.
		return "DownloadManageListBean{" +
				"iconUrl='" + iconUrl + '\'' +
				", courseId='" + courseId + '\'' +
				", courseName='" + courseName + '\'' +
				", allSize='" + allSize + '\'' +
				", finishCount='" + finishCount + '\'' +
				'}';
	}
}
