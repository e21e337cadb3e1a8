/*
 * Reacts to the reply of an avatar upload, which arrives as a JSONObject in msg.obj. It shows the
 * reply's "message" as a toast and loads the new image URL from "payload" into the activity's
 * avatar view. It then writes that URL into the current user, saved through LoginSessionStore, and
 * into the stored person info, so other screens read the new avatar.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LoginSessionStore;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

final class AvatarUploadHandler extends Handler
{
  final TXMoreUserInfoActivity activity;

  AvatarUploadHandler(TXMoreUserInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    JSONObject json = (JSONObject)msg.obj;
    // A null obj fails at the first get and lands in the catch; a missing "message" or "payload"
    // key throws the same way, so every step after the failing one is skipped.
    try
    {
      Toast.makeText(this.activity.getApplicationContext(), json.get("message").toString(), Toast.LENGTH_SHORT).show();
      ImageLoader.getInstance().displayImage(json.getString("payload"), this.activity.personImageImg, AppConfig.imageOptions);
      OBBarUser user = OBMainApp.getInstance().getCurrentUser();
      user.jFaceUrl = json.getString("payload");
      LoginSessionStore.saveUser(user);
      this.activity.intentbool = false;
      PersonInfo personInfo = LoginSessionStore.getPersonInfo();
      personInfo.jImgId = json.getString("payload");
      LoginSessionStore.savePersonInfo(personInfo);
      if (json.getString("payload") != null)
        CommonUiUtils.recordStatEvent(this.activity, "id_portrait_ok", "");
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The same toast appears whatever step failed, and writes made before the failure, such as
      // saveUser, stay in place.
      Toast.makeText(this.activity, "上传头像失败", Toast.LENGTH_SHORT).show();
    }
  }
}
