/*
 * Toggles a row's entry in DownloadTaskAdapter.checkedStates when its checkbox is tapped, then
 * redraws the list.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;

final class TaskCheckClickListener implements View.OnClickListener {
	
		final DownloadTaskAdapter adapter;
		final int position;

		TaskCheckClickListener(DownloadTaskAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// An existing entry is flipped. A missing entry, which counts as unchecked, becomes
			// true.
			if (adapter.checkedStates.get(position) != null) {
				boolean checked = !adapter.checkedStates.get(position).booleanValue();
				adapter.checkedStates.put(position, checked);
			} else {
				adapter.checkedStates.put(position, true);
			}
			adapter.notifyDataSetChanged();
		}
	}
