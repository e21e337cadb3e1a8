/*
 * Service-side binder whose getServiceInfo returns the current user's jProType, which
 * RemoteServiceConnection copies onto the detail screen's user.
 */
package cn.com.obdarix.tx.activity.shop;

import cn.com.obdarix.tx.OBMainApp;

final class ProTypeBinder extends RemoteServiceStub {
    final RemoteService service;

    ProTypeBinder(RemoteService service) {
        this.service = service;
    }

    @Override
    public final String getServiceInfo() {
        return OBMainApp.getInstance().getCurrentUser().jProType;
    }
}
