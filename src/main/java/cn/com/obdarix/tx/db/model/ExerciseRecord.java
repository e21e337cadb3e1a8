/*
 * ActiveAndroid model for table exercise_record, one row per goods, question bank and user,
 * keeping the exercise position, the number of finished sets and the recite position.
 */
package cn.com.obdarix.tx.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

//用户答题情况
@Table(name = "exercise_record")
public class ExerciseRecord extends Model {
	@Column(name = "goodsId")
	public int goodsId ;
	@Column(name = "DBId")
	public String DBId ;
	@Column(name = "userId")
	public String userId ;
	@Column(name = "execQId")
	public int execQId ;//练习底纹位置
	@Column(name = "doneNum")
	public int doneNum ; // 做完几套题了
	@Column(name = "reciteQId")
	public int reciteQId; // 背诵底纹位置
	
	public ExerciseRecord(){
		
	}
	
	/**
	 * Arguments follow field order; userId is passed in here rather than read from the current
	 * user.
	 */
	public ExerciseRecord(int goodsId,String DBId,String userId,int execQId,int doneNum,int reciteQId){
		this.goodsId = goodsId;
		this.DBId = DBId;
		this.userId = userId;
		this.execQId = execQId;
		this.doneNum = doneNum;
		this.reciteQId = reciteQId;
	}
}
