/*
 * Groups one Goods record with a list of Detail entries; Goods in turn holds a list of Type
 * entries and a list of picture strings. The three nested classes are static, so each can be
 * created without an enclosing LessonDetail. Every field is public and has plain accessors.
 * toString walks down the tree: LessonDetail prints goods through Goods.toString, which prints
 * typelist through each Type.toString.
 */
package cn.com.obdarix.tx.bean;

import java.util.List;

public class LessonDetail {

    public Goods goods;

    public List<Detail> detaillist;

    public Goods getGoods() {
        return goods;
    }

    public List<Detail> getDetaillist() {
        return detaillist;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public void setDetaillist(List<Detail> detaillist) {
        this.detaillist = detaillist;
    }

    /**
     * detaillist is printed with List.toString. Because Detail does not override toString, each
     * entry appears as its class name and hash code rather than its content. A null goods or a
     * null list prints as null.
     */
    @Override
    public String toString() {
        return "LessonDetail{" +
                "goods=" + goods +
                ", detaillist=" + detaillist +
                '}';
    }

    /**
     * One goods record: a type string, the int fields iswant, wantnum and signum, title,
     * description, the namge field and an id. It also holds typelist, a list of Type entries, and
     * piclist, a list of picture strings.
     */
    public static class Goods {

        public String type;
        public int iswant;
        public int wantnum;
        public int signum;
        public String title;
        public String desc;
        public String namge;
        public String id;

        /**
         * Both lists are null until set. The getters return the same list instances, so edits made
         * through them change this object.
         */
        public List<Type> typelist;
        public List<String> piclist;

        public int getIswant() {
            return iswant;
        }

        public int getSignum() {
            return signum;
        }

        public int getWantnum() {
            return wantnum;
        }

        public List<String> getPiclist() {
            return piclist;
        }

        public List<Type> getTypelist() {
            return typelist;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getNamge() {
            return namge;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIswant(int iswant) {
            this.iswant = iswant;
        }

        public void setNamge(String namge) {
            this.namge = namge;
        }

        public void setPiclist(List<String> piclist) {
            this.piclist = piclist;
        }

        public void setSignum(int signum) {
            this.signum = signum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypelist(List<Type> typelist) {
            this.typelist = typelist;
        }

        public void setWantnum(int wantnum) {
            this.wantnum = wantnum;
        }

        @Override
        public String toString() {
            // piclist is printed first, ahead of its position in the field declarations; the other
            // fields follow in roughly declaration order.
            return "Goods{" +
                    "piclist=" + piclist +
                    ", type='" + type + '\'' +
                    ", typelist=" + typelist +
                    ", iswant=" + iswant +
                    ", wantnum=" + wantnum +
                    ", signum=" + signum +
                    ", title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", namge='" + namge + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }

    /**
     * One option entry, with every value held as a string. copper, oldcopper and type start at
     * "1", "2" and "1" and keep those values unless overwritten, so an entry whose fields were
     * never set still prints those strings for them instead of null.
     */
    public static class Type {
        public String id;
        public String name;
        public String price;
        public String oldprice;
        public String copper = "1";
        public String oldcopper = "2";
        /**
         * type has no getter or setter; it is read or changed only through the public field,
         * though toString includes it.
         */
        public String type = "1";
        public String downloadurl;
        public String paytype;
        public String isbuy;
        public String status;

        public String getId() {
            return id;
        }

        public String getCopper() {
            return copper;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getIsbuy() {
            return isbuy;
        }

        public String getName() {
            return name;
        }

        public String getOldcopper() {
            return oldcopper;
        }

        public String getOldprice() {
            return oldprice;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public void setCopper(String copper) {
            this.copper = copper;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsbuy(String isbuy) {
            this.isbuy = isbuy;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOldcopper(String oldcopper) {
            this.oldcopper = oldcopper;
        }

        public void setOldprice(String oldprice) {
            this.oldprice = oldprice;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "Type{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", price='" + price + '\'' +
                    ", oldprice='" + oldprice + '\'' +
                    ", copper='" + copper + '\'' +
                    ", oldcopper='" + oldcopper + '\'' +
                    ", type='" + type + '\'' +
                    ", downloadurl='" + downloadurl + '\'' +
                    ", paytype='" + paytype + '\'' +
                    ", isbuy='" + isbuy + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }

    /**
     * One keyed content entry with an int type. The no-argument constructor leaves key and content
     * null and type at 0.
     */
    public static class Detail {
        public String content;
        public int type;


        public Detail() {
        }

        /**
         * The parameter order is key, content, type, which differs from the field declaration
         * order of content, type, key.
         */
        public Detail(String key, String content, int type) {
            this.key = key;
            this.content = content;
            this.type = type;
        }

        public String key;

        public String getContent() {
            return content;
        }

        public String getKey() {
            return key;
        }

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
