/*
 * Rebuilds the ranking list when message 1 arrives, making a new adapter from the recent users,
 * top users and rank type held by TXTopActivity.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.views.adapter_tx.ElectUserAdapter;

final class TopActivityHandler extends Handler {
	final TXTopActivity activity;
	TopActivityHandler(TXTopActivity activity) {
		this.activity = activity;
	}

	/**
	 * 处理消息，刷新排行列表
	 * 
	 * @param msg 消息
	 */
	@Override
	public final void handleMessage(Message msg) {
		// Other message codes are ignored.
		switch (msg.what) {
			case 1:
				ElectUserAdapter electAdapter = new ElectUserAdapter(activity,activity.recentUsers, activity.topUsers, activity.rankType);
				activity.listView.setAdapter(electAdapter);
		}
	}
}
