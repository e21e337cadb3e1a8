/*
 * Fills the public shopItem with a single item from the "Data" object: id, course ID, image,
 * description, sale flag, price, old price and buyer count. Each parseBody call replaces it with a
 * new item.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.coin.TxMoreShopItem;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public class ShopItemParser extends BaseResponse {

	public TxMoreShopItem shopItem;

	@Override
	public final void parseBody(JSONObject obj) {
		shopItem = new TxMoreShopItem();
		JSONObject item = JsonUtils.optJSONObject(obj, "Data");
		shopItem.jID = JsonUtils.getIntOrDefault(item, "id", -1);
		shopItem.jCourseId = JsonUtils.getStringOrEmpty(item, "courseId");
		shopItem.jPicUrl = JsonUtils.getStringOrEmpty(item, "imageUrl");
		shopItem.jDesc = JsonUtils.getStringOrEmpty(item, "desc");
		shopItem.jIsBuy = JsonUtils.getBoolean(item, "ifSale");
		shopItem.jPrice = JsonUtils.getIntOrDefault(item, "price", -1);
		// The old price comes from the "sold" key, read as an int with -1 as the default.
		shopItem.jOldPrice = JsonUtils.getIntOrDefault(item, "sold", -1);
		shopItem.jBuyNum = JsonUtils.getIntOrDefault(item, "salePerson", -1);

	}

	@Override
	public final void parseData(JSONObject obj) {
		super.parseBody(obj);
	}

}
