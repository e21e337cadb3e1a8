/*
 * Shows the logged-in user's message categories and opens the matching screen when one is tapped.
 * Each time the fragment becomes visible it requests the list. The reply reaches updateMessages
 * either through MessageListCallback or as a "json.code" string passed to onEvent. A per-user
 * SharedPreferences file, named by the platform id, holds the last-seen update time for each main
 * type id under the key "index" plus that id. updateMessages reads these times to set isNew, and
 * onItemClick writes them. Without a login the list views are never set up, and a login button is
 * shown instead.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.message.CircleMessageActivity;
import cn.com.obdarix.tx.activity.message.ScoresMsgActivity;
import cn.com.obdarix.tx.activity.message.TXNoticeDirActivity;
import cn.com.obdarix.tx.bean.Msg_IndexBean;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.MessageListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
	private MessageListAdapter adapter;
	/**
	 * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
	 * keeps the same reference.
	 */
	private ArrayList<Msg_IndexBean> messages = new ArrayList<Msg_IndexBean>();

	private ListView listView;
	private View	 emptyView;
	
	@Override
	public final void onVisible() {
		RequestSender sender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		// The reply goes to MessageListCallback, which parses it and calls updateMessages.
		sender.send("classmate/notice/findNoticeDirByUser.json", params, RequestType.GetMsgDirList, 1, new MessageListCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.message_layout, container, false);

		// adapter, listView and emptyView are assigned only in this branch, so for a logged-out
		// user updateMessages returns without doing anything.
		if(CommonUiUtils.getInstance().isLoggedIn()){
			rootView.findViewById(R.id.buttonView).setVisibility(View.GONE);
			emptyView = rootView.findViewById(R.id.nomsg);
			listView = (ListView) rootView.findViewById(R.id.lv_message_list);
			listView.setOnItemClickListener(this);
			adapter = new MessageListAdapter(getActivity(), messages);
			listView.setAdapter(adapter);
		} else {
			rootView.findViewById(R.id.buttonView).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.btn_login).setOnClickListener(new LoginClickListener(this));
		}

		return rootView;
	}
	
	public final void updateMessages(List<Msg_IndexBean> beans){
		// The guard also skips a null list or an update that arrives before onCreateView, leaving
		// the current entries in place.
		if (beans != null && adapter != null && emptyView != null) {
			messages.clear();
			if(beans.size()>0){
				emptyView.setVisibility(View.GONE);
			}else{
				emptyView.setVisibility(View.VISIBLE);
			}

			for (int i=0;i<beans.size();i++) {
				Msg_IndexBean obj = beans.get(i);
				obj.updateTime4See();
				String userId = OBMainApp.getInstance().getCurrentUser().jPlatformId;
				String string = obj.getMainTypeId();
				SharedPreferences    preferences = OBMainApp.getInstance().getSharedPreferences(userId,0);
				// The stored time defaults to 0, so a category never opened before is marked new
				// whenever its updateTime is positive. Example: stored 1000 and updateTime 1500
				// gives isNew true, while updateTime 1000 leaves isNew as it was.
				long updateTime = preferences.getLong("index" + string, 0);
				if(updateTime<obj.updateTime){
					obj.isNew=true;
				}
			}
			messages.addAll(beans);
			adapter.notifyDataSetChanged();
		}
	}
	
	public void onEvent(String result) {
		if (!result.isEmpty()) {
        	// result is a JSON body and a message code joined at the last dot. For example,
        	// "{...}.GetMsgDirList" gives msgCode "GetMsgDirList" and the JSON before it.
        	String msgCode = result.substring(result.lastIndexOf(".")+1);
        	try {
				// A reply whose Code field is "800" is dropped. If the JSON does not parse, the
				// exception is only printed and handling goes on to the code check.
				if ("800".equals(new JSONObject(result.substring(0, result.lastIndexOf("."))).optString("Code"))) {
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
        	if ("GetMsgDirList".equals(msgCode)) { //加载消息目录
				GsonResponse response = new GsonResponse(result.substring(0, result.lastIndexOf(".")));
				List<Msg_IndexBean> messageList = (List<Msg_IndexBean>) response.parseAs(Msg_IndexBean.class, true);
				updateMessages(messageList);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,final int position,long id) {

		CommonUiUtils.recordStatEvent(getActivity(), "id_news_news", "");
		Msg_IndexBean bean = messages.get(position);
		Intent intent = new Intent();
		final  String userId = OBMainApp.getInstance().getCurrentUser().jPlatformId;
		final  String string = bean.getMainTypeId();
		long updateTime=bean.updateTime;
		// Saving the tapped category's updateTime under "index" plus its type id makes the next
		// updateMessages treat it as seen until the server reports a later time.
		SharedPreferences preferences = OBMainApp.getInstance().getSharedPreferences(userId, 0);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putLong("index"+string, updateTime);
		edit.commit();

		// Cleared in memory so the bean matches the time just saved.
		bean.isNew=false;

		// Types 9 and 10 both open CircleMessageActivity, with different labels; only type 10 also
		// sets intentboolean to true.
		if("9".equals(bean.getMainTypeId())){ //圈子评论消息
			intent.setClass(getActivity(), CircleMessageActivity.class);
			intent.putExtra("intentstring", "评论");
			CommonUiUtils.recordStatEvent(getActivity(), "id_news_comment", "");
		}
		else if("10".equals(bean.getMainTypeId())){ //圈子点赞消息
			intent.setClass(getActivity(), CircleMessageActivity.class);
			intent.putExtra("intentboolean", true);
			intent.putExtra("intentstring", "赞");
			CommonUiUtils.recordStatEvent(getActivity(), "id_news_heart", "");
		}

		else if ("11".equals(bean.getMainTypeId())) { 	//考试成绩
			intent.setClass(getActivity(), ScoresMsgActivity.class);
			intent.putExtra("intentstring", bean.content);
		}else {
			// Every remaining type opens TXNoticeDirActivity with its type, course and title.
			// Types 30 to 32 also record an "id_news_project" stat first.
			if("30".equals(bean.getMainTypeId()) || "31".equals(bean.getMainTypeId()) || "32".equals(bean.getMainTypeId())) {
				CommonUiUtils.recordStatEvent(getActivity(), "id_news_project", "");
			}
			intent.setClass(getActivity(), TXNoticeDirActivity.class);
			intent.putExtra("DirType", bean.mainTypeId);
			intent.putExtra("CourseId", bean.course);
			intent.putExtra("Title", bean.title);
		}


		getActivity().startActivity(intent);

		String mainTypeId = messages.get(position).getMainTypeId();
		// The new-message mark on the tapped row is hidden directly, except for types 9, 10, 30,
		// 31 and 32.
		if (!"31".equals(mainTypeId)  &&
				!"32".equals(mainTypeId)  &&
				!"30".equals(mainTypeId)  &&
				!"9".equals(mainTypeId) &&
				!"10".equals(mainTypeId) ) {
			view.findViewById(R.id.tv_new_message).setVisibility(View.GONE);
		}

		com.a.a_2.a(getActivity(), "100110", "TXMessageMainHandle");
	}

}
