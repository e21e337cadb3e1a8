package cn.com.obdarix.tx.bean;

/**
 * The area (province/city/zone) data parsed by UpDateAddress and handed to
 * DBHelperManager.updateAddress. No field of it is read anywhere.
 */
public class AddressBean {
}
