package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

/**
 * One paragraph (p) of a question's item body: the question text.
 */
public class OBQestionContent extends Model2<String> {
	private String mContent;
	public String getmContent() {
		return mContent;
	}
	public void setmContent(String mContent) {
		this.mContent = mContent;
	}
}
