/*
 * Node of a singly linked frame list, holding either a bitmap or a saved PNG path, plus its
 * display delay in milliseconds.
 */
package cn.com.obdarix.tx.views;

import android.graphics.Bitmap;

public final class GifFrame {

    // 图像
    public Bitmap bitmap;
    
    /**
     * 图片存储路径
     */
    public String filePath = null;

    // 显示毫秒数
    public int delay;

    // 下一帧
    public GifFrame next = null;

    public GifFrame(Bitmap im, int del) {
    	bitmap = im;
    	delay = del;
    }
    
    public GifFrame(String fPath, int del) {
    	filePath = fPath;
    	delay = del;
    }
}
