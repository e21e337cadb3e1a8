package cn.com.obdarix.tx.bean;

import java.io.Serializable;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.annotation.TextField;

/**
 * A pinned entry of a circle (BroadInfo.topObject): its text is shown in the top list and the
 * link opens in TXMoreTaskWebActivity.
 */
public class CircleTopBean implements Serializable {

	@TextField(R.id.item_name)
	public String content;
	String linkUrl;

	public String getLinkUrl() {
		return linkUrl;
	}
}
