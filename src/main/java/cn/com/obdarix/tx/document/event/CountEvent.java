package cn.com.obdarix.tx.document.event;

/**
 * A counter's new value.
 */
public final class CountEvent {
	public final int count;

	public CountEvent(int count) {
		this.count = count;
	}
}
