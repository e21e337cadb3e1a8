/*
 * Carries refreshed pricing for a goods entry: current and old prices for the order and for a
 * goods item, copper amounts, a real price, a description and a status. It also holds a nested
 * GoodsIn with title, description, icon and name. All values are strings passed through getters
 * and setters without conversion or checks. Fields are package-private, so code outside this
 * package reaches them only through the accessors.
 */
package cn.com.obdarix.tx.bean;

public class ReflshGoods {
	String ischange;
	String paytype;
	String price;
	String oldprice;
	String goodsitemprice;
	String goodsitemoldprice;
	/**
	 * Starts null; getGoods returns null until setGoods is called.
	 */
	GoodsIn goods;
	String copper;
	String changecopper;
	String goodsitemcopper;
	String coppermoney; 
	String goodsitemoldcopper;
	String realprice;
	String desc;
	String status;
	
	
	public String getIschange() {
		return ischange;
	}
	
	public String getGoodsitemcopper() {
		return goodsitemcopper;
	}

	public String getGoodsitemoldcopper() {
		return goodsitemoldcopper;
	}

	public void setGoodsitemcopper(String goodsitemcopper) {
		this.goodsitemcopper = goodsitemcopper;
	}

	public void setGoodsitemoldcopper(String goodsitemoldcopper) {
		this.goodsitemoldcopper = goodsitemoldcopper;
	}

	public String getRealprice() {
		return realprice;
	}
	
	public String getChangecopper() {
		return changecopper;
	}

	public String getCopper() {
		return copper;
	}

	public void setChangecopper(String changecopper) {
		this.changecopper = changecopper;
	}

	public void setCopper(String copper) {
		this.copper = copper;
	}

	public void setRealprice(String realprice) {
		this.realprice = realprice;
	}

	public String getPaytype() {
		return paytype;
	}

	public String getPrice() {
		return price;
	}

	public String getOldprice() {
		return oldprice;
	}

	public String getGoodsitemprice() {
		return goodsitemprice;
	}

	public String getGoodsitemoldprice() {
		return goodsitemoldprice;
	}

	public GoodsIn getGoods() {
		return goods;
	}

	public String getCoppermoney() {
		return coppermoney;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setCoppermoney(String coppermoney) {
		this.coppermoney = coppermoney;
	}

	public void setIschange(String ischange) {
		this.ischange = ischange;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setOldprice(String oldprice) {
		this.oldprice = oldprice;
	}

	public void setGoodsitemprice(String goodsitemprice) {
		this.goodsitemprice = goodsitemprice;
	}

	public void setGoodsitemoldprice(String goodsitemoldprice) {
		this.goodsitemoldprice = goodsitemoldprice;
	}

	public void setGoods(GoodsIn goods) {
		this.goods = goods;
	}

	/**
	 * Static nested, so it can be created without a ReflshGoods instance; its four strings start
	 * null.
	 */
	public static class GoodsIn{
		String goodstitle;
		String goodsdesc;
		String goodsicon;
		String goodsName;
		public String getGoodstitle() {
			return goodstitle;
		}
		public String getGoodsdesc() {
			return goodsdesc;
		}
		public String getGoodsicon() {
			return goodsicon;
		}
		public String getGoodsName() {
			return goodsName;
		}
		public void setGoodstitle(String goodstitle) {
			this.goodstitle = goodstitle;
		}
		public void setGoodsdesc(String goodsdesc) {
			this.goodsdesc = goodsdesc;
		}
		public void setGoodsicon(String goodsicon) {
			this.goodsicon = goodsicon;
		}
		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}
		
	}
	
	/**
	 * Prints only seven fields: ischange, paytype, price, copper, coppermoney, realprice and desc.
	 * The old and goods-item prices, item and change copper values, goods and status are left out,
	 * so logged text will not show them.
	 */
	@Override
	public String toString() {
		return "ReflshGoods{" +
				"ischange='" + ischange + '\'' +
				", paytype='" + paytype + '\'' +
				", price='" + price + '\'' +
				", copper='" + copper + '\'' +
				", coppermoney='" + coppermoney + '\'' +
				", realprice='" + realprice + '\'' +
				", desc='" + desc + '\'' +
				'}';
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
}
