/*
 * Decodes a GIF, from a stream or a byte array, on its own thread into a singly linked list of
 * GifFrame nodes. Each node holds either a composed full-canvas bitmap or the path of a PNG saved
 * under cacheDir. run() calls decodeGif(), which reads the header and global color table, then
 * readFrames() loops over blocks. A graphic control extension sets disposal, transparency and
 * delay for the next image block; that block is LZW-decoded into indexPixels and painted over a
 * canvas built from earlier frames. The listener hears about each finished frame and gets one
 * final success-or-failure call. nextFrame() and release() serve playback from another thread and
 * use the same fields.
 */
package cn.com.obdarix.tx.views;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class GifDecodeThread extends Thread {
    /**
     * Makes the first nextFrame() call return the list head without moving the playback cursor.
     */
    private boolean started = false;
    private InputStream inputStream;
    /**
     * 0 while decoding or after release(), -1 after a successful decode, 1 after any read or
     * format error, 2 when there was no input; readers check it through hasError() so that work
     * stops early.
     */
    private int status;
    /**
     * Logical screen size from the header; every composed frame bitmap has this size, whatever the
     * image block's own rectangle.
     */
    public int width;
    public int height;
    private boolean hasGlobalTable;
    private int globalTableSize;
    private int backgroundIndex;
    private int pixelAspect;
    /**
     * When non-null, each table has 256 entries (see readColorTable), so any unsigned byte index
     * is in range.
     */
    private int[] globalColorTable;
    private int[] localColorTable;
    /**
     * Points at the local table when the image block has one, else at the global table; its
     * transparent entry is zeroed only while one frame is composited.
     */
    private int[] activeColorTable;
    private boolean hasLocalTable;
    private int localTableSize;
    private boolean interlaced;
    private int frameX;
    private int frameY;
    private int frameWidth;
    private int frameHeight;
    /**
     * GIF data sub-blocks carry a one-byte length, so 256 bytes holds the largest one.
     */
    private byte[] blockBuffer = new byte[256];
    private int blockSize;
    private boolean hasTransparency;
    /**
     * Comes from the graphic control extension and is reset to 0 after one frame. 1 keeps the
     * canvas, 2 clears the frame rectangle to background, and 3 restores the frame before it.
     */
    private int disposalMethod;
    private int transparentIndex;
    /**
     * Disposal method and rectangle of the frame just composited; the next frame applies them to
     * its starting canvas.
     */
    private int lastDisposalMethod;
    private int lastX;
    private int lastY;
    private int lastWidth;
    private int lastHeight;
    /**
     * Canvas the next frame starts from: the last composed bitmap, or for disposal 3 the one
     * before it.
     */
    private Bitmap previousFrame;
    private int previousBackgroundColor;
    private int backgroundColor;
    
    private int frameCount;
    /**
     * Head and playback cursor of the frame list; the decoder appends at the tail and nextFrame()
     * moves the cursor.
     */
    private GifFrame firstFrame;
    private GifFrame playbackFrame;

    private OnSelectionChangeListener listener;
    /**
     * 帧终延时
     */
    private int frameDelay;
    private Bitmap currentBitmap;
    /**LZW前缀表*/
    private short[] prefixTable;
    /**
     * LZW string table: entry c is the string of entry prefixTable[c] followed by byte
     * suffixTable[c]. 4096 entries cover every 12-bit code, and pixelStack, which collects one
     * string in reverse, has one slot more.
     */
    private byte[] suffixTable;
    private byte[] pixelStack;
    /**
     * One color index per pixel of the current image block; it is reused across frames and regrown
     * only when a larger block arrives.
     */
    private byte[] indexPixels;
    
    private int  loopCount;
	private byte sourceBytes[] = null;		// GIF byte source data bytes.
	
	/**
	 * When true, frames are written as PNG files under cacheDir and list nodes keep only the path,
	 * with no bitmap.
	 */
	private boolean saveToDisk = false; //gif 解码后存储到磁盘
	private String cacheDir;               //存储图片的缓存目录
	
    /**
     * Stream source; run() decodes it directly and decodeGif() closes it when done.
     */
    GifDecodeThread(InputStream inputStream,OnSelectionChangeListener listener,boolean saveToDisk,String cacheDir) {
    	this.inputStream = inputStream;
    	this.listener = listener;
    	this.saveToDisk = saveToDisk;
    	this.cacheDir = cacheDir;
    }
    
    /**
     * Byte-array source; run() wraps it in a ByteArrayInputStream and drops this reference before
     * decoding.
     */
    public GifDecodeThread(byte srcDataBytes[],OnSelectionChangeListener listener,boolean saveToDisk,String cacheDir) {
    	this.sourceBytes = srcDataBytes;
    	this.listener = listener;
    	this.saveToDisk = saveToDisk;
    	this.cacheDir = cacheDir;
	}
    
    /**
	 * 保存GIF分解图片用
	 * 
	 * @param mBitmap
	 * @param bitName
	 */
	private void saveFrameToFile(Bitmap mBitmap, String bitName) {
		// Writes cacheDir/<name>.png at quality 100, creating missing parent folders. Any
		// exception sets status to 1, which ends the readFrames() loop and makes decodeGif()
		// report failure.
		try {
			File file = new File(cacheDir + File.separator + bitName + ".png");
			file.getParentFile().mkdirs();
			FileOutputStream fos = new FileOutputStream(file);
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (Exception e) {
			status = 1;

		}
	}
	
	/**
	 * 清空GIF保存图片缓存目录
	 */  
	private void deleteCacheDir(String cacheFolderPath) {  
        // Empties the folder recursively, then removes the folder itself; exceptions are ignored,
        // so a partial delete goes unreported.
        try {  
            clearDirectory(cacheFolderPath);
            File dir = new File(cacheFolderPath.toString());  
            dir.delete();  
        } catch (Exception e) {  
              
        }  
    }  
	private boolean clearDirectory(String path) {  
        // Deletes every file below path. Returns false when path is missing or not a folder, and
        // true only if at least one subfolder was found; each subfolder is cleared and then
        // removed through deleteCacheDir.
        boolean exist = false;  
        File dir = new File(path);  
        if (!dir.exists() || !dir.isDirectory()) {// 判断是否存在，不存在就退出  
            return false;  
        }  
        String[] tempList = dir.list();  
        File temp = null;  
        for (int i = 0; i < tempList.length; i++) {  
            // Avoids a doubled separator when path already ends with one.
            if (path.endsWith(File.separator)) {  
                temp = new File(path + tempList[i]);  
            } else {  
                temp = new File(path + File.separator + tempList[i]);  
            }  
            if (temp.isFile()) {  
                temp.delete();  
            }else if (temp.isDirectory()) {  
                clearDirectory(path + File.separator + tempList[i]);// 清空文件夹  
                deleteCacheDir(path + File.separator + tempList[i]);  
                exist = true;  
            }  
        }  
        return exist;  
    }
    
    /**
     * 获得指定大小的颜色表
     * 
     * @param ncolors
     * @return
     */
    private int[] readColorTable(int ncolors) {
        // Each color takes three bytes R, G, B. read() may return fewer bytes than asked, so it
        // loops until all arrive or the stream ends; a short read sets status 1 and returns null.
        int nbytes = 3 * ncolors;
        int[] tab = null;
        byte c[] = new byte[nbytes];
        int n = 0;
        try {
            int count;
            while (n < nbytes && (count = inputStream.read(c, n, nbytes - n)) > 0) {
                n += count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (n < nbytes) {
            status = 1;
        } else {
            // Entries get full alpha, e.g. bytes 0x10 0x20 0x30 become 0xFF102030, so no real
            // color is 0 and 0 can mark the transparent entry later.
            tab = new int[256]; // max size to avoid bounds checks
            int i = 0;
            int j = 0;
            while (i < ncolors) {
                int r = ((int) c[j++]) & 0xff;
                int g = ((int) c[j++]) & 0xff;
                int b = ((int) c[j++]) & 0xff;
                tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return tab;
    }
    
    private int nameSeq = 0;

    private synchronized String timestampName() {
    	// The counter keeps names distinct when two frames are saved in the same millisecond, e.g.
    	// <ms>_0 and then <ms>_1.
    	return System.currentTimeMillis() + "_" + (nameSeq++);
    }
    
    /**
     * 解码开始
     *      status
     *          -1  解析完成   1  解析失败   2  输入流为空
     */
    private int decodeGif() {
    	status = 0;
        frameCount = 0;
        firstFrame = null;
        globalColorTable = null;
        localColorTable = null;

        if (inputStream != null) {
        	//GIF文件头信息
            String id = "";
            // Six signature bytes are read; only the "GIF" prefix is checked, so either version
            // string passes.
            for (int i = 0; i < 6; i++)
                id += (char) readByte();
            if (!id.startsWith("GIF")) {
                status = 1;
            } else {
                // readShort() is negative whenever one of its bytes is -1 at end of stream, so a
                // truncated header fails the size check below.
                width = readShort();
                height = readShort();
                // width * height sizes the canvas pixel array, so the product must fit in an int.
                if (width <= 0 || height <= 0
                        || (long) width * height > Integer.MAX_VALUE) {
                    status = 1;
                }
                // Packed byte: bit 7 flags a global table, and bits 0-2 give its size as 2 << n,
                // e.g. n = 7 gives 256 colors and n = 0 gives 2.
                int packed = readByte();
                
                //检查是都有全局颜色表
                hasGlobalTable = (packed & 0x80) != 0;
                
                //全局颜色表大小
                globalTableSize = 2 << (packed & 7);
                
                backgroundIndex = readByte();
                pixelAspect = readByte();
                
                if (hasGlobalTable && !hasError()) {
                    globalColorTable = readColorTable(globalTableSize);
                    // backgroundIndex is -1 at end of stream, which is why the range is checked.
                    if (globalColorTable != null && backgroundIndex >= 0
                            && backgroundIndex < globalColorTable.length) {
                        backgroundColor = globalColorTable[backgroundIndex];
                    }
                }
            }

            // Frames are reported one by one inside readFrames(); the final call passes -1 with
            // whether decoding ended without error.
            if (!hasError()) {
                readFrames();
                
                if(hasError()) {
                	status = 1;
                	listener.onSelectionChanged(false, -1);
                }else {
                	status = -1;
                	listener.onSelectionChanged(true, -1);
                }
            } else {
                listener.onSelectionChanged(false, -1);
            }

            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            status = 2;
            listener.onSelectionChanged(false, -1);
        }

        return status;
    }

    private boolean hasError() {
        return status != 0;
    }

    /**
     * 获取一个下一个字节
     * 
     * @return
     */
    private int readByte() {
        // InputStream.read() returns -1 at end of stream without throwing, so callers receive -1
        // as data; only an I/O exception sets status 1.
        int curByte = 0;
        try {
            curByte = inputStream.read();
        } catch (Exception e) {
            status = 1;
        }
        return curByte;
    }

    /**
     * 读取下一个数据块的大小，并读取下一个数据到 blockBuffer
     * 
     * @return
     */
    private int readBlock() {
    	/**
    	 * 数据块大小
    	 * 1.为0时则不存在该分块
    	 * 2.为非0是先获取该分块实际大小
    	 */
        blockSize = readByte();
        // A blockSize of 0 is the terminator and -1 means end of stream; in both cases nothing is
        // read and 0 is returned.
        int n = 0;
        
        /**
    	 * 读取一个分块数据
    	 * 
    	 * 1.blockBuffer 存储读取到数据
    	 * 2.n 实际读取到数据的大小
    	 */
        if (blockSize > 0) {
            try {
                int count = 0;
                while (n < blockSize) {
                    count = inputStream.read(blockBuffer, n, blockSize - n);
                    if (count == -1)
                        break;
                    n += count;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A sub-block cut short by end of stream or by an exception counts as a format error.
            if (n < blockSize) {
            	status = 1;
            }
        }
        return n;
    }

    /**
     * GIF解码
     */
    private void readFrames() {
    	//当前LZW码
        int code;
        // Runs until the 0x3B trailer or the first error; each pass dispatches on one
        // block-introducer byte.
        boolean done = false;
        
        while (!done && !hasError()) {
        	/**
        	 * GIF文件代码
        	 *      0x00    空  
        	 *      0x21    文件扩展块  
        	 *      0x2C    图像信息块（帧）  
        	 *      0x3B    结束块
        	 */
            switch (readByte()) {
                case 0x2C: // 一帧图片
                    // 每帧图片开始位置信息
                    /**
                     * 0-1 Image Left Position 图像的左侧在逻辑屏幕左侧的像素偏移量 
                     * 2-3 Image Top Position 表示 Image 顶部在Logical Sreen上面的偏移量
                     * 4-5 Image Width 图像宽度
                     * 6-7 Image Height 图像高度
                     * 8   Packed Fields bit 7     是否具有局部颜色表
                     * 8   Packed Fields bit 6     图像数据是否隔行排列
                     * 8   Packed Fields bit 0~2   局部颜色表大小值
                     */
                    
                    frameX = readShort();
                    frameY = readShort();
                    frameWidth = readShort();
                    frameHeight = readShort();
                    // These values are unsigned 16-bit fields, so a negative one can only come
                    // from end of stream.
                    if (frameX < 0 || frameY < 0 || frameWidth < 0 || frameHeight < 0
                            || (long) frameWidth * frameHeight > Integer.MAX_VALUE) {
                        status = 1;
                    }
                    
                    // Bit 7 flags a local table, bit 6 interlacing, and bits 0-2 give the table
                    // size with the same 2 << n rule as the global table.
                    int packed = readByte();
                    hasLocalTable = (packed & 0x80) != 0; // 是否有局部颜色表
                    interlaced = (packed & 0x40) != 0; // 图像数据是否隔行排列
                    
                    // 局部颜色表尺寸
                    localTableSize = 2 << (packed & 7);

                    if (hasLocalTable) {
                        localColorTable = readColorTable(localTableSize);
                        activeColorTable = localColorTable;
                    } else {
                        activeColorTable = globalColorTable;
                        // transparentIndex here is whatever the last graphic control extension
                        // set, even if that frame had no transparency flag.
                        if (backgroundIndex == transparentIndex) {
                            backgroundColor = 0;
                        }
                    }

                    // With neither a local nor a global table, indices cannot be mapped to colors.
                    if (activeColorTable == null) {
                        status = 1;
                    }

                    // The transparent entry is zeroed for this frame so that the compositing loop
                    // skips those pixels; save keeps the real color so it can be restored
                    // afterwards.
                    int save = 0;
                    if (hasTransparency && !hasError()) {
                        if (transparentIndex < 0 || transparentIndex >= activeColorTable.length) {
                            status = 1;
                        } else {
                            save = activeColorTable[transparentIndex];
                            activeColorTable[transparentIndex] = 0;
                        }
                    }

                    if (!hasError()) {
                    	//解压帧图像
                        int npix = frameWidth * frameHeight;
                        // Kept between frames and reallocated only when this block has more pixels
                        // than any earlier one.
                        if (indexPixels == null || indexPixels.length < npix) {
                            indexPixels = new byte[npix]; // 每个像素对应一个索引值
                        }
                        
                        if (prefixTable == null) {
                        	prefixTable = new short[4096];
                        }
                        
                        if (suffixTable == null) {
                        	suffixTable = new byte[4096];
                        }
                        if (pixelStack == null) {
                        	pixelStack = new byte[4097];
                        }
                        
                        // 初始化
                        int data_size = readByte();//读入最小码长L
                        // The minimum code size must not exceed 11, because the first code width
                        // is one more and LZW codes stop at 12 bits. This break only leaves the
                        // switch; status 1 then ends the while loop.
                        if (data_size < 0 || data_size > 11) {
                            status = 1;
                            break;
                        }
                        // Worked values for data_size 8: clear 256, end code 257, first free code
                        // 258, code_size 9, code_mask 511.
                        int clear = 1 << data_size;
                        int end_of_information = clear + 1;
                        int available = clear + 2;
                        int old_code = -1;
                        int code_size = data_size + 1;
                        int code_mask = (1 << code_size) - 1;
                        // Codes below clear stand for themselves: an empty prefix, with the code
                        // as the suffix byte.
                        for (code = 0; code < clear; code++) {
                        	//初始化前clear项，每项输出各自表示的数据
                        	prefixTable[code] = 0;
                        	suffixTable[code] = (byte) code;
                        }

                        // 解码
                        int datum = 0;
                        int bits = 0;
                        int count = 0;
                        int first = 0;
                        int top = 0;
                        int pi = 0;
                        int bi = 0;
                        // i counts output pixels. Each turn loads a byte, handles a code, or pops
                        // one pixel, and only the pop advances i.
                        for (int i = 0; i < npix;) {
                            // The stack is empty, so a new code must be read before any pixel can
                            // be output.
                            if (top == 0) {
                                if (bits < code_size) {
                                    // Load bytes until there are enough bits for a code.
                                    if (count == 0) {
                                        // Read a new data block.
                                        count = readBlock();
                                        // The data ran out early; pixels not reached are set to
                                        // index 0 after the loop.
                                        if (count <= 0) break;
                                        bi = 0;
                                    }
                                    // Codes are packed least-significant bit first, so each new
                                    // byte goes above the bits already held in datum.
                                    datum += (((int) blockBuffer[bi]) & 0xff) << bits;
                                    bits += 8;
                                    bi++;
                                    count--;
                                    continue;
                                }
                                    
                                /**
                                 * 获取一个元素
                                 */
                                code = datum & code_mask;
                                datum >>= code_size;
                                bits -= code_size;
                                
                                // A code above the next free slot cannot be valid, and the end
                                // code closes the image; either one stops decoding this frame.
                                if (code > available || code == end_of_information) break;

                                /**
                                 * 数据清除码
                                 */
                                if (code == clear) {
                                    /**
                                     * 重新初始化
                                     */
                                    code_size = data_size + 1;
                                    //码掩码
                                    code_mask = (1 << code_size) - 1;
                                    available = clear + 2;
                                    old_code = -1;
                                    continue;
                                }
                                
                                // The first code after a clear has no earlier string to extend, so
                                // it is output as-is and no table entry is added.
                                if (old_code == -1) {
                                	pixelStack[top] = suffixTable[code];
                                    top++;
                                    old_code = code;
                                    first = code;
                                    continue;
                                }
                                
                                // in_code keeps the code as received; it becomes old_code even
                                // when code is rewritten below.
                                int in_code = code;
                                // The code is not in the table yet (the KwKwK case): its string is
                                // the previous string plus that string's first byte, so first is
                                // pushed and old_code is expanded instead.
                                if (code == available) {
                                	pixelStack[top] = (byte) first;
                                    top++;
                                    code = old_code;
                                }
                                
                                /**
                                 * 如果是子码表中已经存在的码，那么直接从码表中读取数值并输出
                                 */
                                while (code > clear) {
                                	// Follows prefix links from the end of the string back toward
                                	// its root, pushing suffix bytes; popping later yields them in
                                	// forward order.
                                	pixelStack[top] = suffixTable[code];
                                    top++;
                                    code = prefixTable[code];
                                }
                                
                                /**
                                 * 如果不是已经存在于码表中的，那么，这个编码必然是作为码表中最后一项的扩充而存在
                                 */
                                first = (suffixTable[code]) & 0xff;
                                
                                // 将最后一项入栈
                                if (available >= 4096) break;
                                
                                // The root code where the walk stopped gives the string's first
                                // byte, which is pushed here and also ends the new table entry.
                                // Decoding has already stopped if all 4096 codes were taken.
                                pixelStack[top] = (byte) first;
                                top++;
                                // New entry: the previous string followed by the first byte of the
                                // current one.
                                prefixTable[available] = (short) old_code;
                                suffixTable[available] = (byte) first;
                                available++;
                                // The width grows when the next free code needs one more bit. With
                                // code_size 9 and mask 511, available reaching 512 gives 512 & 511
                                // == 0, so code_size becomes 10 and the mask 511 + 512 = 1023;
                                // from 4096 on it stays at 12.
                                if (((available & code_mask) == 0)
                                        && (available < 4096)) {
                                    code_size++;
                                    code_mask += available;
                                }
                                old_code = in_code;
                            }

                            // Pop a pixel off the pixel stack.
                            top--;
                            // Pops one pixel into the output, the only step that advances i.
                            indexPixels[pi++] = pixelStack[top];
                            
                            i++;
                        }

                        // Pixels past pi get index 0; after this the rest of the image's
                        // sub-blocks are skipped up to the terminator, so the next read is a block
                        // introducer.
                        for (int i = pi; i < npix; i++) {
                        	indexPixels[i] = 0;
                        }

                        // 读取结果块
                        skipBlock();
                        
                        // 读取一帧完成
                        if (!hasError()) {
                            frameCount++;
                            
                            // 创建 Bitmap
                            currentBitmap = Bitmap
                                    .createBitmap(width, height, Bitmap.Config.ARGB_4444
                                    );
                            
                            // The canvas starts fully transparent (0). It stays that way when
                            // lastDisposalMethod is 0, which happens before the first frame or
                            // after a frame with no control extension.
                            int[] dest = new int[width * height];
                            
                            // 获取前一张图片影响
                            if (lastDisposalMethod > 0) {
                            	
                            	if (lastDisposalMethod == 3) {
                                    // 恢复为更早的一帧
                                    int n = frameCount - 2;
                                    // frameCount already includes this frame, so for the third
                                    // frame n = 1 and frameBitmapAt(0) returns the first frame;
                                    // for the second frame n = 0 and the canvas starts empty.
                                    // Nodes saved to disk hold no bitmap, so there this is null.
                                    if (n > 0) {
                                        previousFrame = frameBitmapAt(n - 1);
                                    } else {
                                        previousFrame = null;
                                    }
                                }
                            	
                            	if (previousFrame != null) {
                                    previousFrame.getPixels(dest, 0, width, 0,
                                            0, width, height);

                                    // 同设置背景颜色
                                    if (lastDisposalMethod == 2) {
                                        // 如果上一张用背景色
                                        int c = 0;
                                        // Disposal 2 fills the previous frame's rectangle, clipped
                                        // to the canvas, with the old background color, or with 0
                                        // when the current frame uses transparency.
                                        if (!hasTransparency) {
                                            c = previousBackgroundColor;
                                        }
                                        for (int i = 0; i < lastHeight; i++) {
                                            int row = lastY + i;
                                            if (row < 0 || row >= height) {
                                                continue;
                                            }
                                            int n1 = row * width + Math.max(lastX, 0);
                                            int n2 = row * width + Math.min(lastX + lastWidth, width);
                                            for (int k = n1; k < n2; k++) {
                                                dest[k] = c;
                                            }
                                        }
                                    }
                                }
                            }
                            
                            // 开始像素转换
                            int pass = 1;
                            // Interlaced rows arrive in four passes: every 8th row from 0, every
                            // 8th from 4, every 4th from 2, and every 2nd from 1. For frameHeight
                            // 10 the destination order is 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
                            int inc = 8;
                            int iline = 0;

                            for (int i = 0; i < frameHeight; i++) {
                                // i is the row in decode order, read from offset i * frameWidth;
                                // line is the canvas row it lands on.
                                int line = i;
                                if (interlaced) {
                                    if (iline >= frameHeight) {
                                        pass++;
                                        switch (pass) {
                                            case 2:
                                                iline = 4;
                                                break;
                                            case 3:
                                                iline = 2;
                                                inc = 4;
                                                break;
                                            case 4:
                                                iline = 1;
                                                inc = 2;
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                    line = iline;
                                    iline += inc;
                                }
                                line += frameY;
                                // Rows outside the canvas are dropped, and columns are clipped at
                                // the canvas's right edge.
                                if (line >= 0 && line < height) {
                                    int k = line * width;
                                    int dx = k + frameX; // 开始图像
                                    int dlim = dx + frameWidth; // 图像的结束
                                    if ((k + width) < dlim) {
                                        dlim = k + width;
                                    }
                                    int sx = i * frameWidth;
                                    while (dx < dlim) {
                                    	
                                    	// 在颜色表中的索引
                                        int index = ((int) indexPixels[sx++]) & 0xff;
                                        // c is 0 only for the zeroed transparent entry; such
                                        // pixels are skipped, so the canvas beneath shows through.
                                        int c = activeColorTable[index];
                                        
                                        // 透明色设置
                                        if (c != 0) {
                                        	dest[dx] = c;
                                        }
                                        dx++;
                                    }
                                }
                            }
                            // 创建一帧图片
                            currentBitmap = Bitmap.createBitmap(dest, width, height, Bitmap.Config.ARGB_4444);
                            
                            // 保存多帧图片一起显示
                            if (firstFrame == null) {
                                // In disk mode the node stores only the file path, and the bitmap
                                // is written as a PNG right after.
                                if(saveToDisk) {
                                	String timestamp = timestampName();
                                	firstFrame = new GifFrame(this.cacheDir + File.separator + timestamp + ".png", this.frameDelay);
                                	saveFrameToFile(currentBitmap, timestamp);
                                }else {
                                	firstFrame = new GifFrame(currentBitmap, this.frameDelay);
                                }
                                playbackFrame = firstFrame;
                            } else {
                            	// Appends at the tail, walking from the head for each new frame.
                            	GifFrame f = firstFrame;
                                while (f.next != null) {
                                    f = f.next;
                                }
                                
                                if(saveToDisk) {
                                	String timestamp = timestampName();
                                	f.next = new GifFrame(this.cacheDir + File.separator + timestamp + ".png", this.frameDelay);
                                	saveFrameToFile(currentBitmap, timestamp);
                                }else {
                                	f.next = new GifFrame(currentBitmap, this.frameDelay);
                                }
                            }
                            
                            if (hasTransparency) {
                                // Puts back the real color so later frames that share the global
                                // table see it.
                                activeColorTable[transparentIndex] = save;
                            }

                            // 当前状态覆盖前一个状态并且恢复
                            lastDisposalMethod = disposalMethod;
                            // Remembered for the disposal step of the next frame.
                            lastX = frameX;
                            lastY = frameY;
                            lastWidth = frameWidth;
                            lastHeight = frameHeight;
                            previousFrame = currentBitmap;
                            previousBackgroundColor = backgroundColor;

                            /**
                             * 参数重置
                             */
                            disposalMethod = 0;
                            // Control-extension values apply to one image only; transparentIndex
                            // is left as it was.
                            hasTransparency = false;
                            frameDelay = 0;
                            localColorTable = null;

                            // Reports progress with the running frame count.
                            listener.onSelectionChanged(true, frameCount);
                        }
                    }
                break;
                /**
                 * 扩展字段
                 */
                case 0x21:
                	
                	// 扩展字段所属块操作码   
                	int append = readByte();

                	switch (append) {
                        case 0xf9: // 图形控制扩展块
                        	/** 
                        	 *  Graphic Control Extension   
                        	 *   
                        	 *  size: 04 byte(s)   
                        	 *   
                        	 *      0   byte(s) : Packed Fields   
                        	 *      0~(2~4 bits) : Disposal Method          帧处理方式  
                        	 *      0~( 0  bits) : Transparent Color Flag   是否有透明色  
                        	 *   
                        	 *      1~2 byte(s) [Delay] : frame delay        帧延时时间
                        	 *   
                        	 *      3   byte(s) : Transparent Color Index    透明色索引  
                        	 */
                        	
                        	readByte();
                        	// The byte skipped just before this is the extension's block size.
                        	// Packed bits 2-4 hold the disposal method, and 0 (unspecified) is
                        	// treated as 1.
                        	int p = readByte();//打包字段
                        	disposalMethod = (p & 0x1c) >> 2;
                            if (disposalMethod == 0) {
                            	disposalMethod = 1;
                            }
                            hasTransparency = (p & 1) != 0;
                            // The delay is stored in hundredths of a second, e.g. 10 becomes 100
                            // ms.
                            frameDelay = readShort() * 10;
                            transparentIndex = readByte();
                            
                            // Block terminator of the extension.
                            readByte();
                            break;
                        case 0xff: // 应用程序扩展块
                        	// The first sub-block holds the 11-byte application identifier.
                        	readBlock();
                        	String app = "";
                            for (int i = 0; i < 11; i++)
                                app += (char) blockBuffer[i];

                            if (app.equals("NETSCAPE2.0")) { //NETSCAPE2.0 表示 循环播放
                                readNetscapeExtension();
                            } else
                                skipBlock(); // 略过
                            break;
                        default: // 不识别的，略过
                        	skipBlock();
                            break;
                    }
                    break;
                // The 0x3B trailer ends decoding normally.
                case 59: // File Trailer 结束标志
                    done = true;
                    break;
                
                case 0x00:
                    break;
                // Any other byte is a format error, including -1 when the stream ends before the
                // trailer.
                default: // 格式出错
                	status = 1;
            }
        }
    }

    /**
     * Reads sub-blocks until the zero-length terminator. Sub-block id 1 holds a little-endian loop
     * count, e.g. bytes 01 05 00 give 5.
     */
    private void readNetscapeExtension() {
        do {
            readBlock();
            if(blockBuffer[0] == 0x01) //等于1表示循环次数子块
            {
                //数组的第2、3字节代表循环次数
            	loopCount=(((int) blockBuffer[1]) & 0xFF)|(((int) blockBuffer[2] & 0xFF) << 8);
            }
        } while (blockSize > 0 && !hasError());
    }

    private int readShort() {
        // Little-endian: bytes 0x40 0x01 give 0x0140 = 320. If either byte is -1 the result is
        // negative.
        return readByte() | (readByte() << 8);
    }

    /**
     * 读取数据
     */
    private void skipBlock() {
        // Reads sub-blocks until a zero-length one, end of stream, or an error.
        do {
            readBlock();
        } while (blockSize > 0 && !hasError());
    }

    /**
     * 释放数据
     */
    public final void release() {
        // In memory mode each bitmap is recycled while firstFrame advances, so the list ends up
        // empty. In disk mode the whole cacheDir is removed, including any other files in it.
        GifFrame currentFrame = firstFrame;
        GifFrame nextFrame;
        
        if(!this.saveToDisk) {
        	while (currentFrame != null) {
                if (currentFrame.bitmap != null && !currentFrame.bitmap.isRecycled()) {
                	currentFrame.bitmap.recycle();
                }
                currentFrame.bitmap = null;
                nextFrame = firstFrame.next;
                firstFrame = nextFrame;
                currentFrame = firstFrame;
            }
        }else {
        	deleteCacheDir(this.cacheDir);
        }
        
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
            	
            }
            inputStream = null;
        }
        
        this.sourceBytes = null;
        // frameCount, started and, in disk mode, the list head are left as they were; with
        // playbackFrame null, later nextFrame() calls return null once started.
        status = 0;
        playbackFrame = null;
    }

    /**
     * 获取GIF图片的帧数
     * 
     * @return
     */
    public final int getFrameCount() {
    	return frameCount;
    }

    /**
     * 获取指定帧上的 Bitmap
     * 
     * @param n
     * @return
     */
    private Bitmap frameBitmapAt(int n) {
        // 获取一帧上的 Bitmap
    	GifFrame f = firstFrame;
        // Walks from the head; returns null when n is past the end or the node holds only a file
        // path.
        int i = 0;
        while (f != null) {
            if (n == i) {
            	return f.bitmap;
            }
            f = f.next;
            i++;
        }
        return null;
    }

    public final Bitmap getFirstFrameBitmap() {
        return frameBitmapAt(0);
    }

    /**
     * 以循环的方式返回下一帧
     * 
     * @return
     */
    public final GifFrame nextFrame() {
        // The first call returns the head without moving the cursor, even if it is still null.
        if (!started) {
            started = true;
            return firstFrame;
        }
        
        if (playbackFrame == null) {
            return null;
        }
        
        // 以循环的方式返回下一帧
        if (status == 0) {
            // status 0 means decoding is still running, or release() ran: the cursor stops at the
            // tail to wait for more frames.
            if (playbackFrame.next != null) {
                playbackFrame = playbackFrame.next;
            }
        } else {
        	// Decoding has ended, so the cursor wraps from tail to head and playback loops.
        	playbackFrame = playbackFrame.next;
        	if (playbackFrame == null) {
        		playbackFrame = firstFrame;
        	}
        }
        
        return playbackFrame;
    }

    @Override
    public final void run() {
        // The stream is used first; when neither source is set, nothing is decoded and the
        // listener is never called.
        if (inputStream != null) {
        	 decodeGif();
        } else if (sourceBytes != null) {
            // Change input data into InputStream
        	inputStream = new ByteArrayInputStream(sourceBytes);
            sourceBytes = null;
            decodeGif();
        }
    }
}
