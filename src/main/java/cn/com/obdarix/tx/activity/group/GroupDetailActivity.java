/*
 * Shows one interest board's details and lets the user enter, join or leave it. onCreate reads the
 * board id from the "params1" extra and sends a detail request with a GroupDetailCallback. The
 * static showBoardDetail fills the views from the interest field, so interest must be set before
 * it runs. changeJoinState sends the join or quit request with a GroupJoinCallback. While the
 * screen exists it is subscribed on EventBus, and an OBBarUser event reloads the same board.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.CircleInterest;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.image.utils.AsyncImageLoader;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class GroupDetailActivity extends OBLServiceMainActivity {
	/**
	 * Kept from the launching intent so that onEvent can reload the same board later.
	 */
	String boardId;
	/**
	 * Dereferenced without a null check in showBoardDetail, so it must be assigned before that
	 * method is called.
	 */
	CircleInterest interest;
	ImageView descImage;
	TextView boardNameView, descView, joinButton;
	
	View.OnClickListener joinClickListener = new GroupJoinClickListener(this);

	// Fills the views once the board detail has been loaded
	static void showBoardDetail(GroupDetailActivity activity) {
		// Views are looked up again on every call, so running this after a reload rebinds the same
		// widgets.
		activity.findViewById(R.id.add_right_icon).setOnClickListener(new GroupDetailBackClickListener(activity));
		activity.boardNameView = (TextView) activity.findViewById(R.id.board_name_view);
		activity.descImage = (ImageView) activity.findViewById(R.id.desc_image);
		activity.boardNameView.setText(activity.interest.boardName);
		activity.descView = (TextView) activity.findViewById(R.id.desc_view);
		activity.descView.setText(activity.interest.desctxt);
		AsyncImageLoader loader = new AsyncImageLoader(activity.descImage, activity.interest.descpic,
				R.drawable.icon_groupdetail_bg);
		// Caching must be switched on before load(), because load() uses the loader's settings as
		// they are at that moment.
		loader.cacheEnabled = true;
		loader.load();
		activity.joinButton = (TextView) activity.findViewById(R.id.join_button);
		activity.joinButton.setOnClickListener(activity.joinClickListener);
		// The button label depends on whether the circle can be left and whether it is joined
		if (activity.interest.canQuit == 0) {
			activity.joinButton.setText("进入圈子");
		} else if (activity.interest.canQuit == 1) {
			if (activity.interest.joined == 0) {
				activity.joinButton.setText("加入圈子");
			} else {
				activity.joinButton.setText("退出圈子");
			}
		}
	}

	// Sends the join or quit request for the given circle
	static void changeJoinState(GroupDetailActivity activity, CircleInterest interest, int status) {
		// Disabling the button blocks repeat taps while the request is in flight; nothing in this
		// class enables it again.
		activity.joinButton.setEnabled(false);
		RequestSender sender = new RequestSender();
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		params.put("boardId", interest.boardId);
		// The status goes out as a decimal string, and the same string is the label of the stat
		// event below.
		params.put("status", String.valueOf(status));
		CommonUiUtils.recordStatEvent(activity, "id_addcircle", String.valueOf(status));
		sender.send("classmate/speak/joinBoard.json", params, null, 1, new GroupJoinCallback(activity, interest));
	}

	private void loadBoardDetail(String boardId){
		// The progress indicator is shown before sending; nothing in this class dismisses it.
		this.showLoadingProgress(this, R.string.loading);
		RequestSender sender = new RequestSender();
		HashMap<String,String> params = new HashMap<String,String>();
		// OBMainApp.currentUser is dereferenced directly, so a user must be set before this screen
		// loads.
		params.put("userId",OBMainApp.currentUser.jPlatformId);
		params.put("boardId", boardId);
		sender.send("classmate/speak/boardDetail.json", params, null, 1, new GroupDetailCallback(this));		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setClassName(this);
		this.setContentView(R.layout.layout_group_detail);
		Intent it = getIntent();
		// GroupsListActivity.onItemClick sets this extra; if it is absent, boardId is null and the
		// request is still sent.
		boardId = it.getStringExtra("params1");
		this.loadBoardDetail(boardId);
		// Registration is undone in onDestroy so that EventBus stops delivering events to a
		// destroyed activity.
		EventBus.getDefault().register(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * EventBus chooses this handler by its parameter type, so any posted OBBarUser triggers a
	 * reload with the stored boardId.
	 */
	public void onEvent (OBBarUser user)
	{
		this.loadBoardDetail(boardId);
	}

}
