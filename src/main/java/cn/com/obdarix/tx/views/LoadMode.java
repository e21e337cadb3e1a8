/*
 * Three load modes, each carrying an integer code from 0 to 2 in declaration order.
 */
package cn.com.obdarix.tx.views;

public enum LoadMode {
	WAIT_FINISH(0),

	SYNC_DECODER(1),

	COVER(2);

	final int	code;

	private LoadMode(int code0) {
		code = code0;
	}
}
