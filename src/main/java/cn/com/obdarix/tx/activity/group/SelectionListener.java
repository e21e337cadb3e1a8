package cn.com.obdarix.tx.activity.group;

/**
 * Callback that receives the new selected-image count each time the album grid selection changes.
 */
public interface SelectionListener {
    void onSelectionChanged(int count);
}
