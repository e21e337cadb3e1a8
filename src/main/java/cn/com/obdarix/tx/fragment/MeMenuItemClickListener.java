/*
 * Routes taps on the personal center menu to their screens. A user who is not logged in gets a
 * login dialog and nothing opens. Otherwise the tapped row's click id, not its position, picks the
 * target; that id is read from the MenuAdapter backing the list. One Intent gets its target class
 * per case before the fragment starts it.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.com.obdarix.tx.activity.more.MyExamActiviity;
import cn.com.obdarix.tx.activity.more.MyPEListActivity;
import cn.com.obdarix.tx.activity.more.TXDownloadManageerListActivity;
import cn.com.obdarix.tx.activity.more.TXMoreMyStudyActivity;
import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.activity.shop.OrderListActivity;
import cn.com.obdarix.tx.activity.timetable.TXTimetableMainActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class MeMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MeFragment fragment;

    MeMenuItemClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        CommonUiUtils.getInstance();
        if (!CommonUiUtils.isLoggedIn()) {
            CommonUiUtils.getInstance().showLoginRequiredDialog(this.fragment.getActivity());
            return;
        }
        // Click ids 0 to 5 are handled and any other id returns without starting anything. For
        // example, a row whose MenuBean has clickId 3 opens the study screen wherever it sits in
        // the list.
        switch (((MenuAdapter) parent.getAdapter()).menuItems.get(position).clickId) {
            default:
                return;
            case 4:
                CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_mycenter", "download");
                intent.setClass(this.fragment.getActivity(), TXDownloadManageerListActivity.class);
                this.fragment.startActivity(intent);
                return;
            case 3:
                CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_mycenter", "mystudy");
                intent.setClass(this.fragment.getActivity(), TXMoreMyStudyActivity.class);
                this.fragment.startActivity(intent);
                return;
            case 1:
                CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_mycenter", "mytimetable");
                intent.setClass(this.fragment.getActivity(), TXTimetableMainActivity.class);
                this.fragment.startActivity(intent);
                return;
            case 2:
                CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_myhomework", "");
                intent.setClass(this.fragment.getActivity(), MyPEListActivity.class);
                this.fragment.startActivity(intent);
                return;
            case 0:
                CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_mycenter", "myresult");
                // The user type check ignores case, so "student" and "STUDENT" both open exam
                // results. jUserType must not be null, or equalsIgnoreCase throws.
                if (this.fragment.personInfo.jUserType.equalsIgnoreCase("Student")) {
                    intent.setClass(this.fragment.getActivity(), MyExamActiviity.class);
                } else if (this.fragment.personInfo.jUserType.equalsIgnoreCase("thirdpartTeacher")) {
                    // Third-party teachers get a second statistics event and a web page at the
                    // score URL from the person info, titled with a fixed caption.
                    CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_chengji", "");
                    intent.setClass(this.fragment.getActivity(), TXMoreTaskWebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("params1", this.fragment.personInfo.jScoreUrl);
                    bundle.putString("intentstring", "我的成绩");
                    intent.putExtras(bundle);
                } else if (this.fragment.personInfo.jUserType.equalsIgnoreCase("openStudent")) {
                    // Open students see a short toast and no screen is opened.
                    Toast.makeText(this.fragment.getActivity(), "暂无可查成绩", Toast.LENGTH_SHORT).show();
                    return;
                }
                this.fragment.startActivity(intent);
                return;
            case 5:
                intent.setClass(this.fragment.getActivity(), OrderListActivity.class);
                this.fragment.startActivity(intent);
                return;
        }
    }
}
