package cn.com.obdarix.tx.bean;

/**
 * 搜索历史
 */
public class SearchHistory implements AoPeng {

    /**
     * 搜索的关键字
     */
    public String searcName;

}
