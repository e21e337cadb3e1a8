/*
 * Record extending Model2<String>: version id, update URL, description and an int named force.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

public class VersionInfo extends Model2<String> {
	public int jVersionId;
	public String jUpdateUrl;
	public String jVerDes;
	public int force;
}
