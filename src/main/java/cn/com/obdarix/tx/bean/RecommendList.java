/*
 * Data holder with getters only; nothing here assigns the fields, so each stays null unless a
 * parser fills it by field name.
 */
package cn.com.obdarix.tx.bean;

import java.util.List;

/**
 * Goods recommended after a payment (recommend.json).
 */
public class RecommendList {
	/**
	 * Null when the reply has no recommendlist key.
	 */
	private List<Recommend> recommendlist;

	public List<Recommend> getRecommendlist() {
		return recommendlist;
	}

	public static class Recommend {
		private String pic;
		private String title;
		private String goodsid;

		public String getPic() {
			return pic;
		}
		public String getTitle() {
			return title;
		}
		public String getGoodsid() {
			return goodsid;
		}
	}
}
