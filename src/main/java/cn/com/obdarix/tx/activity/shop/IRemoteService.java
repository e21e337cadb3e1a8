/*
 * Binder contract with one remote call, getServiceInfo, returning a string.
 */
package cn.com.obdarix.tx.activity.shop;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {

	public String getServiceInfo() throws RemoteException;
	
}
