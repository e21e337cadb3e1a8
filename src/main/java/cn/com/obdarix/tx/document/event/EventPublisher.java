package cn.com.obdarix.tx.document.event;

import java.util.ArrayList;

/**
 * Hands each published event to the registered listeners, in the order they were added
 * (ZoomController, CounterHolder and IndexHolder publish their changes through it).
 */
public class EventPublisher {

	public interface EventListener {
		void onEvent(Object event);
	}

	private final ArrayList<EventListener> listeners = new ArrayList<EventListener>();

	public final void addEventListener(EventListener listener) {
		listeners.add(listener);
	}

	public final void removeEventListener(EventListener listener) {
		listeners.remove(listener);
	}

	protected final void publish(Object event) {
		for (EventListener listener : new ArrayList<EventListener>(listeners)) {
			listener.onEvent(event);
		}
	}
}
