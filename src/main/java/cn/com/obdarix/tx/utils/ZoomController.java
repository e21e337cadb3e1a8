/*
 * Tracks a zoom factor between 1 and 3 and publishes events. Each accepted change publishes a
 * ZoomChangedEvent with the new and old scale. When notifyReset is called, it publishes at most
 * one ZoomEndEvent after each change, or one at the start.
 */
package cn.com.obdarix.tx.utils;

import cn.com.obdarix.tx.document.event.EventPublisher;
import cn.com.obdarix.tx.document.event.ZoomChangedEvent;
import cn.com.obdarix.tx.document.event.ZoomEndEvent;

public class ZoomController extends EventPublisher
{
    private float scale;
    private boolean eventSent;

    
    public ZoomController()
    {
    	eventSent=false;
        scale = 1.0F;
    }

    public float getScale()
    {
        return scale;
    }

    public void setScale(float setScale)
    {
        // Values below 1 become 1, but values above MaxScale are dropped, not clamped: from 1.0,
        // setScale(0.5) publishes nothing, and setScale(3.5) leaves the scale at 1.0.
        float newScale = Math.max(setScale, 1.0F);
        //只在比例变化且没有超过最大放大比例时通知
        if(scale != newScale && newScale <= MaxScale){
            float lastScale = scale;
            scale = newScale;
            eventSent = false;
            ZoomChangedEvent event=new ZoomChangedEvent(newScale,lastScale);
            publish(event);
        }
    }

    public void notifyReset()
    {
        if(!eventSent)
        {
            // eventSent makes repeated notifyReset calls publish only once until the next change.
            eventSent = true;
            publish(new ZoomEndEvent());
        }
    }
    private final float MaxScale=3.0f;

}
