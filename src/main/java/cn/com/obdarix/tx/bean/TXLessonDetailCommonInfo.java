package cn.com.obdarix.tx.bean;

import java.io.Serializable;

/**
 * One row of a lesson's resource / directory lists, shared by the lesson, public-lesson,
 * open-edu and teacher screens.
 */
public class TXLessonDetailCommonInfo implements Serializable {

	/** 资源或分类 id */
	public String jId;
	/** 标题 */
	public String jTitle;
	/** 行类型, 决定点击后打开的页面 */
	public int jType;
	/** 图标资源 id */
	public int jImgId;
	/** 内容 (链接地址) */
	public String jContent;
	/** 完成度, 100 = 已完成 */
	public int finished;
	/** 视频断点 */
	public float breakpoint;
}
