package cn.com.obdarix.tx.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLLoginActivity;
import cn.com.obdarix.tx.bean.ErrorBean;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.views.OBCustomDiaolog;

/**
 * Base for tab fragments. visibleToUser controls whether the lifecycle callbacks report analytics,
 * so only the page on screen is counted.
 */
public class BaseFragment extends Fragment {
    protected boolean visibleToUser = false;
    protected OBCustomDiaolog dialog;

    /**
     * session过期监听
     */
    private DialogInterface.OnClickListener logoutListener = new LogoutClickListener(this);

    // 清除登录状态并跳转登录页
    static void goToLogin(BaseFragment fragment) {
        // The static login state is cleared before the login screen is started.
        LoginSessionStore.setLoginState(false);
        OBMainApp.currentUser = null;
        fragment.startActivity(new Intent(fragment.getActivity(), OBLLoginActivity.class));
        OBMainApp.getInstance().exitApp();
    }

    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public final void showDialog(String title, String message, DialogInterface.OnClickListener listener,
                                 String note, String yes) {
        // Any previous dialog is dismissed first, so at most one dialog from this fragment is
        // showing.
        dismissDialog();
        dialog = null;
        dialog = new OBCustomDiaolog(getActivity());
        dialog.setTitle(title);
        dialog.setIcon(ResourceUtils.getDrawableRes(getActivity(), R.drawable.ic_usermanual));
        dialog.setMessage(message);
        dialog.setMessageSize();
        // With no positive label, only the negative button exists. The dialog then cannot be
        // cancelled, so the user must click it.
        if (yes != null && !yes.isEmpty()) {
            dialog.setPositiveButton(yes, listener);
        } else {
            dialog.setCancelable(false);
        }
        // Both buttons share one listener, which tells them apart by the "which" argument.
        dialog.setNegativeButton(note, listener);
        dialog.show();

    }

    public void onVisible() {

    }

    /**
     * The session is cleared before the dialog is shown. The dialog cannot be cancelled, so the
     * user must acknowledge it.
     */
    public void onEvent(ErrorBean bean) {
        CommonUiUtils.getInstance().clearUserSession();
        CommonUiUtils.getInstance().showNonCancelableDialog(getActivity(), "登录过期，请重新登录", logoutListener
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with setUserVisibleHint. A hidden page in a pager was already paused there,
        // so it is not paused twice.
        if (visibleToUser) {
            StatService.onPause(this);
            MobclickAgent.onPause(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            MobclickAgent.onResume(getActivity());
            StatService.onResume(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs each time the page becomes visible, so onVisible reloads data on every switch
        // to this tab.
        if (isVisibleToUser) {
            this.visibleToUser = true;
            onVisible();
            MobclickAgent.onResume(getActivity());
        } else {
            this.visibleToUser = false;
            MobclickAgent.onPause(getActivity());
        }
    }


}
