package cn.com.obdarix.tx.bean.netbean;

import java.util.List;

/**
 * The "important" list of the lesson tab (importantlist.json). Gson fills the fields by their
 * names.
 */
public class ImportanceData {
	private List<ImportantlistEntity> importantlist;

	public List<ImportantlistEntity> getImportantlist() {
		return importantlist;
	}

	/**
	 * type selects what a tap opens (1/2 bought goods, 3 results, ...); objectId and objectName
	 * name the target.
	 */
	public static class ImportantlistEntity {
		private String icon;
		private int type;
		private String objectId;
		private String objectName;
		private String title;
		private String goodsItemId;

		public String getIcon() {
			return icon;
		}

		public int getType() {
			return type;
		}

		public String getObjectId() {
			return objectId;
		}

		public String getObjectName() {
			return objectName;
		}

		public String getTitle() {
			return title;
		}

		public String getGoodsItemId() {
			return goodsItemId;
		}
	}
}
