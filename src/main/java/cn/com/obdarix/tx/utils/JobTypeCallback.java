/*
 * Request callback that keeps the local JobTypeModel table in step with the server's job type
 * list; errors and failed responses are only logged.
 */
package cn.com.obdarix.tx.utils;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.db.model.JobTypeModel;
import cn.com.obdarix.tx.http.RequestCallback;

import com.activeandroid.query.Select;
import com.android.volley.VolleyError;

import java.util.List;

final class JobTypeCallback implements RequestCallback {

	/*
	 * 
	 * Replaces the stored job types with the ones from the response.
	 * 
	 */
	@Override
	public void onSuccess(CommonResponse response) {
		// Every stored row is deleted first, one by one, so afterwards the table holds only the
		// response's items; if the response holds none, the table ends empty.
		List<JobTypeModel> jts = new Select().from(JobTypeModel.class).execute();
		for(int i=0; i<jts.size();i++){
			JobTypeModel jobs = jts.get(i);
			jobs.delete();
		}
		// The parsed result is cast to a list of JobTypeModel, and each one is saved only after
		// the old rows are gone, so none of the new rows get deleted.
		List<JobTypeModel> models = (List<JobTypeModel>) response.parse(JobTypeModel.class, true);
		for(int i = 0;i<models.size();i++){
			JobTypeModel model = models.get(i);
			model.save();
		}
	}
	/*
	 * 
	 * Error Method.
	 * 
	 */
	@Override
	public void onError(VolleyError error) {
		Log.i("debbug", "VolleyError=" + error.getMessage());
	}
	/*
	 * 
	 * Http Response Error Method.
	 * 
	 */
	@Override
	public void onFailure(CommonResponse response) {
		Log.i("debbug", "response="+response.toString());
	}

}
