/*
 * Registers its own class name through setClassName after base creation, and sets no content view
 * or data of its own.
 */
package cn.com.obdarix.tx.activity.group;

import android.os.Bundle;

import cn.com.obdarix.tx.activity.OBLServiceMainActivity;

public class ClassIntegralActivity extends OBLServiceMainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setClassName(this);
	}

}
