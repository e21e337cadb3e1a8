/*
 * Handles the reply to a join or quit request for the given interest. Every outcome re-enables
 * joinButton. On success joined is toggled locally rather than re-read from the server. After
 * joining the screen closes, first opening OBLSpeakListActivity unless the "intentboolean" extra
 * is true; after quitting it sets result 6171 and relabels the button. Errors and failures leave
 * joined unchanged.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;

import cn.com.obdarix.tx.bean.CircleInterest;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class GroupJoinCallback implements RequestCallback {
    final GroupDetailActivity activity;
    final CircleInterest interest;
    GroupJoinCallback(GroupDetailActivity activity, CircleInterest interest) {
        this.activity = activity;
        this.interest = interest;
    }

    @Override
    public void onSuccess(CommonResponse data) {
        activity.joinButton.setEnabled( true );
        // Toggles between 0 and 1: 0 becomes (0 + 1) % 2 = 1 and 1 becomes 0.
        interest.joined = (interest.joined + 1) % 2;
        if ( interest.joined == 1 ) {
            // A missing "intentboolean" extra reads as false, which takes the branch that opens
            // OBLSpeakListActivity.
            if(Boolean.valueOf(activity.getIntent().getBooleanExtra("intentboolean", false))){
                activity.finish();
            }else {
                Intent intent = new Intent(activity, OBLSpeakListActivity.class);
                // Passes the board id, the interest's type and its board name to the speak list
                // screen.
                intent.putExtra("params1", activity.boardId);
                intent.putExtra("params2", interest.type);
                intent.putExtra("intentstring", interest.boardName);
                activity.startActivity(intent);
                activity.finish();
            }
            activity.joinButton.setText( "退出圈子" );
        } else {
            // Result code 6171 is returned to whichever screen started this one, and the button
            // text changes to "Join circle".
            activity.setResult(6171);
            activity.joinButton.setText( "加入圈子" );
        }
    }

    @Override
    public void onError(VolleyError error) {
        activity.joinButton.setEnabled( true );
    }

    @Override
    public void onFailure(CommonResponse data) {
        activity.joinButton.setEnabled( true );
    }
}
