/*
 * Declares an empty class with no fields or methods of its own.
 */
package cn.com.obdarix.tx.bean.group;

public class BroadInfoRequest {
}
