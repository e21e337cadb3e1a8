/*
 * One saved answer row. The full constructor sets every column, and the empty constructor is the
 * one ActiveAndroid needs to rebuild rows it reads back.
 */
package cn.com.obdarix.tx.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

//用户对英语B题目的作答, 按 goodsId, DBId, userId, QId 区分
@Table(name = "user_answer")
public class UserAnswer extends Model {
	@Column(name = "goodsId")
	public int goodsId;
	@Column(name = "DBId")
	public String DBId;
	@Column(name = "userId")
	public String userId;
	@Column(name = "QId")
	public int QId; // 题号
	@Column(name = "answer")
	public String answer;
	/**
	 * hasDone and isCorrect are separate flags, so a row can record a question as done without it
	 * being correct.
	 */
	@Column(name = "hasDone")
	public boolean hasDone;
	@Column(name = "isCorrect")
	public boolean isCorrect;

	public UserAnswer() {
	}

	public UserAnswer(int goodsId, String DBId, String userId, int QId, String answer, boolean hasDone,
			boolean isCorrect) {
		this.goodsId = goodsId;
		this.DBId = DBId;
		this.userId = userId;
		this.QId = QId;
		this.answer = answer;
		this.hasDone = hasDone;
		this.isCorrect = isCorrect;
	}
}
