/*
 * Models a checkout order as loose string fields for payer, prices, address and status, plus a
 * list of goods that goods2Goods4Pay turns into Goods4Pay entries. Callers fill the fields through
 * setters or direct access, set goods, then call goods2Goods4Pay. That method reads the
 * order-level price, pay type and address fields and writes goods4PayList. The nested GoodsInfo
 * and GoodsItem classes describe each goods and its items, and conversion uses only the first item
 * of each goods. Prices stay strings and are never parsed here.
 */
package cn.com.obdarix.tx.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单Bean
 */
public class Order implements AoPeng {
    public String userid;
    public String payType;
    public String payPrice;
    public String payCopper;
    public String provinceId;
    public String cityId;
    public String zoneId;
    public String address;
    public String wuliuMsg;
    public String oldPrice;
    public String goodsItemType;
    public String price;
    public String copperPrice;
    /**
     * The only numeric field; it defaults to 0 and goods2Goods4Pay never reads it.
     */
    public int operate;
    public String personName;
    public String phone;
    /**
     * Package-private, unlike most fields, so code outside the package reaches it only through
     * getOrderinfoId and setOrderinfoId.
     */
    String orderinfoId;
    public String updateTime;
    public String status;
    /**
     * Output of goods2Goods4Pay; it stays null until that method runs on a non-empty goods list or
     * setGoods4PayList is called.
     */
    List<Goods4Pay> goods4PayList;


    /*goods*/
    List<GoodsInfo> goods;
    //--------------get method-----------


    @Override
    public String toString() {
        // Builds text from every field. String fields are wrapped in single quotes, while operate
        // and both lists are not. The lists print through their own toString, so GoodsInfo entries
        // also show their items.
        return "Order{" +
                "userid='" + userid + '\'' +
                ", payType='" + payType + '\'' +
                ", payPrice='" + payPrice + '\'' +
                ", payCopper='" + payCopper + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", zoneId='" + zoneId + '\'' +
                ", address='" + address + '\'' +
                ", wuliuMsg='" + wuliuMsg + '\'' +
                ", oldPrice='" + oldPrice + '\'' +
                ", goodsItemType='" + goodsItemType + '\'' +
                ", price='" + price + '\'' +
                ", copperPrice='" + copperPrice + '\'' +
                ", operate=" + operate +
                ", personName='" + personName + '\'' +
                ", phone='" + phone + '\'' +
                ", orderinfoId='" + orderinfoId + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", status='" + status + '\'' +
                ", goods4PayList=" + goods4PayList +
                ", goods=" + goods +
                '}';
    }

    /**
     * Returns the field itself, so a caller that changes the list changes this order's list.
     */
    public List<Goods4Pay> getGoods4PayList() {
        return goods4PayList;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrderinfoId() {
        return orderinfoId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getStatus() {
        return status;
    }

    public String getGoodsItemType() {
        return goodsItemType;
    }

    public String getPrice() {
        return price;
    }

    public String getCopperPrice() {
        return copperPrice;
    }

    public String getUserid() {
        return userid;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getPayCopper() {
        return payCopper;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getAddress() {
        return address;
    }

    public String getWuliuMsg() {
        return wuliuMsg;
    }

    public List<GoodsInfo> getGoods() {
        return goods;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    //----------set method-----------


    public void setGoods4PayList(List<Goods4Pay> goods4PayList) {
        this.goods4PayList = goods4PayList;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOrderinfoId(String orderinfoId) {
        this.orderinfoId = orderinfoId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setGoodsItemType(String goodsItemType) {
        this.goodsItemType = goodsItemType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCopperPrice(String copperPrice) {
        this.copperPrice = copperPrice;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setPayCopper(String payCopper) {
        this.payCopper = payCopper;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWuliuMsg(String wuliuMsg) {
        this.wuliuMsg = wuliuMsg;
    }

    /**
     * This list is the only input goods2Goods4Pay iterates over, so set it before calling that
     * method.
     */
    public void setGoods(List<GoodsInfo> goods) {
        this.goods = goods;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    /**
     * Rebuilds goods4PayList from goods, with one Goods4Pay per GoodsInfo that has at least one
     * item. For example, three GoodsInfo entries where the second has an empty goodsItem list give
     * a list of two entries, for the first and third.
     */
    public void goods2Goods4Pay(){

        // On a null or empty goods list the method returns before touching goods4PayList, so any
        // earlier list, or null, is kept.
        if (goods == null || goods.isEmpty())
            return;
        // A fresh list replaces any previous one, so calling the method twice does not duplicate
        // entries.
        goods4PayList = new ArrayList<Goods4Pay>();

        Goods4Pay pay;
        GoodsInfo info;
        GoodsItem item;
        for (int i=0; i< goods.size(); i++){
            // A Goods4Pay is created before the skip check and simply dropped when its goods has
            // no items.
            pay = new Goods4Pay();
            info = goods.get(i);

            // goods without any item are skipped
            if (info.goodsItem.isEmpty()){
                continue;
            }
            // Only the first item is used. Each GoodsInfo and its goodsItem list must be non-null,
            // since both are dereferenced above.
            item = info.goodsItem.get(0);

            //create the goods4Pay

            pay.setTitle(info.getGoodsName());
            pay.setIcon(info.getPic());
            // Every entry gets the same order-level payPrice and oldPrice, not a price taken from
            // its own goods.
            pay.setCurrentPrice(payPrice);
            pay.setOrginPrice(oldPrice);
            pay.setGoodsId(info.getGoodsId());
            // Read directly from the nested field, which works because GoodsItem is nested in
            // Order.
            pay.goodsTypeId = item.goodsItemId;
            pay.goodType = goodsItemType;
            pay.buyType = payType;
            // The address map is built only when personName is set, and any other address value
            // that is null is stored as null. Each entry gets its own map, so changing one does
            // not affect the others.
            if (personName != null){
                pay.address = new HashMap<String, String>();
                pay.address.put("personName",  personName);
                pay.address.put("phone", phone);
                pay.address.put("proId", provinceId);
                pay.address.put("cityId", cityId);
                pay.address.put("townId", zoneId);
                pay.address.put("addredetail", address);
            }


            goods4PayList.add(pay);
        }
    }

    /**
     * Static nested, so it can be created and serialized without an Order. goodsItem has no
     * accessors and is read directly by goods2Goods4Pay.
     */
    public static class GoodsInfo implements Serializable{
        String goodsId;
        String goodsName;
        String pic;
        List<GoodsItem> goodsItem;

        public GoodsInfo() {
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPic() {
            return pic;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        @Override
        public String toString() {
            return "GoodsInfo{" +
                    "goodsId='" + goodsId + '\'' +
                    ", goodsName='" + goodsName + '\'' +
                    ", goodsItem=" + goodsItem +
                    ", pic='" + pic + '\'' +
                    '}';
        }
    }

    /**
     * Pairs an item id with its name; goods2Goods4Pay uses only the id of the first item.
     */
    public static class GoodsItem implements Serializable{
        String goodsItemId;
        String goodsItemName;

        public GoodsItem() {
        }

        public GoodsItem(String goodsItemId, String goodsItemName) {
            this.goodsItemId = goodsItemId;
            this.goodsItemName = goodsItemName;
        }

        public String getGoodsItemId() {
            return goodsItemId;
        }

        public String getGoodsItemName() {
            return goodsItemName;
        }

        public void setGoodsItemId(String goodsItemId) {
            this.goodsItemId = goodsItemId;
        }

        public void setGoodsItemName(String goodsItemName) {
            this.goodsItemName = goodsItemName;
        }
    }

}
