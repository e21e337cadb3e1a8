package cn.com.obdarix.tx.activity;

import cn.com.obdarix.tx.db.SpecificClassExclusionStrategy;
import cn.com.obdarix.tx.db.model.EnglishBCache;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.RequestType;

import com.activeandroid.Model;
import com.activeandroid.query.Select;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;

final class UploadBaseDataTask implements Runnable {
	final TXMainActivity activity;

	UploadBaseDataTask(TXMainActivity paramTXMainActivity) {
		this.activity = paramTXMainActivity;
	}

	@Override
	public final void run() {
		// Nothing is read until the service is bound.
		if (this.activity.mService == null) {
			return;
		}
		List<EnglishBCache> localList = new Select()
				.from(EnglishBCache.class).execute();

		// An empty table sends nothing; the trailing-comma removal below needs at least one entry.
		if (localList.size() > 0) {
			GsonBuilder gsonBuilder = new GsonBuilder();
			// Leave out the ActiveAndroid Model base class fields
			gsonBuilder.setExclusionStrategies(new SpecificClassExclusionStrategy(
					null, Model.class));

			Gson gson = gsonBuilder.create();
			// Builds {data:[a,b]}: each row is followed by a comma, then the last comma is
			// dropped, e.g. "[a,b," becomes "[a,b]".
			StringBuilder localStringBuilder = new StringBuilder("[");
			for (int i = 0; i < localList.size(); ++i) {
				String statiticsString = gson.toJson(localList.get(i));
				localStringBuilder.append(statiticsString).append(",");
			}
			localStringBuilder.deleteCharAt(-1 + localStringBuilder
					.length());
			localStringBuilder.append("]");
			String requestData = "{data:"
					+ localStringBuilder.toString() + "}";

			BindDataService localBindDataService = this.activity.mService;
			HashMap<String, String> localHashMap = new HashMap<String, String>();
			// The whole payload travels as one form field.
			localHashMap.put("reqdata", requestData);
			localBindDataService.sendRequestWithUrl(TXMainActivity.class,
					RequestType.UploadStatistics, AppConfig.baseUrl
							+ "classmate/statistics/uploadBaseData.json", localHashMap, 2);
		}
	}
}
