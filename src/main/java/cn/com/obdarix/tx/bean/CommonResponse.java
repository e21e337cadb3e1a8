/*
 * Parses a standard JSON envelope into status, Code, Message, totalRecords, totalCount and the raw
 * Data text, then turns Data into beans with Gson on demand. The call order is: construct with the
 * JSON (or call jsonToObject), register any ParseBean hooks with AddParseBean, then call parse. In
 * list mode, each hook converts the nested object under its name, and the result is written by
 * reflection into the same-named public field, replacing what Gson set.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.utils.JsonUtils;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用的Response
 *
 * json包为标准5大元素 isSuccess 成功标识 状态码： Code 提示：Message
 * 查询的结果：totalRecords 总的记录条数 totalCount 分页总记录 数据：Data（Data为String 数据类型可根据实际拓扑结构自定义的）
 *
 * 可通过 parse(Class c, boolean listOrObject) 来得到实体类对象或list<实体类>
 */
public class CommonResponse {

	/**
	 * jsonToObject fills status from the isSuccess key; the boolean isSuccess field further down
	 * is written only by setIsSuccess.
	 */
	Boolean status;// 是否成功标识
	String Code;
	String Message;

	public int totalRecords;// 总的记录条数
	public int totalCount;// 分页总记录
	public String Data; // 数据内容
	public boolean isSuccess;

	private ArrayList<ParseBean> parseBeans;

	public CommonResponse() {
		parseBeans = new ArrayList<>();
	}

	/**
	 * 构造方法按照JSON 给的元素 进行赋值
	 * 
	 * @param json
	 */
	public CommonResponse(final String json) {
		parseBeans = new ArrayList<>();
		jsonToObject(json);
	}

	/**
	 * 标准的json包解析 成 Result
	 * 
	 * @param json
	 */
	public void jsonToObject(final String json) {
		JSONObject jo;

		try {
			jo = new JSONObject(json);
		} catch (JSONException e) {
			return;
		}

		status = JsonUtils.getBoolean(jo, "isSuccess");

		Code = JsonUtils.getStringOrEmpty(jo, "Code");

		Message = JsonUtils.getStringOrEmpty(jo, "Message");

		totalRecords = JsonUtils.getIntOrDefault(jo, "totalRecords", -1);

		totalCount = JsonUtils.getIntOrDefault(jo, "totalCount", -1);

		// optString gives Data as text whether the value is an object, an array or a string, and
		// gives an empty string for a missing key. With "", list mode returns an empty list.
		Data = jo.optString("Data");
	}

	/**
	 * 将Data解析为单个bean对象
	 * 
	 * @param c
	 *            bean对象的类
	 * @return result bean对象
	 */
	public Object parse(final Class c) {
		return parse(c, false);
	}

	/**
	 * 将Data解析为bean对象或bean对象的list，列表中 parseBeans 对应的字段通过反射赋值，字段需要是public
	 * 
	 * @param listOrObject
	 *            True:代表Data 是一个数组 False：则相反
	 * 
	 * @return result bean对象 或者 bean对象的list
	 */
	public Object parse(final Class c, boolean listOrObject) {
		Object result = null;
		// If the class or Data is null, the method returns null without parsing; with no braces,
		// the whole if/else below is the body of this check.
		if (c != null && Data != null)
			if (listOrObject) {
				List<Object> list = new ArrayList<>();
				Gson gson = new Gson();
				try {
					// Data must be an array of objects. For Data "[{...},5]", getJSONObject(1)
					// throws, the exception is printed, and a one-element list is returned.
					JSONArray array = new JSONArray(Data);
					for (int i = 0; i < array.length(); ++i) {
						Object o = gson.fromJson(array.getJSONObject(i)
								.toString(), c);
						// 遍历设置
						if (parseBeans.size() > 0) {
							for (int j = 0; j < parseBeans.size(); j++) {
								ParseBean pb = parseBeans.get(j);
								JSONObject pjo = array.getJSONObject(i)
										.optJSONObject(pb.name);

								if (pjo != null) {
									Object value = pb.parse(pjo);
									try {
										// 使用反射赋值
										Field f = c.getField(pb.name);
										f.set(o, value);

									} catch (IllegalAccessException e) {
										e.printStackTrace();
									} catch (NoSuchFieldException e) {
										e.printStackTrace();
									}

								}

							}

						}

						list.add(o);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				result = list;
			} else {
				result = new Gson().fromJson(Data, c);

			}
		return result;

	}

	public void AddParseBean(ParseBean parseBean) {
		parseBeans.add(parseBean);
	}

	public String getCode() {
		return Code;
	}

	public void setCode(final String code) {
		Code = code;
	}

	public String getData() {
		return Data;
	}

	public void setData(final String data) {
		Data = data;
	}

	public void setIsSuccess(final boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(final String message) {
		Message = message;
	}

	public Boolean getStatus() {
		return status;
	}

	public void setStatus(final Boolean status) {
		this.status = status;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(final int totalCount) {
		this.totalCount = totalCount;
	}

	public int getTotalRecords() {
		return totalRecords;
	}

	public void setTotalRecords(final int totalRecords) {
		this.totalRecords = totalRecords;
	}

	/**
	 * common返回类 解析的bean实体
	 */
	public static abstract class ParseBean<T> {

		public Class inClass;
		public String name;

		public ParseBean(final String name, final Class inClass) {
			super();
			this.name = name;
			this.inClass = inClass;
		}

		/**
		 * Implementations receive the nested object found under name and return the value to
		 * assign. The value must fit the field's type, or f.set throws an
		 * IllegalArgumentException, which nothing here catches.
		 */
		public abstract <T> Object parse(JSONObject jo);
	}
}
