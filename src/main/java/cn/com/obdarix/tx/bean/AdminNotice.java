/*
 * Carries a notice's creation time, content and image URL. It can be built empty and filled by
 * setters, or built with all three values at once.
 */
package cn.com.obdarix.tx.bean;

public class AdminNotice implements AoPeng{
    public String createTime;
    public String content;
    public String imgurl;
    
	public AdminNotice(){}
	
	/**
	 * Arguments run time, image URL, content, which is not the field order, so swapping two of the
	 * strings still compiles.
	 */
	public AdminNotice(String createTime, String imgurl, String content){   
		this.createTime=createTime;
		this.imgurl=imgurl;
		this.content=content;
	}
	
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	
}
