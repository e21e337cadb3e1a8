/*
 * Client-side IRemoteService that sends getServiceInfo across a binder as transaction code 1 and
 * reads the returned string from the reply parcel.
 */
package cn.com.obdarix.tx.activity.shop;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class RemoteServiceProxy implements IRemoteService {
	private IBinder remoteBinder;

	RemoteServiceProxy(IBinder remoteBinder) {
		this.remoteBinder = remoteBinder;
	}

	@Override
	public final IBinder asBinder() {
		return remoteBinder;
	}

	@Override
	public final String getServiceInfo() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		String _result;
		try {
			_data.writeInterfaceToken("cn.com.obdarix.tx.activity.shop.IRemoteService");
			// The code and the interface token must match what RemoteServiceStub.onTransact
			// expects; readException rethrows an exception the remote side wrote, and finally
			// recycles both parcels either way.
			remoteBinder.transact(1, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readString();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
		return _result;
	}

}
