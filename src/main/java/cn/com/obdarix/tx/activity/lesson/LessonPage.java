/*
 * Builds the lesson tab's view in code: a ListView with three header TextViews, for activities,
 * the important list and class news, above a LessonAdapter over lessons. setLessons and selectAll
 * change the lessons and refresh the adapter. setActivities fills the first header.
 * requestTabOneData and requestTabTwoData each send a request through RequestSender, and a
 * successful reply fills the second or third header. On error or failure the header keeps its
 * text.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.activity.main.OBLMainActivity;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.bean.netbean.ImportanceData;
import cn.com.obdarix.tx.bean.netbean.MainGroupData;
import cn.com.obdarix.tx.http.RequestCallback;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.LessonAdapter;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The lesson tab of OBLMainActivity: the user's lessons under a header with the activities, the
 * important items (tab one) and the class news (tab two), the sections LessonFragment shows now.
 */
public class LessonPage {
	private final ListView listView;
	private final TextView activitiesView, tabOneView, tabTwoView;
	public ArrayList<TXLessonInfo> lessons = new ArrayList<TXLessonInfo>();
	public LessonAdapter adapter;

	public LessonPage(OBLMainActivity activity) {
		listView = new ListView(activity);
		activitiesView = new TextView(activity);
		tabOneView = new TextView(activity);
		tabTwoView = new TextView(activity);
		// Headers appear in the order they are added, and they are added before setAdapter, as
		// older Android versions require.
		listView.addHeaderView(activitiesView);
		listView.addHeaderView(tabOneView);
		listView.addHeaderView(tabTwoView);
		adapter = new LessonAdapter(activity, lessons);
		listView.setAdapter(adapter);
	}

	public final View getView() {
		return listView;
	}

	public final void setLessons(ArrayList<TXLessonInfo> list) {
		lessons.clear();
		if (list != null)
			lessons.addAll(list);
		adapter.notifyDataSetChanged();
	}

	public final void selectAll(boolean select) {
		for (TXLessonInfo lesson : lessons)
			lesson.isSelect = select;
		adapter.notifyDataSetChanged();
	}

	public final void setActivities(ArrayList<WonderfulActivInfo> activities) {
		StringBuilder text = new StringBuilder();
		for (WonderfulActivInfo info : activities)
			text.append(info.title).append('\n');
		activitiesView.setText(text.toString().trim());
	}

	public final void requestTabOneData() {
		request("classmate/speak/importantlist.json", RequestType.Important_List, tabOneView);
	}

	public final void requestTabTwoData() {
		request("classmate/speak/classmateclazzNews.json", RequestType.Main_Group_List, tabTwoView);
	}

	private void request(String uri, RequestType type, final TextView target) {
		HashMap<String, String> params = new HashMap<String, String>();
		// The user id is read from the current user each time a request is sent.
		params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
		new RequestSender().send(uri, params, type, 1, new RequestCallback() {
			@Override
			public void onSuccess(CommonResponse result) {
				StringBuilder text = new StringBuilder();
				// The callback tells which reply it has by comparing target with tabOneView by
				// identity: tab one parses ImportanceData and puts each important item's title on
				// its own line.
				if (target == tabOneView) {
					for (ImportanceData.ImportantlistEntity item : ((ImportanceData) result.parse(ImportanceData.class)).getImportantlist())
						text.append(item.getTitle()).append('\n');
				} else {
					MainGroupData data = (MainGroupData) result.parse(MainGroupData.class);
					// Class news shows one title: the qzmap title when its type is 1, otherwise
					// the fondmap title.
					text.append(data.getQzmap().getType() == 1 ? data.getQzmap().getTitle() : data.getFondmap().getTitle());
				}
				// Trimming drops the trailing newline left after the last important item.
				target.setText(text.toString().trim());
			}

			@Override
			public void onError(VolleyError error) {
			}

			@Override
			public void onFailure(CommonResponse response) {
			}
		});
	}
}
