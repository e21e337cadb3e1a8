/*
 * ArrayList already implements Serializable; this subclass adds no members and only provides a
 * distinct final type.
 */
package cn.com.obdarix.tx.utils;

import java.io.Serializable;
import java.util.ArrayList;

public final class SerializableList<T> extends ArrayList<T>
  implements Serializable
{
}
