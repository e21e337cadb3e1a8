/*
 * Builds the "me" tab: profile header, coin and sign-in state, a feature grid and a list of links
 * to other screens. onCreateView binds the views and shows either the login prompt or the
 * logged-in panel. onVisible shows the avatar upload dialog and asks for the profile. The reply
 * arrives as a String event, which onEvent routes into showPersonInfo to fill the views and
 * rebuild the grid. The last profile shown is kept in personInfo, which onClick checks when
 * opening settings.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLLoginActivity;
import cn.com.obdarix.tx.activity.WonderfulActivity;
import cn.com.obdarix.tx.activity.more.FeedBackListActivity;
import cn.com.obdarix.tx.activity.more.MySignActivity;
import cn.com.obdarix.tx.activity.more.OBLMoreShopActivity;
import cn.com.obdarix.tx.activity.more.TXMoreTaskActivity;
import cn.com.obdarix.tx.activity.more.TXMoreUserInfoActivity;
import cn.com.obdarix.tx.activity.more.TXSettingActivity;
import cn.com.obdarix.tx.bean.MenuBean;
import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.bean.netbean.UserInfoData;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MeFragment extends BaseFragment implements View.OnClickListener{
  private View personInfoRow;
  private ImageView avatarView;
  private TextView nameText;
  private TextView coinText;
  private ImageView gradeIcon;
  private GridView menuGrid;
  private RelativeLayout signRow;
  private TextView signText;
  private RelativeLayout jobRow;
  private TextView shopText;
  private TextView activityText;
  private TextView groomText;
  private LinearLayout callRow;
  private TextView feedbackText;
  private TextView settingText;
  private TextView phoneText;
  private ImageView genderIcon;
  private LinearLayout loginPrompt;
  private RelativeLayout loggedInPanel;
  private TextView loginText;
  PersonInfo personInfo;
  
  /**
   * Both listeners are created once when the fragment is constructed and keep a reference to it;
   * the grid listener is attached again on each grid rebuild.
   */
  private AdapterView.OnItemClickListener menuItemClickListener = new MeMenuItemClickListener(this);
  private DialogInterface.OnClickListener avatarDialogListener = new PortraitDialogClickListener(this);

  private void loadPersonInfo() {
    RequestSender sender = new RequestSender();
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("id", OBMainApp.currentUser.jPlatformId);
    sender.send("classmate/user/get.json", params, RequestType.Get_PersonInfo,
        1, new UserInfoCallback(this));
  }
  
  /**
   * A null info is ignored, so the views keep their previous values. Otherwise the info is stored
   * in the field and in LoginSessionStore before any view is touched.
   */
  public final void showPersonInfo(PersonInfo info) {
    if (info != null) {
      personInfo = info;
      LoginSessionStore.savePersonInfo(personInfo);
      nameText.setText(info.jUserName);
      coinText.setText(info.jTotalCoin + "学豆");
      // The user type check ignores case, and only a thirdpartTeacher replaces the shown number.
      // The call row in onClick dials whatever phoneText holds.
      if("thirdpartTeacher".equalsIgnoreCase(personInfo.jUserType)){
    	  phoneText.setText("400-555-0100");
      }
      if (info.jIsTodaySign)
        signText.setText("今日已签到");
      else
        signText.setText("签到送学豆");
      CommonUiUtils.loadPreviewImageWithOptions(this.getActivity(), avatarView, info.jImgId, AppConfig.imageOptions);
      // Any image id ending in "_s.jpg" marks the current user's avatar as uploaded in the session
      // store.
      if (info.jImgId!=null && info.jImgId.endsWith("_s.jpg"))
        LoginSessionStore.setAvatarUploaded(OBMainApp.getInstance().getCurrentUser().jPlatformId);
      // Sex is matched in both English and Chinese forms; any other value, including null, gets
      // the neutral icon.
      if("female".equals(info.jSex)||"女".equals(info.jSex))
    	  genderIcon.setImageResource(R.drawable.icon_add_grils);
      else if("male".equals(info.jSex) || "男".equals(info.jSex))
    	  genderIcon.setImageResource(R.drawable.icon_add_boys);
      else
    	  genderIcon.setImageResource(R.drawable.icon_add);
      CommonUiUtils.setLevelIcon(gradeIcon, info.jCurGrade);
      
      // Ids 0, 1, 3, 4 and 5 are always added. Students also get id 2, and every other user type
      // gets an empty id -1 cell instead. Both cases give six cells; for example a Student grid is
      // ids 0,1,2,3,4,5.
      ArrayList<MenuBean> beans = new ArrayList<MenuBean>();
      beans.add(new MenuBean(0, R.drawable.sidemenu_icon8, "我的成绩"));
      beans.add(new MenuBean(1, R.drawable.sidemenu_icon9, "我的课表"));
      if(this.personInfo.jUserType.equalsIgnoreCase("Student")){
    	  beans.add(new MenuBean(2, R.drawable.sidemenu_icon6, "我的形考"));
      }
      beans.add(new MenuBean(3, R.drawable.sidemenu_icon7, "我的学习"));
      beans.add(new MenuBean(4, R.drawable.sidemenu_icon3, "我的下载"));
      beans.add(new MenuBean(5, R.drawable.sidemenu_icon5, "我的订购"));
      if(!personInfo.jUserType.equalsIgnoreCase("Student")){
    	  beans.add(new MenuBean(-1, R.drawable.icon_add, ""));
      }
      menuGrid.setAdapter(new MenuAdapter(this, beans));
      menuGrid.setOnItemClickListener(menuItemClickListener);
    }
    
  }

  @Override
  public final void onVisible() {
      // The dialog call comes before the profile request on every visit.
      CommonUiUtils.getInstance().showUploadAvatarDialog(getActivity(), "上传头像", getString(R.string.tx_main_upload_avatar_message), avatarDialogListener);
    loadPersonInfo();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 2364 is the request code used for the sign-in screen, so returning from it reloads the
    // profile and refreshes the sign text and coin total.
    if (requestCode == 2364)
      loadPersonInfo();
  }

  @Override
  public void onClick(View v) {
    // Shared by the cases that call setClass; the other cases build their own intents.
    Intent intent = new Intent();
    switch (v.getId()) {
      case R.id.personInfoRow:
        CommonUiUtils.recordStatEvent(getActivity(), "id_mycenter", "infor");
        intent.setClass(getActivity(), TXMoreUserInfoActivity.class);
        startActivity(intent);
        break;
      case R.id.jobRow:
        CommonUiUtils.recordStatEvent(getActivity(), "id_mycenter", "myjob");
        intent.setClass(getActivity(), TXMoreTaskActivity.class);
        startActivity(intent);
        break;
      case R.id.signRow:
        CommonUiUtils.recordStatEvent(getActivity(), "id_mycheck", "");
        startActivityForResult(new Intent(getActivity(), MySignActivity.class), 2364);
        break;
      case R.id.loginText: {
        intent.setClass(getActivity(), OBLLoginActivity.class);
        intent.putExtra("loginist", true);
        startActivity(intent);
        break;
      }
      case R.id.shopText:
      {
          CommonUiUtils.recordStatEvent(getActivity(), "id_mycenter", "hall");
          intent.setClass(getActivity(), OBLMoreShopActivity.class);
          startActivity(intent);
          break;
      }
      case R.id.activityText: {
    	  CommonUiUtils.recordStatEvent(getActivity(), "id_mycenter", "activity");
    	  intent.setClass(getActivity(), WonderfulActivity.class);
          startActivity(intent);
        break;
      }
      case R.id.groomText:{
    	  intent.setClass(getActivity(), WXEntryActivity.class);
    	  // The "category" value is committed synchronously, so it is already stored when the
    	  // started screen runs.
    	  SharedPreferences sp = getActivity().getSharedPreferences("skipWho",Context.MODE_WORLD_READABLE);
    	  SharedPreferences.Editor editor = sp.edit();
    	  editor.putString("category", "1");
    	  editor.commit();
    	  CommonUiUtils.recordStatEvent(getActivity(), "id_mycenter", "groom");
    	  this.startActivityForResult(intent, 2365);
    	  break;
      }
      case R.id.callRow: {
          // Dials the number currently shown, which showPersonInfo may have replaced for
          // thirdpartTeacher users.
          startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneText.getText().toString())));
          break;
      }
      case R.id.feedbackText: {
        startActivity(new Intent(getActivity(), FeedBackListActivity.class));
        CommonUiUtils.recordStatEvent(getActivity(), "UserFeedback", "");
        break;
      }
      case R.id.settingText: {
        intent.setClass(getActivity(), TXSettingActivity.class);
        // The extra is added only for a loaded thirdpartTeacher profile; otherwise it is left out.
        if(personInfo != null && personInfo.jUserType.equalsIgnoreCase("thirdpartTeacher")){
        	intent.putExtra("intentboolean", false);
        }
        startActivity(intent);
        break;
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.tx_fragment_me, container, false);
    personInfoRow = view.findViewById(R.id.personInfoRow);
    personInfoRow.setOnClickListener(this);
    avatarView = (ImageView) view.findViewById(R.id.avatarView);
    nameText = (TextView) view.findViewById(R.id.nameText);
    coinText = (TextView) view.findViewById(R.id.coinText);
    gradeIcon = (ImageView) view.findViewById(R.id.gradeIcon);
    menuGrid = (GridView) view.findViewById(R.id.menuGrid);
    signRow = (RelativeLayout) view.findViewById(R.id.signRow);
    signText = (TextView) view.findViewById(R.id.signText);
    jobRow = (RelativeLayout) view.findViewById(R.id.jobRow);
    shopText = (TextView) view.findViewById(R.id.shopText);
    activityText = (TextView) view.findViewById(R.id.activityText);
    groomText = (TextView) view.findViewById(R.id.groomText);
    callRow = (LinearLayout) view.findViewById(R.id.callRow);
    feedbackText = (TextView) view.findViewById(R.id.feedbackText);
    settingText = (TextView) view.findViewById(R.id.settingText);
    phoneText = (TextView) view.findViewById(R.id.phoneText);
    genderIcon = (ImageView) view.findViewById(R.id.genderIcon);
    loginPrompt = (LinearLayout) view.findViewById(R.id.loginPrompt);
    loggedInPanel = (RelativeLayout)view.findViewById(R.id.loggedInPanel);
    loginText = (TextView) view.findViewById(R.id.loginText);
    // The login state is checked only when the view is created, so logging in later does not
    // switch panels until the view is rebuilt.
    if (!CommonUiUtils.getInstance().isLoggedIn()) {
      loginPrompt.setVisibility(View.VISIBLE);
      loggedInPanel.setVisibility(View.GONE);
    } else {
      loginPrompt.setVisibility(View.GONE);
      loggedInPanel.setVisibility(View.VISIBLE);
    }
    signRow.setOnClickListener(this);
    jobRow.setOnClickListener(this);
    shopText.setOnClickListener(this);
    activityText.setOnClickListener(this);
    groomText.setOnClickListener(this);
    callRow.setOnClickListener(this);
    feedbackText.setOnClickListener(this);
    settingText.setOnClickListener(this);
    loginText.setOnClickListener(this);
    return view;
  }
  
  /**
   * Uses the same "JSON body, dot, method name" format as other fragments. A Code of "800" stops
   * handling. A parse failure is printed and handling still goes ahead. Only "Get_PersonInfo" is
   * acted on here, through UserInfoData's user.
   */
  public void onEvent(String result) {
    if (!result.isEmpty()) {
      String method = result.substring(result.lastIndexOf(".")+1);
      try {
        JSONObject json = new JSONObject(result.substring(0, result.lastIndexOf(".")));
        String code = json.optString("Code");
        if ("800".equals(code))
          return;
      } catch (JSONException e) {
        e.printStackTrace();
      }
      if ("Get_PersonInfo".equals(method)) {
        GsonResponse response = new GsonResponse(result.substring(0, result.lastIndexOf(".")));
        UserInfoData userInfoData = new UserInfoData(response.dataJson);
        showPersonInfo(userInfoData.getUser());
      }
    }
  }
}
