package cn.com.obdarix.tx.views.library;

/**
 * Which ends of a PullToRefreshBase may be pulled to start a refresh.
 */
public enum PullMode {
	DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

	boolean allowsStart() {
		return this == PULL_FROM_START || this == BOTH;
	}

	boolean allowsEnd() {
		return this == PULL_FROM_END || this == BOTH;
	}
}
