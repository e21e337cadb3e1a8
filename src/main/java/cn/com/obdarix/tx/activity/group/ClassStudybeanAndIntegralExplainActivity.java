/*
 * Displays a fixed explanation layout and holds no logic or state of its own.
 */
package cn.com.obdarix.tx.activity.group;

import android.app.Activity;
import android.os.Bundle;

import cn.com.obdarix.tx.R;

public class ClassStudybeanAndIntegralExplainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_class_number_explain);

	}
}
