/*
 * Serializable base holding display text, an operation code and a selection flag.
 */
package cn.com.obdarix.tx.bean;

import java.io.Serializable;

public class IndexBean implements Serializable {
    public String viewContent;
    public String operateCode;
    public boolean isSelect;
}
