/*
 * Parses the stored response into AddressBean when run, by casting it to GsonResponse and calling
 * parseAs with false, so the response passed in must be a GsonResponse or run throws
 * ClassCastException.
 */
package cn.com.obdarix.tx.db;

import cn.com.obdarix.tx.bean.AddressBean;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;

public class UpDateAddress implements Runnable {
    BusinessResponse businessResponse;

    public UpDateAddress(BusinessResponse response){
        this.businessResponse = response;
    }
    @Override
    public void run() {
    	((GsonResponse) businessResponse).parseAs(AddressBean.class,false);
    }
}
