/*
 * Maps the "Data" object of a resource-detail response onto a new TxRefsDetailModel: numeric id
 * and status, text fields such as type, name, author, content, file, size and URL, and the
 * download flag. When the "Data" lookup yields null nothing is built, and getDetailModel keeps its
 * previous value, which is null before any successful parse.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.TxRefsDetailModel;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public class RefsDetailParser extends BaseResponse {

	private TxRefsDetailModel detailModel;

	@Override
	public final void parseBody(JSONObject obj) {
		JSONObject objDetail = JsonUtils.optJSONObject(obj, "Data");
		if (objDetail != null) {
			detailModel = new TxRefsDetailModel(); 
			detailModel.jResId = JsonUtils.getIntOrDefault(objDetail, "id", -1);
			detailModel.jResType = JsonUtils.getStringOrEmpty(objDetail, "type");
			detailModel.jResName = JsonUtils.getStringOrEmpty(objDetail, "name");
			detailModel.jAuthor = JsonUtils.getStringOrEmpty(objDetail, "author");
			detailModel.jContent = JsonUtils.getStringOrEmpty(objDetail, "content");
			detailModel.jCourseId = JsonUtils.getStringOrEmpty(objDetail, "course");
			detailModel.jCreateUser = JsonUtils.getStringOrEmpty(objDetail, "createUser");
			detailModel.jDirectory = JsonUtils.getStringOrEmpty(objDetail, "directory");
			detailModel.jFace = JsonUtils.getStringOrEmpty(objDetail, "face");
			detailModel.jFile = JsonUtils.getStringOrEmpty(objDetail, "file");
			detailModel.jSize = JsonUtils.getStringOrEmpty(objDetail, "size");
			detailModel.jUrl = JsonUtils.getStringOrEmpty(objDetail, "url");
			// 是否可下载
			detailModel.jCanDownload = JsonUtils.getBoolean(objDetail, "download");
			// Status passes 6 as its default, unlike the -1 used for the id.
			detailModel.jStatus = JsonUtils.getIntOrDefault(objDetail, "status", 6);
		}
	}

	/**
	 * parseData forwards to BaseResponse's parseBody, bypassing the override above.
	 */
	@Override
	public final void parseData(JSONObject obj) {
		super.parseBody(obj);
	}

	public final TxRefsDetailModel getDetailModel() {
		return detailModel;
	}

}
