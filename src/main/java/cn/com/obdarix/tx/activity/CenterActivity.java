/*
 * Activity that only runs the base onCreate and sets no layout.
 */
package cn.com.obdarix.tx.activity;

import android.app.Activity;
import android.os.Bundle;

public class CenterActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
