/*
 * Stores one user and lesson pair per row; neither column is declared unique, so saving the same
 * pair twice gives two rows.
 */
package cn.com.obdarix.tx.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

//用户点过"想学"的课程
@Table(name = "want_study")
public class WantStudy extends Model {
	@Column(name = "userid")
	public String userid;
	@Column(name = "lessonid")
	public String lessonid;

	public WantStudy() {
	}

	public WantStudy(String userid, String lessonid) {
		this.userid = userid;
		this.lessonid = lessonid;
	}
}
