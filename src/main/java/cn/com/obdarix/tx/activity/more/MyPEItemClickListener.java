/*
 * Opens the detail screen for a tapped item of MyPEListActivity, or, when the item's type is -1,
 * shows a toast telling the user to do the work on a computer.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.activity.lesson.MyPEDetialActivity;

final class MyPEItemClickListener implements AdapterView.OnItemClickListener {
    final MyPEListActivity activity;

    MyPEItemClickListener(MyPEListActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      // position indexes peList directly, so the list rows must follow peList order.
      if (this.activity.peList.get(position).getType() == -1) {
        this.activity.showToast("此课程暂不支持手机做作业，快去电脑上做吧");
      } else {
        Intent intent = new Intent(this.activity, MyPEDetialActivity.class);
        intent.putExtra("params1", this.activity.peList.get(position));
        this.activity.startActivity(intent);
      }
    }
  }
