/*
 * Holds an index that starts at 0 and publishes an IndexEvent only when setIndex gets a different
 * value; setting 0 first publishes nothing.
 */
package cn.com.obdarix.tx.utils;

import cn.com.obdarix.tx.document.event.EventPublisher;
import cn.com.obdarix.tx.document.event.IndexEvent;

/**
 * Index存储类,当成员变量index改变时,发布变更的通知
 *
 */
public final class IndexHolder extends EventPublisher {
    private int index;

    public final void setIndex(int index) {
        if (this.index != index) {
            this.index = index;
            publish(new IndexEvent(index));
        }
    }
}
