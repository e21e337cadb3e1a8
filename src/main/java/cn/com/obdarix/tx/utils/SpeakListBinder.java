/*
 * Ties a list of speaks to a BroadSpeakAdapter's click handling, and shows the result of a like
 * request. The list is held by reference and read at tap time, so the listeners see later changes
 * to it. View tags must be positions in that same list.
 */
package cn.com.obdarix.tx.utils;

import android.content.Context;
import android.widget.Toast;

import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.group.BroadSpeak;
import cn.com.obdarix.tx.response.AttentionResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.views.adapter_tx.BroadSpeakAdapter;

import java.util.ArrayList;
import cn.com.obdarix.tx.R;

public final class SpeakListBinder {
	ArrayList<BroadSpeak> speaks;

	public SpeakListBinder(ArrayList<BroadSpeak> bs) {
		speaks = bs;
	}

	/**
	 * The response must be an AttentionResponse or the cast throws; a true status shows the
	 * success string, and false shows the already-liked one.
	 */
	public static void showStatusToast(Context context,
			BusinessResponse businessResponse) {
		AttentionResponse response = (AttentionResponse) businessResponse;
		if (response.getStatus())
			Toast.makeText(context, R.string.ob_string_Group_Praise_Success,
					Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(context, R.string.ob_string_Group_Praise_already,
					Toast.LENGTH_SHORT).show();
	}

	public void bindItemListeners(OBLServiceMainActivity activity,
			BindDataService bindDataService, BroadSpeakAdapter messageAdapter) {
		// Both listeners share this binder, so they index the same list.
		messageAdapter.reviewClickListener = new SpeakItemClickListener(this,
				activity);
		messageAdapter.supportClickListener = new LikeClickListener(this,
				activity, bindDataService);
	}

}
