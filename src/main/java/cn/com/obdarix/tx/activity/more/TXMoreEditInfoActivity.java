/*
 * Lets the user edit one field of their profile: the "Title" extra picks the field and the
 * serialized "UserInfo" extra supplies the current value that fills the text box. onCreate maps
 * each known key to a bar title and a PersonInfo field, and finishes at once on an unknown key.
 * The confirm menu item validates the trimmed text according to the same key, shows a progress
 * dialog and asks mService.updatePersonInfo to send it. The Add_CellPhone_Email reply then arrives
 * in receiveResponse, which toasts success or failure, hides the progress dialog and closes the
 * page.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.response.AttentionResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.FileUtils;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.regex.Pattern;

//更多个人信息修改页面
public class TXMoreEditInfoActivity extends OBLServiceMainActivity implements
		View.OnClickListener {

	// 头文件的View
	private View headerView;

	private ImageView clearButton;

	private EditText contentEdit;

	/**
	 * Key read from the "Title" extra; it chooses the pre-filled field and the validation rule,
	 * and is also passed to updatePersonInfo.
	 */
	private String infoType;

	/**
	 * Profile passed in by the caller; read to pre-fill the box and handed unchanged to
	 * updatePersonInfo together with the new text.
	 */
	private PersonInfo personInfo;

	private View loadingView;// 加载视图

	@Override
	public void initLoadData() {
		super.initLoadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only empties the box locally; nothing is sent until the confirm item is pressed.
		case R.id.txBtn_clearedittext_ID:
			contentEdit.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 设置类名
		setClassName(this);
		super.onCreate(savedInstanceState);
		// 获取从上一个Activity传过来的消息
		Bundle b = getIntent().getExtras();
		// The caller must supply "Title", because infoType.equals(...) is called on it directly
		// below.
		infoType = b.getString("Title");
		personInfo = (PersonInfo) b.getSerializable("UserInfo");

		setTitleBarContentView(R.layout.tx_more_activity_edit_info);
		// 20150720 is the id of the confirm item, and onSelectMenuItemClick matches the same
		// value.
		this.addPadActionMenuItem(20150720, R.drawable.rs_ok);

		contentEdit = (EditText) this.findViewById(R.id.txEt_content_ID);
		clearButton = (ImageView) findViewById(R.id.txBtn_clearedittext_ID);
		clearButton.setOnClickListener(this);

		// 获取头文件
		headerView = (View) this.findViewById(R.id.my_collect_header_ID);

		loadingView = (View) findViewById(R.id.tx_loading_view_id);

		// Keys are compared case-sensitively, so "Phone" and "name" must arrive with exactly this
		// capitalisation.
		if (infoType.equals("Phone")) {
			// 设置头文件的内容
			this.setActionBarTitle("手机");
			contentEdit.setText(personInfo.JPhone);
		} else if (infoType.equals("Email")) {
			this.setActionBarTitle("邮箱");
			contentEdit.setText(personInfo.jEmail);
		} else if (infoType.equals("QQ")) {
			this.setActionBarTitle("QQ号码");
			contentEdit.setText(personInfo.jQQ);
		} else if (infoType.equals("WebSite")) {
			this.setActionBarTitle("个人网址");
			contentEdit.setText(personInfo.jWebsite);
		} else if (infoType.equals("Addr")) {
			this.setActionBarTitle("详细地址");
			contentEdit.setText(personInfo.jAddress);
		} else if (infoType.equals("ZipCode")) {
			this.setActionBarTitle("邮政编码");
			// A zip code of -1 or 0 is shown as a single space rather than a number, while 100000
			// shows "100000". Saving trims that space away, so the empty-content check then
			// rejects it.
			if (personInfo.jZipcode==-1) {
				contentEdit.setText(" ");
			}else if (personInfo.jZipcode==0) {
				contentEdit.setText(" ");
			}else {
			contentEdit.setText(personInfo.jZipcode+"");
			}
		} else if (infoType.equals("name")) {
			this.setActionBarTitle("姓名");
			contentEdit.setText(personInfo.jUserName);
		}else if (infoType.equals("nickname")) {
			this.setActionBarTitle("昵称");
			contentEdit.setText(personInfo.nickname);
		}else if (infoType.equals("gender")) {
			this.setActionBarTitle("性别");
			contentEdit.setText(personInfo.jSex);
		}else if (infoType.equals("birthday")) {
			this.setActionBarTitle("出生年月");
			contentEdit.setText(personInfo.birthday);
		}else if (infoType.equals("job")) {
			this.setActionBarTitle("您的职业");
			contentEdit.setText(personInfo.occupation);
		}else{
			// Unknown key: the toast is shown and finish() is requested, but onCreate still
			// returns normally.
			Toast.makeText(this, "类型不正确", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onSelectMenuItemClick(View v) {
		super.onSelectMenuItemClick(v);
		switch (v.getId()) {
		case 20150720:
			if ("Phone".equals(infoType)) {
				String textString = contentEdit.getText().toString().trim();
				// Computed before the empty check, so for an empty entry the "cannot be empty"
				// branch still wins.
				boolean isPhoneNumValid = FileUtils.isMobileNumber(textString);
				if (textString.isEmpty()) {
					Toast.makeText(this, "手机号不能为空,请输入!", Toast.LENGTH_SHORT)
							.show();
				} else if (!isPhoneNumValid) {
					Toast.makeText(this, "无效的手机号码!", Toast.LENGTH_LONG).show();
				} else {
					showLoadingProgress(this, R.string.tx_loading_data_string);
					// 向服务器更新手机号
					mService.updatePersonInfo(TXMoreEditInfoActivity.class,
							contentEdit.getText().toString().trim(), infoType,
							personInfo);
				}
			} else if ("Email".equals(infoType)) {
				// 设置邮箱正则表达式
				String emailReg = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
				String textString = contentEdit.getText().toString().trim();
				// Local part: alphanumeric runs, each optionally followed by one '-', '|' or '.',
				// ending in an alphanumeric; then '@' and domain labels with an optional
				// hyphenated part, then a top-level part of two or more letters. "a.b@c-d.com"
				// matches, "ab@c" does not. An empty entry also fails, so Email needs no separate
				// empty check.
				boolean isEmailIaValid = Pattern.compile(emailReg)
						.matcher(textString).matches();
				if (isEmailIaValid) {
					showLoadingProgress(this, R.string.tx_loading_data_string);
					mService.updatePersonInfo(TXMoreEditInfoActivity.class,
							contentEdit.getText().toString().trim(), infoType,
							personInfo);
				} else {
					Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_LONG).show();
				}
			} else {
				// Every other key, including gender and birthday, only has to be non-empty after
				// trimming; no format is checked.
				if (contentEdit.getText().toString().trim().isEmpty()) {
					Toast.makeText(this, "内容不能为空......", Toast.LENGTH_LONG)
							.show();
				} else {
					showLoadingProgress(this, R.string.tx_loading_data_string);
					// 向服务器更新个人信息
					mService.updatePersonInfo(TXMoreEditInfoActivity.class,
							contentEdit.getText().toString().trim(), infoType,
							personInfo);
				}
			}
			break;
		default:
			break;
		}
	}

	// 处理服务器相应的数据
	@Override
	public void receiveResponse(Intent intent, RequestType type,
			String packageXml, BusinessResponse response) {
		super.receiveResponse(intent, type, packageXml, response);
		switch (type) {
		// 更改手机、邮箱
		case Add_CellPhone_Email:
			// 更改返回数据
			AttentionResponse reAttentionResponse = (AttentionResponse) response;
			// 更改成功
			if (reAttentionResponse.isAttentionState()) {
				Toast.makeText(this, "更改成功！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "更改失败！", Toast.LENGTH_SHORT).show();
			}
			// Progress is cancelled before finish() so the dialog does not outlive the page.
			cancelLoadingProgress();
			// 结束该Activity
			finish();
			break;
		default:
			break;
		}
	}
}
