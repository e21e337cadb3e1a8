/*
 * Public-field holder of an icon, title and subtitle string that implements AoPeng.
 */
package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.bean.AoPeng;

public final class GroupInfoBean implements AoPeng {
	public String icon;
	public String title;
	public String subtitle;
}
