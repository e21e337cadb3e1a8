/*
 * Compares two int values with plain ==, nothing else.
 */
package cn.com.obdarix.tx.utils;

/**
 * Value comparison helper.
 */
public final class CompareUtils {

	private CompareUtils() {
	}

	public static boolean isEqual(int first, int second) {
		return first == second;
	}
}
