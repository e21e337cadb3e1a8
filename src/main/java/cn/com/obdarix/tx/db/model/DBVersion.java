/*
 * ActiveAndroid model for table db_version, one row per question-bank file with its DBId, goods id
 * and type, version number, directory path and file name.
 */
package cn.com.obdarix.tx.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "db_version")
public class DBVersion extends Model {
	@Column(name = "DBId")
	public String DBId ;
	@Column(name = "goodsType")
	public int goodsType;
	@Column(name = "file")
	public String file;
	@Column(name = "path")
	public String path;
	@Column(name = "version")
	public int version;
	@Column(name = "goodsId")
	public int goodsId;

	/**
	 * ActiveAndroid needs this no-argument constructor to build the rows it loads.
	 */
	public DBVersion(){
	}
	/**
	 * The parameter order differs from the declared field order, so positional callers must follow
	 * this signature.
	 */
	public DBVersion(String DBId,int goodsId,int version,String path,String file,int goodsType){
		this.DBId = DBId ;
		this.goodsId = goodsId;
		this.version = version ;
		this.path = path;
		this.file = file;
		this.goodsType = goodsType;
	}
	@Override
	public String toString() {
		return "DBVersion{" +
				"goodsType=" + goodsType +
				", file='" + file + '\'' +
				", path='" + path + '\'' +
				", version=" + version +
				", goodsId=" + goodsId +
				", DBId='" + DBId + '\'' +
				'}';
	}
}
