/*
 * Starts the login screen from the message fragment on tap, passing a true boolean extra under
 * "loginist".
 */
package cn.com.obdarix.tx.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.OBLLoginActivity;

 final class LoginClickListener implements View.OnClickListener {
    final MessageFragment fragment;

    LoginClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), OBLLoginActivity.class);
        intent.putExtra("loginist", true);
        this.fragment.startActivity(intent);
    }
}
