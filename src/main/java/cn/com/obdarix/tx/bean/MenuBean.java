/*
 * Pairs a click id and a drawable id with a text label, all given to the only constructor.
 */
package cn.com.obdarix.tx.bean;

public class MenuBean implements AoPeng{
    public int clickId;
    public int drawableId;
    public String text;
    public MenuBean(int clickid,int drawableId,String text){
        this.clickId=clickid;
        this.drawableId=drawableId;
        this.text=text;
    }
}
