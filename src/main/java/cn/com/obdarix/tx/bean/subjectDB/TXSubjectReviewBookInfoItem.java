/*
 * One review-book entry as ReviewBookParser fills it: code, URL-decoded name, question count and
 * video flag.
 */
package cn.com.obdarix.tx.bean.subjectDB;

import cn.com.obdarix.tx.model.Model2;

/**
 * 存放名字及问题数量<br>
 * 
 */
public class TXSubjectReviewBookInfoItem extends Model2<String> {
	public String mCode;
	public String mName;
	public int mCount;
	public boolean mHasVideo;
}
