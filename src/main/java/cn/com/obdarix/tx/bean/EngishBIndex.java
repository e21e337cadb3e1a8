package cn.com.obdarix.tx.bean;

import java.util.List;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.annotation.ImageField;
import cn.com.obdarix.tx.bean.annotation.TextField;

/**
 * English B (题库英语B) index page, parsed by Gson from engbmainnew.json: the module grid, the
 * special top entry, the optional VIP module and the latest circle post (sns).
 */
public class EngishBIndex {

	List<Module> modulelist;
	TopMenu special;
	Module vip;
	SNS sns;

	public List<Module> getModulelist() {
		return modulelist;
	}

	public TopMenu getSpecial() {
		return special;
	}

	public Module getVip() {
		return vip;
	}

	public SNS getSns() {
		return sns;
	}

	/**
	 * One module. type: 1 goods (shop), 2 exam simulation, 3 lesson information, 4 web page (url),
	 * 5 downloads.
	 */
	public static class Module {
		String id;
		@TextField(R.id.item_name)
		public String name;
		int type;
		String url;
		String goodsid;
		String goodsitemid;
		@ImageField(R.id.item_imge)
		public String icon;
		String desc;
		/** 1 = already bought */
		public int isbuy;
		/** 1 = hot */
		public int ishot;
		public int goodsitemtype;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public int getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}

		public String getGoodsid() {
			return goodsid;
		}

		public String getGoodsitemid() {
			return goodsitemid;
		}

		public String getIcon() {
			return icon;
		}

		public String getDesc() {
			return desc;
		}
	}

	/**
	 * The special entry of the top row.
	 */
	public static class TopMenu {
		public String title;
		String icon;
		String desc;

		public String getTitle() {
			return title;
		}

		public String getIcon() {
			return icon;
		}

		public String getDesc() {
			return desc;
		}
	}

	/**
	 * The latest post of the English B circle, shown in the header.
	 */
	public static class SNS {
		String usericon;
		String username;
		String content;
		String time;

		public String getUsericon() {
			return usericon;
		}

		public String getUsername() {
			return username;
		}

		public String getContent() {
			return content;
		}

		public String getTime() {
			return time;
		}
	}
}
