/*
 * Shared handler of the invite buttons in ClassNumberAdapter rows. The clicked view must be a
 * TextView tagged with its NumberIndexBean by getView; the invite is sent by the member's id, and
 * a new InviteResultHandler carries that bean to the reply.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.bean.NumberIndexBean;
import cn.com.obdarix.tx.utils.ClassRequests;

final class InviteClickListener implements View.OnClickListener {
    final ClassNumberAdapter adapter;
    InviteClickListener(ClassNumberAdapter classNumbers) {
        this.adapter = classNumbers;
    }

    @Override
    public void onClick(View v) {
        NumberIndexBean bean = (NumberIndexBean) ((TextView) v).getTag();
        ClassRequests.inviteByCode(new InviteResultHandler(this, bean), "" + bean.getId());
    }
}
