/*
 * Holds one review comment with its author, text and time, and links it to its speak post, theme
 * and course, and to a parent comment through the parent ID and parent name fields.
 */
package cn.com.obdarix.tx.bean.theme;

import cn.com.obdarix.tx.model.Model2;

import java.util.Date;

public class ReviewList extends Model2<String> {
	public String jCommentPId;
	public String jCommentSId;
	public String jCommentState; // 评论状态
	public String jCourseID;// 课程编号
	public String jReViewerName; // 评论人名字
	public String jReviewContent; // 评论意见
	public Date jReviewDateTime;
	public String jReviewID; // 评论ID
	public String jReviewParentName; // 上级评论人名字
	public String jReviewParentID; // 上级评论ID
	public String jReviewerID; // 评论人ID
	public String jReviewerIcon; // 评论人头像路径
	public String jSpeakContent;
	public String jSpeakId; // 发言ID
	public String jThemeID;// 主题编号
}
