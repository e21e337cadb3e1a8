/*
 * Public-field record implementing AoPeng for one activity entry. faceImage is annotated with
 * ImageField for the headerImage view, and title is annotated with TextField for the title view.
 * Eight fields have plain getters and setters that store values unchecked.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.AoPeng;
import cn.com.obdarix.tx.bean.annotation.ImageField;
import cn.com.obdarix.tx.bean.annotation.TextField;

public class WonderfulActivInfo implements AoPeng {
	@ImageField(R.id.headerImage) public String faceImage;
    public String courseId;
    /**
     * Holds a nested TXLessonInfo. It is the only field without a getter or setter, so callers
     * reach it only through the public field.
     */
    public TXLessonInfo courseInfo;
    public String linkImage;
    public String linkPage;
    public String goodsId;
      @TextField(R.id.title) public String title;
    public int id;
    public int type;
    
    
	public String getCourseId() {
		return courseId;
	}
	public String getFaceImage() {
		return faceImage;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public int getId() {
		return id;
	}
	public String getLinkImage() {
		return linkImage;
	}
	public String getLinkPage() {
		return linkPage;
	}
	public String getTitle() {
		return title;
	}
	public int getType() {
		return type;
	}
	public void setCourseId(String courseId) {
		this.courseId= courseId;
	}
	public void setFaceImage(String faceImage) {
	   this.faceImage = faceImage;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLinkImage(String linkImage) {
		this.linkImage = linkImage;
	}
	public void setLinkPage(String linkPage) {
        this.linkPage = linkPage;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(int type) {
	    this.type = type;
	}
	
	
}
