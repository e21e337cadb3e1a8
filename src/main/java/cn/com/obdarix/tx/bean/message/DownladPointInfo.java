/*
 * Public-field record extending Model2<String> for one video item: id, title, download URL,
 * minutes, teacher, point and file strings.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

//重点重难点视屏讲解详细信息
public class DownladPointInfo extends Model2<String>{
	public int jVideoId;
	public String jTitle;
	public String jDownloadUrl;
	public int jMinute;
	public String jTeacher;
	public String jPoint;
	public String jFile;
	public String jPicture;
}
