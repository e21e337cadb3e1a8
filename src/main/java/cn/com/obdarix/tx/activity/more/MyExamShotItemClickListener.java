/*
 * When a share target is chosen, dismisses the share popup, toasts "正在生成截图" (making screenshot),
 * and posts MyExamShotRunnable with the tapped position to run 20 ms later on the activity's
 * handler.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;
import android.widget.AdapterView;

final class MyExamShotItemClickListener implements AdapterView.OnItemClickListener {

    final MyExamActiviity activity;

    MyExamShotItemClickListener(MyExamActiviity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        activity.sharePopupView.dismiss();
        activity.showToast("正在生成截图");
        activity.handler.postDelayed(new MyExamShotRunnable(this, position), 20L);

    }
}
