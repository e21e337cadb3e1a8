/*
 * Lets a signed-in user change their password. submit is reached from the save button or from the
 * pad menu item with id 20150717. It rejects tourists, empty fields and a mismatched confirmation
 * with a toast, then sends Update_New_Password with the user id and the trimmed old and new
 * passwords. receiveResponse shows a success or failure toast, stores the new password in
 * preferences on success, and then closes the screen.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.response.AttentionResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.HashMap;

public class TXMoreChangePwdActivity extends OBLServiceMainActivity implements View.OnClickListener {
	
	private EditText oldPasswordField;
	private EditText newPasswordField;
	private EditText confirmPasswordField;
	private Button submitButton = null;
	private Button cancelButton = null;
	Toast toast;
	
	private void submit() {
		
		if(isTourist()){
			touristWarning();
			return;
		}
		
		// Fields are trimmed, so input made only of spaces counts as empty, and a password with
		// surrounding spaces is checked and sent without them.
		String oldPwd = oldPasswordField.getText().toString().trim();
		String newPwd = newPasswordField.getText().toString().trim();
		String confirmPwd = confirmPasswordField.getText().toString().trim();
		if (oldPwd == null || oldPwd.length() ==0 || newPwd == null || newPwd.length() == 0 || 
				confirmPwd == null || confirmPwd.length() == 0) {
			toast = Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT);
			toast.show();
			return;
		} else if (!newPwd.equals(confirmPwd)) {
			toast = Toast.makeText(this, "密码输入有误，请重新输入", Toast.LENGTH_SHORT);
			toast.show();
			return;
		} 
		
		BindDataService mService = this.mService;		
		// The texts are read again rather than reusing oldPwd and newPwd, which gives the same
		// trimmed values.
		String oldPassword = oldPasswordField.getText().toString().trim();
		String newPassword = newPasswordField.getText().toString().trim();
		HashMap<String, String> param = new HashMap<String, String>();
		mService.getApplicationContext();
		param.put("userId",OBMainApp.currentUser.jPlatformId);
		param.put("oldPassword", oldPassword);
		param.put("newPassword",newPassword);
		// The reply comes back asynchronously through receiveResponse as an AttentionResponse.
		mService.sendRequest(TXMoreChangePwdActivity.class, RequestType.Update_New_Password, 
				AttentionResponse.class, R.string.api_Update_New_Password,param);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
		case R.id.change_password_save:
			submit();
			break;
		case R.id.change_password_cancel:
			// Cancel closes the screen without sending anything.
			this.finish();
			break;
		}
	}

    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		
		setTitleBarContentView(R.layout.more_change_password);
		setActionBarTitle(R.string.password);
		
		com.a.a_2.a(this.getApplicationContext(),"100540","TXMoreChangePwdActivity");
		oldPasswordField = (EditText) findViewById(R.id.change_password_old_field);
		newPasswordField = (EditText) findViewById(R.id.change_password_new_field);
		confirmPasswordField = (EditText) findViewById(R.id.change_password_confirm_field);
		// The id 20150717 given here is the value onSelectMenuItemClick matches in order to call
		// submit.
		addPadActionMenuItem(20150717, R.drawable.save);
		submitButton = (Button) findViewById(R.id.change_password_save);
		cancelButton = (Button) findViewById(R.id.change_password_cancel);
		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();	
		/*友盟专用*/
		com.umeng.a.a_2.b(this);

		com.a.a_2.e(this.getApplicationContext());
		com.a.a_2.a(this.getApplicationContext(),"TXMoreChangePwdActivity");
	}

	@Override
    protected void onPause() 
	{
        super.onPause();
		/*友盟专用*/
        com.umeng.a.a_2.a(this);

		com.a.a_2.d(this.getApplicationContext());
		com.a.a_2.b(this.getApplicationContext(),"TXMoreChangePwdActivity");
	}
    
	@Override
	public void onSelectMenuItemClick(View menuItem) {
		super.onSelectMenuItemClick(menuItem);
		switch (menuItem.getId()) {
		case 20150717:
			submit();
			break;
		}
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType, String operation, BusinessResponse businessResponse) {
		super.receiveResponse(intent, requestType, operation, businessResponse);
		switch (requestType) {
		case Update_New_Password:
			AttentionResponse response = (AttentionResponse)businessResponse;
			// On success, the trimmed new password is read again from the field at reply time and
			// replaces the stored password preference.
			if(response.getStatus()){
				mPreferences.setString("password",newPasswordField.getText().toString().trim());
				toast = Toast.makeText(this, "更改密码成功！", Toast.LENGTH_SHORT);
				
			}else{
				toast = Toast.makeText(this, "更改密码失败！", Toast.LENGTH_SHORT);
			}
			toast.show();
			break;
		default:
			break;
		}
		// finish runs after every response type, so the screen closes whether the change succeeded
		// or failed.
		finish();
	}

}
