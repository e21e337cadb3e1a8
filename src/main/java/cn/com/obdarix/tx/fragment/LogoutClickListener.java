/*
 * Logout confirmation handler. On the positive button it updates the stored login token for the
 * current user's name, exits the app through OBMainApp, sends the user to the login screen and
 * cancels the dialog. Other buttons do nothing.
 */
package cn.com.obdarix.tx.fragment;

import android.content.DialogInterface;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.db2.LoginInfoStore;

final class LogoutClickListener implements DialogInterface.OnClickListener {
//退出登录 dialog click
    final BaseFragment owner;

    LogoutClickListener(BaseFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:{
                LoginInfoStore.getInstance(owner.getActivity()).updateToken("", OBMainApp.currentUser.jStuName);
                OBMainApp.getInstance().exitApp();

                BaseFragment.goToLogin(owner);
                dialog.cancel();
                break;
            }
        }
    }
}
