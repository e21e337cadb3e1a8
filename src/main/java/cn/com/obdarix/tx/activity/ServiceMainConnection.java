/*
 * Binds OBLServiceMainActivity to its service. On connect it stores the service from the
 * ServiceBinder, marks the activity bound and only then calls doInit, so initialization can use
 * mService. On disconnect only the bound flag is cleared.
 */
package cn.com.obdarix.tx.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.com.obdarix.tx.service.ServiceBinder;

final class ServiceMainConnection implements ServiceConnection {
    
    @Override
    public final void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        activity.mService = ((ServiceBinder)ibinder).getService();
        activity.mBound = true;
        activity.doInit();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentname) {
        activity.mBound = false;
    }

    ServiceMainConnection(OBLServiceMainActivity activity) {
        this.activity = activity;
    }

    final OBLServiceMainActivity activity;
}
