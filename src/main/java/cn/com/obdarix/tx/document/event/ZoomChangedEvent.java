package cn.com.obdarix.tx.document.event;

/**
 * The zoom changed from oldZoom to newZoom.
 */
public final class ZoomChangedEvent {
	public final float newZoom;
	public final float oldZoom;

	public ZoomChangedEvent(float newZoom, float oldZoom) {
		this.newZoom = newZoom;
		this.oldZoom = oldZoom;
	}
}
