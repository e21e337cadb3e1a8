/*
 * Callback whose onChanged receives the WheelView whose selection moved.
 */
package cn.com.obdarix.tx.views.wheelview;

public interface WheelChangeListener {
    void onChanged(WheelView wheel);
}
