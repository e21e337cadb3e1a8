/*
 * Sends an add-copper request for the signed-in user. CopperTaskCallback receives the reply and
 * calls showToast, which inflates the common_copper layout, puts the text into its TextView and
 * shows it as a long toast.
 */
package cn.com.obdarix.tx.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.http.RequestSender;

import java.util.HashMap;

/**
 * 增加铜钱的帮助类，并弹出提示框
 */
public final class CopperHelper {
    public static void addCopper(Activity activity, String message) {
            RequestSender sender = new RequestSender();
            HashMap<String, String> params = new HashMap<String, String>();
            // Reads the user id straight from OBMainApp.currentUser, so a signed-in user must be
            // set before this call.
            params.put("userId", OBMainApp.currentUser.jPlatformId);
            params.put("taskId", "3");
            // 实例化请求对象并调用
            sender.send("classmate/mall/addCopper.json", params, null, 1, new CopperTaskCallback(activity, message));
    }

    public static void showToast(Activity activity, String message) {
        // Inflated with a null parent because the view becomes the toast's whole content.
        View copperView = activity.getLayoutInflater().inflate(R.layout.common_copper, null);
        TextView textView = (TextView) copperView.findViewById(R.id.common_copper_textview);
        textView.setText(message);
        // 创建一个Toast提示消息
        Toast toast = new Toast(activity);
        // 设置Toast提示消息在屏幕上的位置
        toast.setGravity(17, 0, 0);
        // 设置Toast显示时长
        toast.setDuration(Toast.LENGTH_LONG);
        // 设置Toast的视图
        toast.setView(copperView);
        // 显示消息
        toast.show();
    }

}
