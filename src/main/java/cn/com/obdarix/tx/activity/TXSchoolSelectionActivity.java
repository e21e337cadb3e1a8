package cn.com.obdarix.tx.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * 选择学校: opened only from the title of the old main screen (main/OBLMainActivity); it shows
 * the title bar alone.
 */
public class TXSchoolSelectionActivity extends OBLBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(new LinearLayout(this));
		setActionBarTitle("选择学校");
	}
}
