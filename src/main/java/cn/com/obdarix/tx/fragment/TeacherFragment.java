/*
 * Shows the user's lessons under an ad carousel header and lets the user either open a lesson or
 * enter a selection mode for quitting lessons. Becoming visible starts two loads. The lesson
 * request is answered through LessonListCallback into updateLessons, and WheelViewHelper.load runs
 * with this fragment as its listener. onEvent accepts both replies as "json.code" strings and
 * routes them to updateLessons and onListLoaded. The adapter's selectable flag decides whether a
 * tap toggles a lesson's quit checkbox or opens its detail screen.
 */
package cn.com.obdarix.tx.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXMainActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonDetialActivity;
import cn.com.obdarix.tx.activity.lesson.TXTeacherItemActivity;
import cn.com.obdarix.tx.activity.lesson.TXTopActivity;
import cn.com.obdarix.tx.activity.lesson.engilshb.OBLEnglishBIndexActivity;
import cn.com.obdarix.tx.activity.lesson.selectLesson.TXSelectLessonActivity;
import cn.com.obdarix.tx.activity.lesson.subjectLesson.TXSubjectLessonDetailActivity;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.bean.netbean.TeacherLessonData;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.ADView;
import cn.com.obdarix.tx.views.adapter_tx.LessonAdapter;
import cn.com.obdarix.tx.views.wheelview.OnWheelSelectListener;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnWheelSelectListener {

	public ListView listView;
	public LessonAdapter adapter;
	/**
	 * The same list object is handed to LessonAdapter, so it is cleared and refilled in place
	 * rather than replaced.
	 */
	public ArrayList<TXLessonInfo> lessons = new ArrayList<TXLessonInfo>();
	public View selectLessonView;
	public ImageView editView;
	private ADView adView;
	/**
	 * Read by TeacherAdClickListener to map a carousel index back to its activity.
	 */
	ArrayList<WonderfulActivInfo> activities = new ArrayList<WonderfulActivInfo>();
	
	private void loadLessons(){
		RequestSender sender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		sender.send("classmate/course/findWhiteByUserId.json", params, RequestType.Get_MyLesson_data, 1, new LessonListCallback(this));
	}
	
	@Override
	public final void onVisible() {
		loadLessons();
		WheelViewHelper.load(this, 0);
	}
	
	public final void updateLessons(ArrayList<TXLessonInfo> lessonList){
		// Old lessons are dropped first, so a null lessonList leaves the list empty instead of
		// keeping the previous lessons.
		if (lessons != null && lessons.size() > 0 ) {
			lessons.clear();
		}
		if (lessonList != null) {
			lessons.addAll(lessonList);
		}
		// The item click listener is attached only here, so taps on lessons do nothing until the
		// first list has arrived.
		listView.setOnItemClickListener(this);
		adapter.notifyDataSetChanged();
	}
	
	public void onEvent(String result) {
		if (!result.isEmpty()) {
        	// result is a JSON body and a code joined at the last dot. For example,
        	// "{...}.Get_MyLesson_data" splits into the body and "Get_MyLesson_data". A reply
        	// whose Code is "800" is dropped.
        	String msgCode = result.substring(result.lastIndexOf(".")+1);
        	try {
				if ("800".equals(new JSONObject(result.substring(0, result.lastIndexOf("."))).optString("Code"))) {
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

        	if ("Get_MyLesson_data".equals(msgCode)) { //加载课程列表
        		
				GsonResponse response = new GsonResponse(result.substring(0, result.lastIndexOf(".")));
				TeacherLessonData lessonData = new TeacherLessonData(response.dataJson);
				ArrayList<TXLessonInfo> lessonList = lessonData.getCurLessonList();
				updateLessons(lessonList);
			}

        	if ("Get_Wonderfull_activity".equals(msgCode)) { //加载活动列表
        		
				GsonResponse response = new GsonResponse(result.substring(0, result.lastIndexOf(".")));
				ArrayList<WonderfulActivInfo> wonderfullActivList = (ArrayList<WonderfulActivInfo>) response.parseAs(WonderfulActivInfo.class, true);
        		this.onListLoaded(wonderfullActivList);
			}
		}
	}

	@Override
	public final void onListLoaded(ArrayList<WonderfulActivInfo> wonderfullActivList) {
		// Replacing the whole list keeps carousel index i and activities.get(i) pointing at the
		// same item.
		activities.clear();
		activities.addAll(wonderfullActivList);
		ArrayList<String> images = new ArrayList<String>();
		int maxCarouselSize = 7;
		// Only the first seven images are used. With 10 activities, images gets entries 0 to 6,
		// while all ten stay in activities.
		for (int i = 0; i < activities.size(); i++) {
			if (i < maxCarouselSize) {
				WonderfulActivInfo activInfo = activities.get(i);
				images.add(activInfo.faceImage);
			}
		}
		// With no images the ad header is taken out of the list. Otherwise it is added back only
		// when no header is present, so it is never added twice after onCreateView.
		if (images.isEmpty()) {
			listView.removeHeaderView(adView);
		} else {
			if (listView.getHeaderViewsCount() == 0) {
				listView.addHeaderView(adView);
			}
			adView.setImages(images, new TeacherAdClickListener(this));
		}

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The edit button launches with 1201 from this fragment, so a successful return from
		// lesson selection reloads the lessons.
		if (resultCode == Activity.RESULT_OK && requestCode == 1201) {
			loadLessons();
		}
	}
	
	@Override
	public void onClick(View view) {
    	if (view == selectLessonView) {
    		Intent intent = new Intent(getActivity(),TXSelectLessonActivity.class);
    		// This is launched through the host activity with 9021, so its result goes to the
    		// activity's onActivityResult.
    		getActivity().startActivityForResult(intent,9021);
			
		} else if(view == adView){
			
			Intent intent = new Intent(getActivity(), TXTopActivity.class);
	        getActivity().startActivity(intent);
		}

    	if (view.getId() == R.id.iv_edit) {
			// A selected edit button means selection mode is on, so a tap asks the main activity
			// to clear the selection. Otherwise the tap opens lesson selection.
			if (view.isSelected()) {
	            ((TXMainActivity)getActivity()).clearSelection();
			} else {
				CommonUiUtils.recordStatEvent(getActivity(), "id_click_courselist", "courseselcet");
				Intent intent = new Intent(getActivity(), TXSelectLessonActivity.class);
				startActivityForResult(intent, 1201);
				CommonUiUtils.recordStatEvent(getActivity(), "id_edit_home", "");
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the register call in onCreateView, so each view lifetime holds one EventBus
		// registration.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		EventBus.getDefault().register(this);
		View rootView = inflater.inflate(R.layout.lesson_layout5, container, false);
		listView = (ListView) rootView.findViewById(R.id.lv_goods_list);
		adapter = new LessonAdapter(getActivity(), lessons);

		editView = (ImageView) rootView.findViewById(R.id.iv_edit);
		editView.setOnClickListener(this);

		adView = new ADView(getActivity());
		adView.setOnClickListener(this);
		listView.addHeaderView(adView);
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new LessonLongClickListener(this));
		return rootView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
		// List positions count the header, so the header count is subtracted first. With the ad
		// header, tapping the first lesson gives position 1, which becomes index 0.
		position = position - listView.getHeaderViewsCount();
		TXLessonInfo lessonInfo = lessons.get(position);
		if (adapter.selectable) {
			// In selection mode, a lesson with fromkj 1 or canQuit false only shows a toast. Any
			// other lesson flips isSelect and mirrors it on the row's checkbox.
			if (lessonInfo.fromkj.intValue() == 1) {
				Toast.makeText(getActivity(), "本学期在学课程不能退呦", Toast.LENGTH_SHORT).show();
			} else if (lessonInfo.canQuit){
				lessonInfo.isSelect = !lessonInfo.isSelect;
				CheckBox checkBox = (CheckBox) view.findViewById(R.id.lesson_quit_checkBox);
				checkBox.setChecked(lessonInfo.isSelect);
			} else {
				Toast.makeText(getActivity(), "本学期在学课程不能退呦", Toast.LENGTH_SHORT).show();
			}
			
		} else {
			CommonUiUtils.recordStatEvent(getActivity(), "id_click_courselist", "course");
			Intent intent;
			// jLessonType 2 and unknown types open TXLessonDetialActivity. Type 3 opens the
			// English B index for id "TKYYB" and the subject detail otherwise. Type 4 opens
			// TXTeacherItemActivity and records an extra stat.
			if(lessonInfo.jLessonType == 2){
				intent = new Intent(getActivity(), TXLessonDetialActivity.class);
			}else if(lessonInfo.jLessonType == 3){
				if ("TKYYB".equals(lessonInfo.jLessonID)) {
					intent = new Intent(getActivity(), OBLEnglishBIndexActivity.class);
				}else{
					intent= new Intent(getActivity(), TXSubjectLessonDetailActivity.class);
				}
			}else if(lessonInfo.jLessonType == 4){
				intent = new Intent(getActivity(), TXTeacherItemActivity.class);
				CommonUiUtils.recordStatEvent(getActivity(), "id_xiangmu","");
			}else{
				intent = new Intent(getActivity(), TXLessonDetialActivity.class);
			}
			Bundle bundle = new Bundle();  
	        // The lesson is passed as a Serializable under "lessonInfo".
	        bundle.putSerializable("lessonInfo", lessonInfo); 
	        intent.putExtras(bundle);
			getActivity().startActivity(intent);
		}
	}

	@Override
	public final void onCountUpdated(int index, int type) {
		
	}

}
