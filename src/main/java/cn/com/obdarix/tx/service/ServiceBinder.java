/*
 * Binder returned by onBind, giving bound clients direct access to the BindDataService that
 * created it.
 */
package cn.com.obdarix.tx.service;

import android.os.Binder;

public final class ServiceBinder extends Binder {
	public ServiceBinder(BindDataService service) {
		this.service = service;
	}

	public final BindDataService getService() {
		return this.service;
	}

	final BindDataService service;
}
