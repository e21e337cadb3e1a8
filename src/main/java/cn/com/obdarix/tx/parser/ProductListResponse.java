/*
 * Parses a page of products: "totalCount" from the top-level object and, from each "Data" entry,
 * the term name and term code into a ProductBean.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.ProductBean;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListResponse extends BaseResponse {

	ArrayList<ProductBean> products;
	/**
	 * Stays 0 until parseBody runs; afterwards -1 means the key was absent.
	 */
	public int totalCount3=0;
	
	@Override
	public final void parseBody(JSONObject jsonobj) {
		products = new ArrayList<ProductBean>();
		// Read from the outer object, not from "Data".
		totalCount3 = JsonUtils.getIntOrDefault(jsonobj, "totalCount",-1);
		JSONArray jSubItems = JsonUtils.optJSONArray(jsonobj, "Data");
		if(jSubItems != null) {
			for(int i=0;i<jSubItems.length();i++) {
				try {
					JSONObject subItemObj = (JSONObject) jSubItems.get(i);
					ProductBean product = new ProductBean();
					product.setName(JsonUtils.getStringOrEmpty(subItemObj, "termName"));
					product.setTermCode(JsonUtils.getStringOrEmpty(subItemObj, "termCode"));
					products.add(product);
				}catch(JSONException e) {
					// A JSONException stops the loop as a TxException; products already added
					// remain.
					throw new TxException("解析SubItems出错",e);
				}
			}
		}
			
	}

	@Override
	public final void parseData(JSONObject jObject) {
		super.parseBody(jObject);
	}

	public final ArrayList<ProductBean> getProducts() {
		return products;
	}

	
}
