/*
 * Routes a task result string to the speak list activity according to the name after its last dot,
 * and ignores names it doesn't know.
 */
package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.group.BroadInfo;
import cn.com.obdarix.tx.response.GsonResponse;

final class SpeakListTaskRunnable
  implements Runnable
{
  final OBLSpeakListActivity activity;
  final String result;

  SpeakListTaskRunnable(OBLSpeakListActivity speakListActivity, String taskResult)
  {
    this.activity = speakListActivity;
    this.result = taskResult;
  }

  @Override
  public final void run()
  {
    // the text after the last "." names the task the response belongs to
    String str = this.result.substring(1 + this.result.lastIndexOf("."));
    if ("Lesson_Speak_List".equals(str))
    {
      // Everything before the last dot is the response body; for example, "{...}.Get_CircleInfo"
      // parses "{...}" as board info.
      GsonResponse gsonResponse = new GsonResponse(this.result.substring(0, this.result.lastIndexOf(".")));
      // Speak results are applied only when pageIndex + 1 equals 1, that is, when pageIndex is 0.
      if (1 + this.activity.speakPager.pageIndex == 1)
        this.activity.refreshSpeaks(gsonResponse);
    }
    else if ("Get_CircleInfo".equals(str))
    {
      BroadInfo broadInfo = (BroadInfo)new CommonResponse(this.result.substring(0, this.result.lastIndexOf("."))).parse(BroadInfo.class);
      OBLSpeakListActivity.showBoardInfo(this.activity, broadInfo);
    }
  }
}
