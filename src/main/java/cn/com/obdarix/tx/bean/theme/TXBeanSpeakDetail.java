/*
 * Holds one post with its course, author, text and time, plus review and support counts and
 * whether the current user has favourited or supported it.
 */
package cn.com.obdarix.tx.bean.theme;

import cn.com.obdarix.tx.model.Model2;

import java.util.Date;

public class TXBeanSpeakDetail extends Model2<String> {
	public String jCourseID;
	public String jCourseName;
	public boolean jIsFavorite;
	public boolean jIsSupportByCurrentUser;
	public String jSpeakContent;
	public Date jSpeakDateTime;
	public String jSpeakID;
	public int jSpeakReviewCount;
	public int jSpeakSupportCount;
	public String jSpeakerID;
	public String jSpeakerIconID;
	public String jSpeakerName;
}
