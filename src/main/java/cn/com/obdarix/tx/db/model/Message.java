/*
 * ActiveAndroid model for table db_message, one message per row. Each row holds a title, image
 * url, creation time, read flag, type id, content, message id and owning user. Two constructors
 * build rows, one from a TxMainMessages and one from separate values. Both read user_id from the
 * current user, which must be set.
 */
package cn.com.obdarix.tx.db.model;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.bean.AoPeng;
import cn.com.obdarix.tx.bean.TxMainMessages;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "db_message")
public class Message extends Model implements AoPeng {
	@Column(name = "title")
	public String title;

	@Column(name = "imgurl")
	public String imgurl;

	@Column(name = "create_time")
	public long create_time;

	@Column(name = "isread")
	public int isread;

	/**
	 * The field is mainTypeId but the column is named courseid, so raw queries must use courseid.
	 */
	@Column(name = "courseid")
	public String mainTypeId;

	@Column(name = "content")
	public String content;

	@Column(name = "msg_id")
	public String msg_id;

	@Column(name = "user_id")
	public String user_id;

	public Message() {

	}

	/**
	 * content is not copied here, so these rows keep a null content until setContent is called,
	 * and isread starts at 0.
	 */
	public Message(TxMainMessages messages) {
		super();
		this.title = messages.jTitle;
		this.imgurl = messages.imgurl;
		// jIssueDate must be non-null; getTime gives milliseconds since the epoch.
		this.create_time = messages.jIssueDate.getTime();
		this.mainTypeId = messages.mainTypeId;
		this.msg_id = messages.msg_id;
		this.user_id = OBMainApp.getInstance().getCurrentUser().jPlatformId;
		this.isread = 0;
	}

	public Message(String title, String content, String imgurl,
			long create_time, String mainTypeId, int isread, String msg_id) {
		super();
		this.title = title;
		this.imgurl = imgurl;
		this.create_time = create_time;
		this.isread = isread;
		this.mainTypeId = mainTypeId;
		this.content = content;
		this.msg_id = msg_id;
		this.user_id = OBMainApp.getInstance().getCurrentUser().jPlatformId;
	}

	public String getContent() {
		return content;
	}

	public long getCreate_time() {
		return create_time;
	}

	public String getImgurl() {
		return imgurl;
	}

	public int getIsread() {
		return isread;
	}

	public String getMainTypeId() {
		return mainTypeId;
	}

	public String getMsg_id() {
		return msg_id;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setIsread(int isread) {
		this.isread = isread;
	}

	public void setMainTypeId(String mainTypeId) {
		this.mainTypeId = mainTypeId;
	}

	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * user_id is left out of the output.
	 */
	@Override
	public String toString() {
		return "Message{" +
				"title='" + title + '\'' +
				", imgurl='" + imgurl + '\'' +
				", create_time=" + create_time +
				", isread=" + isread +
				", mainTypeId='" + mainTypeId + '\'' +
				", content='" + content + '\'' +
				", msg_id='" + msg_id + '\'' +
				'}';
	}
}
