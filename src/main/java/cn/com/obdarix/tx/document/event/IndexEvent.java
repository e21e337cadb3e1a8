package cn.com.obdarix.tx.document.event;

/**
 * The new current index (page).
 */
public final class IndexEvent {
	public final int index;

	public IndexEvent(int index) {
		this.index = index;
	}
}
