/*
 * Main-thread handler that completes a post submission for the group-speak activity according to
 * the message code.
 */
package cn.com.obdarix.tx.activity.group;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONObject;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;

final class GroupSpeakHandler extends Handler
{
  final OBLGroupSpeakActivity activity;

  GroupSpeakHandler(OBLGroupSpeakActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    // Result message: obj must be a JSONObject, and the loading progress is cancelled before its
    // isSuccess flag is read.
    case 1997:
      JSONObject result = (JSONObject)msg.obj;
      this.activity.cancelLoadingProgress();
      if (result.optBoolean("isSuccess"))
      {
        // The photo stat event fires only while ImageUtils still holds paths, so this check must
        // come before ImageUtils.clear().
        if (ImageUtils.pathMap.size() > 0)
          CommonUiUtils.recordStatEvent(this.activity, "id_photook", "");
        ImageUtils.clear();
        this.activity.mediaHelper.reset();
        Toast.makeText(this.activity, "发帖成功", Toast.LENGTH_SHORT).show();
        CommonUiUtils.recordStatEvent(this.activity, "id_speakok", "");
        // -1 is Activity.RESULT_OK, which tells the caller that the post went through.
        this.activity.setResult(-1);
        this.activity.finish();
      }
      else
      {
        // On failure the server's Message text is shown and the activity stays open.
        Toast.makeText(this.activity, result.optString("Message"), Toast.LENGTH_SHORT).show();
      }
      break;
    case 3997:
      this.activity.showToast("发帖失败");
      this.activity.cancelLoadingProgress();
      break;
    default:
      break;
    }
    super.handleMessage(msg);
  }
}
