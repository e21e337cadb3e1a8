/*
 * Uploads every cached EnglishBCache row as statistics. It loads the rows through ActiveAndroid,
 * serializes each with Gson and wraps them in an array under a data key. That text is sent as the
 * reqdata parameter to the uploadBaseData endpoint through the activity's BindDataService. It
 * returns early when mService is null and sends nothing when there are no rows.
 */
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

	UploadBaseDataTask(TXMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (this.activity.mService == null) {
			return;
		}
		List<EnglishBCache> caches = new Select()
				.from(EnglishBCache.class).execute();

		if (caches.size() > 0) {
			GsonBuilder gsonBuilder = new GsonBuilder();
			// Leave out the ActiveAndroid Model base class fields
			gsonBuilder.setExclusionStrategies(new SpecificClassExclusionStrategy(
					null, Model.class));

			Gson gson = gsonBuilder.create();
			StringBuilder dataBuilder = new StringBuilder("[");
			for (int i = 0; i < caches.size(); ++i) {
				String statiticsString = gson.toJson(caches.get(i));
				dataBuilder.append(statiticsString).append(",");
			}
			// The loop leaves one trailing comma, which this removes; the size check guarantees at
			// least one row, so two rows give "[r1,r2]" and then "{data:[r1,r2]}".
			dataBuilder.deleteCharAt(-1 + dataBuilder
					.length());
			dataBuilder.append("]");
			String requestData = "{data:"
					+ dataBuilder.toString() + "}";

			BindDataService service = this.activity.mService;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("reqdata", requestData);
			service.sendRequestWithUrl(TXMainActivity.class,
					RequestType.UploadStatistics, AppConfig.baseUrl
							+ "classmate/statistics/uploadBaseData.json", params, 2);
		}
	}
}
