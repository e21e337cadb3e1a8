/*
 * One feedback category, an id and a name held as strings. It extends IndexBean, so it also
 * carries viewContent, operateCode and the isSelect flag.
 */
package cn.com.obdarix.tx.bean;

public class FeedBackClassBean extends IndexBean {


    private String fbtypeid;

    private String fbtypename;

    public String getFbtypeid() {
        return fbtypeid;
    }

    public String getFbtypename() {
        return fbtypename;
    }

    public void setFbtypeid(String fbtypeid) {
        this.fbtypeid = fbtypeid;
    }

    public void setFbtypename(String fbtypename) {
        this.fbtypename = fbtypename;
    }
}
