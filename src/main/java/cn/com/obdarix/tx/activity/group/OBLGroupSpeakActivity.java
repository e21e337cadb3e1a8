/*
 * Compose screen for posting text, with optional images, to a board. onCreate reads the board and
 * speak details from the intent extras, optionally pre-fills the input, and creates an ImagePicker
 * that receives the activity results. The post menu item checks the text is not empty, is at most
 * 500 characters and, for speak type 7, that an image has been picked; it then calls
 * CommentHelper.publishSpeak with the handler. Responses arrive in receiveResponse, which closes
 * the screen with RESULT_OK on success.
 */
package cn.com.obdarix.tx.activity.group;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.CommentStateResponse;
import cn.com.obdarix.tx.response.SpeakStateResponse;
import cn.com.obdarix.tx.utils.CommentHelper;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.image.utils.ImagePicker;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;

import com.analytics.PageTracker;

@SuppressLint("NewApi")
public class OBLGroupSpeakActivity extends OBLServiceMainActivity {
	private String boardId;
	private int speakType;
	private String speakId;
	private String prefix;
	private String commentId;
	private EditText inputView = null;
	TextView countView;
	private ImageView sendButton;
	ImagePicker mediaHelper;
	
	/**
	 * The watcher gets this activity, whose countView field is set in onCreate.
	 */
	TextWatcher textWatcher = new GroupSpeakTextWatcher(this);
			
	private DialogInterface.OnClickListener dialogListener = new GroupSpeakDialogClickListener(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded so picker replies reach mediaHelper, which is created in
		// onCreate.
		this.mediaHelper.onActivityResult(requestCode, resultCode, data);
	}

	Handler handler = new GroupSpeakHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setClassName(this);
		super.onCreate(savedInstanceState);
		this.setTitleBarContentView(R.layout.layout_group_speak);
		Bundle bundle = getIntent().getExtras();
		// getExtras is dereferenced directly, so the launching intent must carry extras.
		boardId = bundle.getString("boardId");
		// getInt returns 0 when "speakType" is missing, which takes the branch that posts with no
		// image check.
		speakType = bundle.getInt("speakType");
		speakId = bundle.getString("speakId");
		prefix = bundle.getString("prefix");
		commentId = bundle.getString("commentId");
		inputView = (EditText) findViewById(R.id.input_content);
		countView = (TextView)findViewById(R.id.countView);
		inputView.addTextChangedListener(textWatcher);
		this.sendButton = (ImageView) findViewById(R.id.add_selected_icon);
		sendButton.setOnClickListener(new GroupSpeakClickListener(this));
		setActionBarTitle(R.string.group_speak_title);
		PageTracker.trackEvent(getApplicationContext(), "100411", "OBLGroupSpeakActivity");
		
		if (prefix != null) {
			// The cursor goes to the end of the prefix, e.g. a 6-character prefix puts the
			// selection at 6.
			inputView.setText(prefix);
			inputView.setSelection(prefix.length());
		}
		
		this.addPadActionMenuItem(130000010, R.drawable.btn_post_default);
		mediaHelper = new ImagePicker(this, 5);
	}
	
	@Override
	protected void onDestroy() {
		// The picker is released before the superclass tears the activity down.
		this.mediaHelper.release();
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPause(getApplicationContext());
		PageTracker.onPageEnd(getApplicationContext(), "OBLGroupSpeakActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onResume(getApplicationContext());
		PageTracker.onPageStart(getApplicationContext(), "OBLGroupSpeakActivity");
	}

	@Override
	public void onSelectMenuItemClick(View view) {
		super.onSelectMenuItemClick(view);
		switch (view.getId()) {
		case 130000010:
			String msg = this.inputView.getText().toString();
			// Only an exactly empty string is rejected; text of spaces alone passes.
			if ("".equals(msg)) {
				Toast.makeText(this, R.string.not_null_content, Toast.LENGTH_SHORT).show();			
			}else{
				// The limit counts UTF-16 chars, so 501 or more chars are refused.
				if (msg.length() > 500) {
					Toast.makeText(this, R.string.content_length_is_too_long, Toast.LENGTH_SHORT).show();
				} else {
					switch (this.speakType) {
					case 7:
						// Type 7 requires at least one picked image in the shared
						// ImageUtils.paths; publishSpeak itself receives only the board id, text
						// and handler.
						if (ImageUtils.paths.isEmpty()) {
							this.showToast("亲，发个图吧。");
						}else{
							this.showLoadingProgress(this, R.string.now_is_posting);
							CommentHelper.publishSpeak(this.boardId, msg, this.handler);
						}
						break;
					case 0: 
					case 1: 
					case 2:
					case 3: 
					case 4: 
					case 5: 
					case 8: 
					case 9: 
					case 10:
					// The listed cases fall through to default, so every type except 7 posts
					// without the image check.
					default:
						this.showLoadingProgress(this, R.string.now_is_posting);
						CommentHelper.publishSpeak(this.boardId, msg, this.handler);
						break;
					}
				}
			}
			// The stat event is recorded on every tap, including taps the checks above reject.
			CommonUiUtils.recordStatEvent(this, "id_speak", "");
			break;
		}
	}

	@Override
	public void receiveResponse(Intent data, RequestType path, String cursor,
			BusinessResponse response) {
		super.receiveResponse(data, path, cursor, response);
		// The progress indicator is cancelled for every response, before its type is looked at.
		this.cancelLoadingProgress();
		switch (path) {
		case Add_Speak_Content: {
			// Each cast relies on the request type; the response must be the matching subclass or
			// the cast throws.
			SpeakStateResponse speakStateResponse = (SpeakStateResponse) response;
			if (speakStateResponse.getStatus()) {
				this.setResult(RESULT_OK);
				finish();
			}else{
				Toast.makeText(this, R.string.publish_speak_error,Toast.LENGTH_SHORT).show();
			}
		}
			break;
		case Add_Review_Of_Speak:
		case Add_RevertOfReview: {
			CommentStateResponse cr = (CommentStateResponse)response;
			if (cr.getStatus()) {
				// Only commentState 2 closes the screen with RESULT_OK; any other state shows the
				// need-publish message and keeps the screen open.
				if (cr.commentState == 2) {
					Toast.makeText(this, R.string.send_comment_success,Toast.LENGTH_SHORT).show();
					this.setResult(RESULT_OK);
					this.finish();
				} else {
					Toast.makeText(this, R.string.comment_need_publish,Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, R.string.publish_speak_error,Toast.LENGTH_SHORT).show();
			}
		}
			break;
		}
	}

}
