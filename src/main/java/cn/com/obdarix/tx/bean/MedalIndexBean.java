package cn.com.obdarix.tx.bean;

import java.io.Serializable;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.annotation.ImageField;
import cn.com.obdarix.tx.bean.annotation.TextField;

/**
 * One class medal (filled by MedalIndexParser), passed to CustomActivity under "data".
 */
public class MedalIndexBean implements Serializable {

	@TextField(R.id.medal_name)
	public String title;
	public String desc;
	/** 勋章图片地址 */
	@ImageField(R.id.medal_img)
	public String imgPath;

	public String getTitle() {
		return title;
	}

	public String getImgPath() {
		return imgPath;
	}
}
