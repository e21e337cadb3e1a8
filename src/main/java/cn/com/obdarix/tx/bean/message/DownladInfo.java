/*
 * Public-field record extending Model2<String>: code, name, video flag and count.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

public class DownladInfo extends Model2<String>{
	public String jCode;
	public String  jName;
	public boolean jHasVideo;
	public int jVideoCount;
}
