/*
 * Holds one hot search tag: an id, an int type, and a name marked by TextField with the
 * search_hot_tag_tv view id.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.annotation.TextField;

/**
 * 搜索热词标签
 */
public class SearchHotTag implements AoPeng {
    /**
     * tag标签ID
     */
    public String tabId;

    public int type;

    /**
     * 热词名称
     */
    @TextField(R.id.search_hot_tag_tv)
    public String name;
}
