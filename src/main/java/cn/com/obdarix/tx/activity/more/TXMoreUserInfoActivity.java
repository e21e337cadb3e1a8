/*
 * Shows the signed-in user's profile and lets them replace the avatar. initLoadData requests the
 * person info, and receiveResponse fills the text views, the avatar image and EditUserInfoHelper
 * from the reply; once that first reply has arrived, onResume requests the info again each time
 * the screen returns. Tapping the avatar opens the PhotoPickHelper picker, whose result arrives in
 * onActivityResult and is uploaded as a multipart body on a background thread that reports to
 * AvatarUploadHandler. When the screen is launched with the "intentboolean" extra set, the picker
 * also opens once the first profile reply arrives.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.parser.PersonInfoParser;
import cn.com.obdarix.tx.response.AttentionResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.EditUserInfoHelper;
import cn.com.obdarix.tx.utils.MultipartUploader;
import cn.com.obdarix.tx.utils.PhotoPickHelper;
import cn.com.obdarix.tx.utils.RequestType;

import com.analytics.PageTracker;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class TXMoreUserInfoActivity extends OBLServiceMainActivity implements View.OnClickListener  {


 
    /**
     * Avatar view; it is also a click target that opens the picker.
     */
    ImageView personImageImg;
    
    private TextView nameTxt;
    private TextView typeExamTxt;
    private View portraitLa;
    private View infoLa;

    private Button btnTourist;

    /**
     * Copy of the launch extra "intentboolean", false by default; cleared after it has opened the
     * picker once.
     */
    Boolean intentbool;
    
	private Toast toast;
	
	@Override
	public void initLoadData() {
		super.initLoadData();
		// The reply is handled in receiveResponse under Get_PersonInfo.
		this.mService.getPersonInfo(TXMoreUserInfoActivity.class);
		
	}

    
    private PhotoPickHelper photoHelper;
    /**
     * Created together with the activity, so every upload started in onActivityResult shares this
     * handler.
     */
    Handler handler = new AvatarUploadHandler(this);
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // handleResult maps the picker's result to a file path; null means no upload is started.
        String result = this.photoHelper.handleResult(requestCode, resultCode, data);
        Log.i("onion", "result=======" + result);
        if (result != null) {
            HashMap<String, ContentBody> body = new HashMap<String, ContentBody>();
            body.put("file", new FileBody(new File(result)));
            // If the user id cannot be encoded, the upload still starts with only the file part.
            try {
                body.put("userId",
                        new StringBody(OBMainApp.currentUser.jPlatformId));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            MultipartUploader upload = new MultipartUploader(body);
            upload.setHandler(handler);
            // A plain thread keeps the network upload off the UI thread; the toast appears right
            // away without waiting for the upload.
            new Thread(upload).start();
            showToast("正在上传头像");
        }
    }

	private TextView typeDownloadTxt;
	private TextView hikiTxt;
	private TextView infoGuanRootLa;
	private TextView centerNumTxt;
	private TextView levelNameTxt;
	private TextView peNameTxt;
	private TextView locationNameTxt;
	private TextView classNameTxt;
	private PersonInfo personsInfos;
	private EditUserInfoHelper helper;


	@Override
	public void onClick(View v) {
		// Clicks on portraitLa and infoLa, which onCreate also registers, match no case and do
		// nothing.
		switch (v.getId()) {
		case R.id.tx_more_userinfo_portrait_img:// 头像
		    CommonUiUtils.recordStatEvent(this, "id_portrait_click", "_frmy");
            this.photoHelper.showPicker();
			break;
		case R.id.tx_more_userinfo_btn_btn:
			// The button only warns tourists; for any other user it does nothing.
			if (isTourist()) {
				touristWarning();
				return;
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		setClassName(this);
		super.onCreate(icicle);
		
		setTitleBarContentView(R.layout.tx_more_userinfo);
		setActionBarTitle(R.string.tx_more_userinfo);
		
		intentbool = getIntent().getBooleanExtra("intentboolean", false);
		PageTracker.trackEvent(getApplicationContext(), "100530", "TXMoreUserInfoActivity");
		
		personImageImg = (ImageView) findViewById(R.id.tx_more_userinfo_portrait_img);
		hikiTxt = (TextView) findViewById(R.id.hiki_txt);
		typeExamTxt = (TextView) findViewById(R.id.tx_more_userinfo_type_txt);
		typeDownloadTxt = (TextView) findViewById(R.id.tx_more_userinfo_level_txt);
		levelNameTxt = (TextView) findViewById(R.id.tx_more_userinfo_levelname_txt);
		infoGuanRootLa = (TextView) findViewById(R.id.tx_more_userinfo_inforootnameguan_la);
		centerNumTxt = (TextView) findViewById(R.id.tx_more_userinfo_centername_txt);
		peNameTxt = (TextView) findViewById(R.id.tx_more_userinfo_peNamename_txt);
		locationNameTxt = (TextView) findViewById(R.id.tx_more_userinfo_locationName_txt);
		classNameTxt = (TextView) findViewById(R.id.tx_more_userinfo_classNawm_txt);
		
		portraitLa = findViewById(R.id.tx_more_userinfo_portrait_la);
		infoLa = findViewById(R.id.tx_more_userinfo_info_la);
		btnTourist = (Button) findViewById(R.id.tx_more_userinfo_btn_btn);
		nameTxt  = (TextView) findViewById(R.id.name_txt);
		
		portraitLa.setOnClickListener(this);
		infoLa.setOnClickListener(this);
		personImageImg.setOnClickListener(this);
		btnTourist.setOnClickListener(this);
		this.photoHelper = new PhotoPickHelper(this);
		// personsInfos is still null at this point; the helper receives the loaded person later
		// through bindPersonInfo.
		helper = new EditUserInfoHelper(this, this.personsInfos, (byte) 0);
	}	
	
	   /**
	    * Ends the analytics page that onResume starts under the same name.
	    */
	   @Override
	    protected void onPause() {
	        super.onPause();
	        PageTracker.pause(getApplicationContext());
	        PageTracker.endPage(getApplicationContext(), "TXMoreUserInfoActivity");
	    }

	    @Override
	    protected void onResume() {
	        super.onResume();
	        PageTracker.resume(getApplicationContext());
	        PageTracker.startPage(getApplicationContext(), "TXMoreUserInfoActivity");
	        // Back from an edit screen: reloads the profile once it has been loaded.
	        if (isReload) {
	            this.mService.getPersonInfo(TXMoreUserInfoActivity.class);
	        }
	    }
	
	private int loadState = -1;

	@Override
	public void receiveResponse(Intent intent, RequestType types, String queryStatement, BusinessResponse responseInfo) {
		super.receiveResponse(intent, types, queryStatement, responseInfo);
		cancelLoadingProgress();
		switch (types) {
		case Get_PersonInfo:
			isReload = true;
			// The picker opens before the response is parsed, so it appears even when no person
			// comes back; only on the first answer, not on the reloads of onResume.
			if (intentbool) {
				intentbool = false;
				this.photoHelper.showPicker();
			}
			
			PersonInfoParser personInfoParser = (PersonInfoParser) responseInfo;
			if (personInfoParser != null) {
				PersonInfo personInfo = personInfoParser.person;
				if (personInfo != null) {
					this.personsInfos = personInfo;
					if (this.personsInfos != null) {
						nameTxt.setText(this.personsInfos.jUserName);
						hikiTxt.setText(this.personsInfos.jHometown + "    "
								+ this.personsInfos.jNation);
						typeExamTxt.setText(this.personsInfos.jUserCode);
						typeDownloadTxt.setText(this.personsInfos.jMajorName);
						// Levels 2 and 4 get a text label, and any other value hides the whole
						// level row; for example, 3 sets it to GONE, and a later reload with 2
						// does not make it visible again.
						switch (this.personsInfos.jLevel) {
						case 2:
							levelNameTxt.setText("本科");
							break;
						case 4:
							levelNameTxt.setText("专科");
							break;
						default:
							findViewById(R.id.tx_more_userinfo_levelname_la).setVisibility(View.GONE);
							break;
						}
						Log.i("debbug", "usertype="+personsInfos.jUserType);
						// jUserType must be non-null; only a value equal to the string resource
						// tx_more_userinfo_learn_txt shows the rootwrap section.
						if (this.personsInfos.jUserType.equals(getString(R.string.tx_more_userinfo_learn_txt))) {
							findViewById(R.id.tx_more_userinfo_rootwrap_la).setVisibility(View.VISIBLE);
						}else{
							findViewById(R.id.tx_more_userinfo_rootwrap_la).setVisibility(View.GONE);
						}
						infoGuanRootLa.setText(this.personsInfos.jRootOrg);
						centerNumTxt.setText(this.personsInfos.jCenter);
						peNameTxt.setText(this.personsInfos.jLearningCenter);
						classNameTxt.setText(this.personsInfos.jClassName);
						helper.bindPersonInfo(personsInfos);
						CommonUiUtils.loadImage(this, personImageImg, this.personsInfos.jImgId, AppConfig.imageOptions);
						this.cancelLoadingProgress();
					}
				}
			}
			break;
			
		case Add_CellPhone_Email:
			// The status of AttentionResponse selects either a success toast or a failure toast,
			// and the chosen toast is kept in a field.
			if (((AttentionResponse) responseInfo).getStatus()) {
				toast = Toast.makeText(this, "更改成功！", Toast.LENGTH_SHORT);
			} else {
				toast = Toast.makeText(this, "更改失败！", Toast.LENGTH_SHORT);
			}
			toast.show();
			break;
		}
	}
}
