/*
 * Sets up a points list screen: it inflates the title-bar layout and keeps the ListView from that
 * layout in listView.
 */
package cn.com.obdarix.tx.activity.group;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;

public class IntegralActivity extends OBLServiceMainActivity {
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setClassName(this);
		this.setTitleBarContentView(R.layout.activity_intergral_list);
		listView = (ListView) findViewById(R.id.intergralList);

		new AnnotatedListAdapter<Object>(
				IntegralActivity.this);
	}
}
