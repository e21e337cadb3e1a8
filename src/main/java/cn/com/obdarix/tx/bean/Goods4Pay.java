/*
 * Describes one item being bought: buy type and goods type, icon, title, current and original
 * price, goods id, goods-type id and an address map. The icon field carries an ImageField
 * annotation naming R.id.iv_buy_bookicon, and the title field a TextField naming
 * R.id.tv_buy_booktitle. The other fields carry no view annotation. Values are stored and returned
 * as given, with no checks.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.annotation.ImageField;
import cn.com.obdarix.tx.bean.annotation.TextField;

import java.util.HashMap;

public class Goods4Pay implements AoPeng {
    public String buyType;
    public String goodType;
    @ImageField(R.id.iv_buy_bookicon)
    public String icon;
    @TextField(R.id.tv_buy_booktitle)
    public String title;
    /**
     * The two price fields are package-private while the rest are public, so outside this package
     * they are reached only through getCurrentPrice, getOrginPrice and their setters. Both prices
     * are text, not numbers.
     */
    String currentPrice;
    String orginPrice;
    public String goodsId;
    public String goodsTypeId;

    /**
     * It is null until setAddress is called, and the getter returns the same map that was set, so
     * changes made through it alter this object.
     */
    public HashMap<String, String> address;

    public Goods4Pay() {
    }

    /**
     * goodsTypeId and address are not parameters here, so both stay null after this constructor.
     */
    public Goods4Pay(String buyType, String goodType, String icon, String title, String currentPrice, String orginPrice, String goodsId) {
        this.buyType = buyType;
        this.goodType = goodType;
        this.icon = icon;
        this.title = title;
        this.currentPrice = currentPrice;
        this.orginPrice = orginPrice;
        this.goodsId = goodsId;
    }

    public HashMap<String, String> getAddress() {
        return address;
    }

    public String getBuyType() {
        return buyType;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getGoodType() {
        return goodType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public String getIcon() {
        return icon;
    }

    public String getOrginPrice() {
        return orginPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(HashMap<String, String> address) {
        this.address = address;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOrginPrice(String orginPrice) {
        this.orginPrice = orginPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // A null string field prints as the word null inside quotes, for example title='null'.
        // address prints through HashMap.toString as {key=value}, or as null when unset.
        return "Goods4Pay{" +
                "buyType='" + buyType + '\'' +
                ", goodType='" + goodType + '\'' +
                ", icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", currentPrice='" + currentPrice + '\'' +
                ", orginPrice='" + orginPrice + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsTypeId='" + goodsTypeId + '\'' +
                ", address=" + address +
                '}';
    }
}
