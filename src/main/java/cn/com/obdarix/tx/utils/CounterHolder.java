/*
 * Integer counter that starts at 0 and publishes a CountEvent with the new value after every
 * increment or decrement.
 */
package cn.com.obdarix.tx.utils;

import cn.com.obdarix.tx.document.event.CountEvent;
import cn.com.obdarix.tx.document.event.EventPublisher;

public final class CounterHolder extends EventPublisher {
    private int count;

    public CounterHolder() {
        super();
    }

    private void notifyCountChanged() {
        publish(new CountEvent(count));
    }

    /**
     * 数量加一并发布变更的通知
     */
    public final void increment() {
        ++count;
        notifyCountChanged();
    }
    
    public final void decrement() {
        // There is no lower bound: decrementing from 0 publishes -1.
        --count;
        notifyCountChanged();
    }
}
