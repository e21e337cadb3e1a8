/*
 * Shows the shared base layout ob_ui_base_layout under a fixed title, with no further content or
 * behavior of its own.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Bundle;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;

public class UserGuideForTeacherActivity extends OBLServiceMainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setClassName(this);
        setTitleBarContentView(R.layout.ob_ui_base_layout);
        setActionBarTitle("用户指南");
    }
}
