package cn.com.obdarix.tx.document.event;

/**
 * The zoom gesture ended; the last ZoomChangedEvent holds the zoom to keep.
 */
public final class ZoomEndEvent {
}
