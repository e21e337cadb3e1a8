/*
 * Activity that only runs the base class setup and registers itself through setClassName; it sets
 * no layout.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Bundle;

import cn.com.obdarix.tx.activity.OBLServiceMainActivity;

public class TxUserInfoEditActivity  extends OBLServiceMainActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
	}
}
