/*
 * Bundles a clicked View with a position and a type code into one object.
 */
package cn.com.obdarix.tx.bean;

import android.view.View;

/**
 * 点击事件传递实体类
 */
public class EventClick {
	public View view;
	public int postion;
	public int type;

	public EventClick() {
	}

	/**
	 * Arguments run view, type, position, so swapping the two ints compiles without complaint.
	 */
	public EventClick(View view, int type, int postion) {
		super();
		this.view = view;
		this.postion = postion;
		this.type = type;
	}

	public int getPostion() {
		return postion;
	}

	public void setPostion(int postion) {
		this.postion = postion;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

}
