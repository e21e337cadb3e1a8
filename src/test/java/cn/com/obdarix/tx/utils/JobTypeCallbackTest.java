package cn.com.obdarix.tx.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.db.model.JobTypeModel;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The job types from each occupation answer replace the ones stored before (ActiveAndroid on SQLite). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // OBMainApp (which calls ActiveAndroid.initialize the same way) is not in the build yet
public class JobTypeCallbackTest {

	@Test
	public void answerReplacesStoredJobTypes() {
		ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
		JobTypeCallback callback = new JobTypeCallback();
		callback.onSuccess(new CommonResponse("{\"isSuccess\":true,\"Data\":[{\"oid\":1,\"name\":\"教师\"},{\"oid\":2,\"name\":\"学生\"}]}"));
		callback.onSuccess(new CommonResponse("{\"isSuccess\":true,\"Data\":[{\"oid\":3,\"name\":\"医生\"},{\"oid\":4,\"name\":\"工程师\"}]}"));

		List<JobTypeModel> rows = new Select().from(JobTypeModel.class).orderBy("oid").execute();
		assertEquals(2, rows.size());
		assertEquals("3 医生 4 工程师", rows.get(0).getOid() + " " + rows.get(0).getName() + " " + rows.get(1).getOid() + " " + rows.get(1).getName());
	}
}
