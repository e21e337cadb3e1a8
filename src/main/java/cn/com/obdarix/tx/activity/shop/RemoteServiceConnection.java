/*
 * Connects the detail screen to the remote service. On connect it wraps the binder, stores it on
 * the activity, marks it bound, and copies the service's jProType onto currentUser. Disconnects
 * are only logged.
 */
package cn.com.obdarix.tx.activity.shop;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

final class RemoteServiceConnection implements ServiceConnection {
    final ShopContentActivity activity;

    RemoteServiceConnection(ShopContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // The binding is marked before jProType is fetched below.
        activity.remoteService = RemoteServiceStub.asInterface(service);
        ShopContentActivity.markServiceBound(activity);
        String str = null;
        // A RemoteException is printed and leaves jProType unchanged; a null currentUser also
        // skips the copy.
        try {
            str = activity.remoteService.getServiceInfo();
            Log.i("onion", "str" + str);
            if (activity.currentUser != null) {
                activity.currentUser.jProType = str;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Log.i("onion", "onServiceDisconnected" + name);
    }
}
