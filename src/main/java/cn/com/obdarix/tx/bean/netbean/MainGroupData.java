package cn.com.obdarix.tx.bean.netbean;

import java.util.List;

/**
 * The group block of the lesson tab (classmateclazzNews.json): the user's class circle (qzmap),
 * the fallback circle card (fondmap) and the latest class news (dongtaiData). Gson fills the
 * fields by their names.
 */
public class MainGroupData {
	private QzmapEntity qzmap;
	private FondmapEntity fondmap;
	private List<DongtaiDataEntity> dongtaiData;

	public QzmapEntity getQzmap() {
		return qzmap;
	}

	public FondmapEntity getFondmap() {
		return fondmap;
	}

	public List<DongtaiDataEntity> getDongtaiData() {
		return dongtaiData;
	}

	/**
	 * type 1 = news list (dongtaiData), anything else = single circle card.
	 */
	public static class QzmapEntity {
		private int type;
		private String boardId;
		private int speakcount;
		private String faceUrl;
		private String title;
		private String body;

		public int getType() {
			return type;
		}

		public String getBoardId() {
			return boardId;
		}

		public int getSpeakcount() {
			return speakcount;
		}

		public String getFaceUrl() {
			return faceUrl;
		}

		public String getTitle() {
			return title;
		}

		public String getBody() {
			return body;
		}
	}

	public static class FondmapEntity {
		private String faceUrl;
		private String title;
		private String body;

		public String getFaceUrl() {
			return faceUrl;
		}

		public String getTitle() {
			return title;
		}

		public String getBody() {
			return body;
		}
	}

	/**
	 * subType 2 and 5 are class events, the others speaks (id = speak id).
	 */
	public static class DongtaiDataEntity {
		private String id;
		private int subType;
		private String content;

		public String getId() {
			return id;
		}

		public int getSubType() {
			return subType;
		}

		public String getContent() {
			return content;
		}
	}
}
