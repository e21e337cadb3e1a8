/*
 * Shared click handler for the class, school and profession circle buttons. Every click records an
 * "id_post" stat, then opens OBLSpeakListActivity with a title and a numeric params2 chosen by the
 * clicked view's id.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.group.OBLSpeakListActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class SpeakListClickListener implements View.OnClickListener {
    //各种圈  Button Click
    final GroupFragment owner;

    SpeakListClickListener(GroupFragment groupFragment) {
        owner = groupFragment;
    }

    @Override
    public final void onClick(View view) {
        CommonUiUtils.recordStatEvent(owner.getActivity(), "id_post", "circle");
        Intent intent = new Intent(owner.getActivity(),
                OBLSpeakListActivity.class);
        // btn_class gives params2 1 and an extra "id_classcircleid" stat, btn_profession gives 3,
        // and btn_school gives 4. A view with any other id still starts the activity, just without
        // these extras.
        switch (view.getId()) {
            case R.id.btn_class:      //班级圈
                CommonUiUtils.recordStatEvent(owner.getActivity(), "id_classcircleid", "circle");
                intent.putExtra("intentstring", "班级圈");
                intent.putExtra("params2", 1);
                break;
            case R.id.btn_school:        //学校圈
                intent.putExtra("intentstring", "学校圈");
                intent.putExtra("params2", 4);
                break;
            case R.id.btn_profession:      //专业圈
                intent.putExtra("intentstring", "专业圈");
                intent.putExtra("params2", 3);
                break;
        }
        owner.getActivity().startActivity(intent);
    }
}
