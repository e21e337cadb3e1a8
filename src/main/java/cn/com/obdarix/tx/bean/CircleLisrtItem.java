/*
 * Holds one list row's title, icon, last content and new-item count, all set by the only
 * constructor. The fields are package-private, so other packages must use the getters and setters.
 * Unlike the AoPeng beans, it is not Serializable.
 */
package cn.com.obdarix.tx.bean;

public class CircleLisrtItem {
     String title;
     String icon;
     String lastContent;
     int  newnum;

    public CircleLisrtItem(String title,String icon,String lastContent,int newnum){
        this.title=title;
        this.icon=icon;
        this.lastContent=lastContent;
        this.newnum=newnum;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public int getNewnum() {
        return newnum;
    }

    public void setNewnum(int newnum) {
        this.newnum = newnum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
