/*
 * Bound Android service that returns the same binder, a ProTypeBinder created with this service,
 * to every client in onBind. The other lifecycle callbacks log their names, and those with return
 * values return the base class's result.
 */
package cn.com.obdarix.tx.activity.shop;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class RemoteService extends Service{

	/**
	 * Created once per service instance, so all bound clients share this binder.
	 */
	RemoteServiceStub binder = new ProTypeBinder(this);
	
	/**
	 * 客户端通过bindService的方式连接本Service时被调用<br>
	 * 在此方法内部返回一个Binder对象，客户端通过ServiceConnection即可获取该对象
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	@Override
	public void onCreate() {
		Log.i(getClass().getName(), "onCreate");
	}

	@Override
	public void onDestroy() {
		Log.i(getClass().getName(), "onDestroy");
	}
	
	@Override
	public void onRebind(Intent intent) {
		Log.i(getClass().getName(), "onRebind");
		super.onRebind(intent);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i(getClass().getName(), "onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
    public boolean onUnbind(Intent intent) {
		Log.i(getClass().getName(), "onUnbind");
		return super.onUnbind(intent);
    }

}
