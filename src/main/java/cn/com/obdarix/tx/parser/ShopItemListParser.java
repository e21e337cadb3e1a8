/*
 * Parses the "Data" array of a shop listing into TxMoreShopItem objects, one per element, with id,
 * name, title, price, image URL, sale flag, buyer count and type. parseBody starts a fresh list
 * each time, so getShopItemList holds only the latest response and is null before the first parse.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.coin.TxMoreShopItem;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopItemListParser extends BaseResponse {

	private ArrayList<TxMoreShopItem> shopItemList;

	@Override
	public final void parseBody(JSONObject obj) {
		shopItemList = new ArrayList<TxMoreShopItem>();
		JSONArray jsArray = JsonUtils.optJSONArray(obj, "Data");
		if (jsArray != null) {
			for (int i = 0; i < jsArray.length(); i++) {

				try {
					JSONObject objMoreItem = (JSONObject) jsArray.get(i);
					TxMoreShopItem txMoreShopItem = new TxMoreShopItem();
					txMoreShopItem.jID = JsonUtils.getIntOrDefault(objMoreItem, "id", -1);
					txMoreShopItem.jName = JsonUtils.getStringOrEmpty(objMoreItem, "name");
					txMoreShopItem.jTitle = JsonUtils.getStringOrEmpty(objMoreItem, "title");
					// Price is read as a double here with 0.0 as the default, whereas
					// ShopItemParser reads the same key with the int getter.
					txMoreShopItem.jPrice = JsonUtils.getDoubleOrDefault(objMoreItem, "price", 0.0d);
					txMoreShopItem.jPicUrl = JsonUtils.getStringOrEmpty(objMoreItem, "imageUrl");
					txMoreShopItem.jIsBuy = JsonUtils.getBoolean(objMoreItem, "ifSale");
					txMoreShopItem.jBuyNum = JsonUtils.getIntOrDefault(objMoreItem, "salePerson", -1);
					txMoreShopItem.type = JsonUtils.getStringOrEmpty(objMoreItem, "type");

					shopItemList.add(txMoreShopItem);

				} catch (JSONException e) {
					// Any JSONException ends the parse through TxException, and items added before
					// it remain in the list.
					throw new TxException("解析SubItems出错", e);
				}
			}
		}
	}

	public final ArrayList<TxMoreShopItem> getShopItemList() {
		return shopItemList;
	}

}
