/*
 * A dialog that shows a caller-supplied ListAdapter in a list inflated from its own layout, and
 * closes when touched outside.
 */
package cn.com.obdarix.tx.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.com.obdarix.tx.R;

public class OBAdjunctListDialog extends Dialog {

	private ListAdapter adapter;
	public ListView listView;

	protected OBAdjunctListDialog(Context context, ListAdapter adapter) {
		super(context);
		this.adapter = adapter;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adjunct_list_alert);
		this.listView = (ListView) findViewById(R.id.lv_adjunt);

		setCanceledOnTouchOutside(true);
		ListView lv = listView;
		// The adapter is attached only when the layout supplies a view with that id; otherwise the
		// dialog shows no list.
		if (lv != null) {
			lv.setAdapter(this.adapter);
		}
	}

}
