/*
 * Server-side base binder for IRemoteService: subclasses supply getServiceInfo, onTransact unpacks
 * incoming calls by code and writes the string reply, and asInterface gives clients either the
 * local object or a RemoteServiceProxy.
 */
package cn.com.obdarix.tx.activity.shop;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceStub extends Binder implements
		IRemoteService {

	public RemoteServiceStub() {
		this.attachInterface(this, "cn.com.obdarix.tx.activity.shop.IRemoteService");
	}

	/**
	 * 客户端获取远程服务接口
	 * 
	 * @return IRemoteService
	 */
	public static IRemoteService asInterface(IBinder obj) {
		if (obj == null)
			return null;
		// attachInterface in the constructor lets this lookup return the stub itself within the
		// same process, so calls skip parceling; in another process a proxy wraps the binder, and
		// a null binder gives null.
		IInterface iin = obj.queryLocalInterface("cn.com.obdarix.tx.activity.shop.IRemoteService");
		if (((iin != null) && (iin instanceof IRemoteService)))
			return ((IRemoteService) iin);

		return new RemoteServiceProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {

		// This code is IBinder.INTERFACE_TRANSACTION, which asks for the interface descriptor.
		case 1598968902:
			reply.writeString("cn.com.obdarix.tx.activity.shop.IRemoteService");
			return true;
		case 1:
			data.enforceInterface("cn.com.obdarix.tx.activity.shop.IRemoteService");
			String result = this.getServiceInfo();
			reply.writeNoException();
			reply.writeString(result);// 在这里写进去，客户端调用的时候可以从返回值中获取
			return true;

		}

		return super.onTransact(code, data, reply, flags);
	}

}
