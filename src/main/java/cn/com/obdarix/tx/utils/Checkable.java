/*
 * Declares boolean enabled and available queries for implementers to answer.
 */
package cn.com.obdarix.tx.utils;

public interface Checkable {

	boolean isEnabled();
	
	boolean isAvailable();
}
