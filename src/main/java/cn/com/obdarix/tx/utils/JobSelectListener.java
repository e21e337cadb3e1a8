/*
 * Confirm listener for the job wheel. It reads the job at helper.jobIndex, which
 * WheelSelectionListener keeps current, saves its oid through the service, stores it in
 * personInfo, redisplays, and closes the popup.
 */
package cn.com.obdarix.tx.utils;

import android.view.View;

import cn.com.obdarix.tx.db.model.JobTypeModel;

import java.util.List;

/**
 * 保存选中的职业并刷新显示
 */
final class JobSelectListener implements View.OnClickListener {
    final EditUserInfoHelper helper;
    /**
     * Raw list; each element is cast to JobTypeModel, and jobIndex must lie within its bounds.
     */
    final List jobList;

    JobSelectListener(EditUserInfoHelper aEditUserInfoHelper, List list) {
        helper = aEditUserInfoHelper;
        jobList = list;
    }

    @Override
    public final void onClick(View view) {
        helper.activity.mService.updatePersonInfo(helper.activity.getClass(),
                "" + ((JobTypeModel) jobList.get(helper.jobIndex)).getOid(), "job", helper.personInfo);
        helper.personInfo.occupation = ((JobTypeModel) jobList.get(helper.jobIndex)).getOid();
        helper.bindPersonInfo(helper.personInfo);
        EditUserInfoHelper.closePopup(helper);
    }
}
