/*
 * Marker interface with no members: implementing it makes a bean Serializable and gives the beans
 * one shared type.
 */
package cn.com.obdarix.tx.bean;

import java.io.Serializable;

public interface AoPeng extends Serializable {
}
