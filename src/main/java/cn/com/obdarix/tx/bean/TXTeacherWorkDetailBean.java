/*
 * Wraps the single homework object of the reply. HomeworkEntity holds its state, score and
 * deadline, plus a list of content parts, and each part carries its own attached files.
 */
package cn.com.obdarix.tx.bean;

import java.util.List;

/**
 * Reply of jsxyProject getHomework.json.
 */
public class TXTeacherWorkDetailBean {
	private HomeworkEntity homework;

	public HomeworkEntity getHomework() {
		return homework;
	}

	/**
	 * buttonState: "0" no button, "1" write the homework, "2" edit it (at homeworkUrl).
	 */
	public static class HomeworkEntity {
		private String title;
		private String endtime;
		private String homeworkstate;
		private String homeworkscore;
		/**
		 * A string, so the states named in the class comment are matched as the texts "0", "1" and
		 * "2"; a missing key gives null, which matches none of them.
		 */
		private String buttonState;
		private String homeworkUrl;
		private List<TXTeacherWorkFileDetailBean> homeworkContent;

		public String getTitle() {
			return title;
		}
		public String getEndtime() {
			return endtime;
		}
		public String getHomeworkstate() {
			return homeworkstate;
		}
		public String getHomeworkscore() {
			return homeworkscore;
		}
		public String getButtonState() {
			return buttonState;
		}
		public String getHomeworkUrl() {
			return homeworkUrl;
		}
		public List<TXTeacherWorkFileDetailBean> getHomeworkContent() {
			return homeworkContent;
		}
	}
}
