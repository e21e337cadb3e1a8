/*
 * Holds two image URL strings with both public fields and getter/setter pairs, so either access
 * path reaches the same values.
 */
package cn.com.obdarix.tx.bean;

public class WelcomeImg {
    public String imgUrl;
    public String icronUrl;

    public String getIcronUrl() {
        return icronUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setIcronUrl(String icronUrl) {
        this.icronUrl = icronUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
