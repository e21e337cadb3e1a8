/*
 * Handles the result of QQ authorization started from OBLLoginActivity. On success it stores the
 * returned openid in the activity's qqToken field. It then uses the token held by the activity's
 * qqAuth to request the QQ user profile, and that result goes to a QqUserInfoListener chained to
 * this listener. Cancel does nothing, and errors show a toast.
 */
package cn.com.obdarix.tx.activity;

import android.widget.Toast;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

final class QqLoginListener implements IUiListener {
	QqLoginListener(OBLLoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }
	
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(UiError e) {
        Toast.makeText(loginActivity.getApplicationContext(), "QQ授权失败!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete(Object arg0) {
        Toast.makeText(loginActivity.getApplicationContext(), "QQ授权成功", Toast.LENGTH_SHORT).show();
        
        try {
            // If the response lacks openid, the JSONException is only printed and qqToken keeps
            // its previous value, but the profile request below still runs.
            loginActivity.qqToken = ((JSONObject)arg0).getString("openid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QQToken qqToken = loginActivity.qqAuth.getQQToken();
        UserInfo qqInfo = new UserInfo(loginActivity.getApplicationContext(), qqToken);
        qqInfo.getUserInfo(new QqUserInfoListener(this));
    }

    final OBLLoginActivity loginActivity;
}
