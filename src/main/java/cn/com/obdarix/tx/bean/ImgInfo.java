/*
 * Pairs an image path and a second path in minPath with an int id. Implementing Serializable lets
 * it be stored or passed by Java serialization, since every field is a String or an int.
 */
package cn.com.obdarix.tx.bean;

import java.io.Serializable;

public class ImgInfo implements Serializable {
    public String path;
    public String minPath;

    public int id;

    public int getId() {
        return id;
    }

    public String getMinPath() {
        return minPath;
    }

    public String getPath() {
        return path;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMinPath(String minPath) {
        this.minPath = minPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
