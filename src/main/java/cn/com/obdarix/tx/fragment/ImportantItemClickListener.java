/*
 * Dispatches a tap on one entry of the important list by its action code. Codes 1 and 2 open the
 * purchased high-frequency item screen, 3 opens exam results, 4 a shop item and 5 a web page, each
 * after recording a statistics event with its own label; any other code does nothing. The action,
 * parameter and title are fixed when the listener is built, while the goods item id is looked up
 * by index at click time.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.obdarix.tx.activity.VIPHightFrequencyBuyAfterActivity;
import cn.com.obdarix.tx.activity.more.MyExamActiviity;
import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.activity.shop.ShopContentActivity;
import cn.com.obdarix.tx.bean.netbean.ImportanceData;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class ImportantItemClickListener implements View.OnClickListener {
  final LessonFragment fragment;
  final int action;
  final String param1;
  final ImportanceData data;
  final int index;
  final String title;

  ImportantItemClickListener(LessonFragment fragment, int action, String param1, ImportanceData data, int index, String title) {
    this.fragment = fragment;
    this.action = action;
    this.param1 = param1;
    this.data = data;
    this.index = index;
    this.title = title;
  }

  @Override
  public void onClick(View view) {
    switch (this.action) {
      case 1: {
        CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_event", "study");
        Intent studyIntent = new Intent(this.fragment.getActivity(), VIPHightFrequencyBuyAfterActivity.class);
        // Here param1 must hold a decimal integer, since Integer.parseInt throws
        // NumberFormatException otherwise; for example "12" becomes the int extra 12, whereas
        // codes 4 and 5 pass it on as text.
        studyIntent.putExtra("params1", Integer.parseInt(this.param1));
        studyIntent.putExtra("params2", "" + this.data.getImportantlist().get(this.index).getGoodsItemId());
        this.fragment.startActivity(studyIntent);
        break;
      }
      // Same target and extras as code 1; only the recorded event label differs.
      case 2: {
        CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_event", "video");
        Intent videoIntent = new Intent(this.fragment.getActivity(), VIPHightFrequencyBuyAfterActivity.class);
        videoIntent.putExtra("params1", Integer.parseInt(this.param1));
        videoIntent.putExtra("params2", "" + this.data.getImportantlist().get(this.index).getGoodsItemId());
        this.fragment.startActivity(videoIntent);
        break;
      }
      case 3:
        CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_event", "result");
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), MyExamActiviity.class));
        break;
      case 4: {
        CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_event", "goods");
        Intent goodsIntent = new Intent(this.fragment.getActivity(), ShopContentActivity.class);
        goodsIntent.putExtra("params1", "" + this.param1);
        this.fragment.startActivity(goodsIntent);
        break;
      }
      case 5: {
        CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_event", "activity");
        Intent activityIntent = new Intent(this.fragment.getActivity(), TXMoreTaskWebActivity.class);
        // These extras go through a Bundle, and concatenation turns a null parameter or title into
        // the text "null".
        Bundle bundle = new Bundle();
        bundle.putString("params1", "" + this.param1);
        bundle.putString("intentstring", "" + this.title);
        activityIntent.putExtras(bundle);
        this.fragment.startActivity(activityIntent);
        break;
      }
      default:
        break;
    }
  }
}
