/*
 * Holds one dialog entry as public fields with matching getters and setters: an int type code, an
 * image address, a jump address and a goods number. Because it is Serializable, an instance can be
 * passed in serialized form.
 */
package cn.com.obdarix.tx.bean;

import java.io.Serializable;

public class ActiveDialogInfo implements Serializable{
	public  int    type;
	public  String pic;  //图片地址
	public  String gotourl;  //跳转地址
    public  String goodsid;   //商品编号
	public String getGoodsid() {
		return goodsid;
	}
	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getGotourl() {
		return gotourl;
	}
	public void setGotourl(String gotourl) {
		this.gotourl = gotourl;
	}
	
	
}
