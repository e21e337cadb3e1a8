/*
 * ActiveAndroid row holding an occupation's server id and name; the public no-argument constructor
 * lets the library build rows when loading them.
 */
package cn.com.obdarix.tx.db.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

//职业类型 (occupation/get.json), 本地缓存
@Table(name = "db_job_type")
public class JobTypeModel extends Model {
	@Column(name = "oid")
	private int oid;
	@Column(name = "name")
	private String name;

	public JobTypeModel() {
	}

	public int getOid() {
		return oid;
	}

	public String getName() {
		return name;
	}
}
