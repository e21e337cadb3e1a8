/*
 * Android service that turns calls from the app into server requests. Each public request method
 * fills a parameter map and passes it to one of three dispatchers. sendRequest resolves the URL
 * from a string resource; sendRequestWithUrl takes a full URL built from AppConfig.baseUrl and
 * always parses with GsonResponse; sendSoapRequest picks a SOAP endpoint and header from
 * resources. The two HTTP dispatchers first post any stored per-user string for the same URL and
 * parameters on EventBus, then run a RequestTask on a new thread if a network is available. Every
 * request method returns null, so nothing comes back to the caller directly, and clients reach the
 * service through the ServiceBinder returned by onBind.
 */
package cn.com.obdarix.tx.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.response.AttentionResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.EmptyResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectResultItem;
import cn.com.obdarix.tx.parser.CopperIndexParser;
import cn.com.obdarix.tx.parser.DownloadInfoParser;
import cn.com.obdarix.tx.parser.ExamExerciseParser;
import cn.com.obdarix.tx.parser.ExamExerciseParser2;
import cn.com.obdarix.tx.parser.ExamExerciseResponse;
import cn.com.obdarix.tx.parser.ExamListAccuracyParser;
import cn.com.obdarix.tx.parser.MainMessageParser;
import cn.com.obdarix.tx.parser.NumberIndexParser;
import cn.com.obdarix.tx.parser.PEInfoParser;
import cn.com.obdarix.tx.parser.ParentInfoParser;
import cn.com.obdarix.tx.parser.PersonInfoParser;
import cn.com.obdarix.tx.parser.RankListResponse;
import cn.com.obdarix.tx.parser.RefsDetailParser;
import cn.com.obdarix.tx.parser.ResPEInfoParser;
import cn.com.obdarix.tx.parser.StatisticsParser;
import cn.com.obdarix.tx.parser.SuccessResponse;
import cn.com.obdarix.tx.parser.TaskValueResponse;
import cn.com.obdarix.tx.parser.VersionResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ResourceUtil;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.utils.UserScopedPrefs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import cn.com.obdarix.tx.R;

public class BindDataService extends Service {
	public BindDataService() {
		// Field initializers, including the helper = null declaration further down, run before
		// this body, so after construction helper holds this ResponseBuilder rather than null.
		helper = new ResponseBuilder();
		Log.d("open.learningbar.sdk", "BindDataService new service contruct...");
	}

	/**
	 * Returns true only when an active network exists and reports itself available. In every other
	 * case it also dismisses the shared loading dialog and shows a short toast, so a caller that
	 * skips its request still clears its spinner. "connectivity" is the platform name for the
	 * ConnectivityManager service.
	 */
	private boolean checkNetwork() {
		NetworkInfo networkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
		boolean flag = false;
		if (networkInfo == null || !networkInfo.isAvailable()) {
			CommonUiUtils.getInstance().dismissLoadingDialog();
			Toast.makeText(this, "当前网络连接不可用！", Toast.LENGTH_SHORT).show();
			flag = false;
		}
		else {
			flag = true;
		}
		return flag;
	}

	/**
	 * Builds the HTTP headers for RequestTask. With no current user the map comes back empty and
	 * the request still goes out without device, version, token or uid; with a user, all four are
	 * set.
	 */
	private static HashMap<String, String> buildHeaderMap()
	{
		HashMap<String, String> headerMap = new HashMap<String, String>();
		if (OBMainApp.getInstance().currentUser != null)
		{
			headerMap.put("device", "android");
			// packageInfo is loaded lazily on first use so that versionName can be read on the
			// next step; this depends on loadPackageInfo filling the static field.
			if (OBMainApp.packageInfo == null)
				OBMainApp.getInstance().loadPackageInfo();
			headerMap.put("version", OBMainApp.packageInfo.versionName);
			headerMap.put("token", OBMainApp.getInstance().currentUser.token);
			headerMap.put("uid", OBMainApp.getInstance().currentUser.jPlatformId);
		}
		return headerMap;
	}

	/**
	 * Sends a reply for the given board and speak through sendRequestWithUrl with method code 2.
	 * The user id is taken from the current user, and the result is always null because that
	 * dispatcher returns null.
	 */
	public final BusinessResponse addReply(Class<? extends Context> activityClz,
			String boardId, String contentString, String speakId, String commentId, String replyCommentId, String level)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
		paramsMap.put("boardId", boardId);
		paramsMap.put("content", contentString);
		paramsMap.put("speakId", speakId);
		// commentId and replyCommentId are optional: when null, the key is left out of the request
		// instead of being sent empty.
		if (commentId != null)
			paramsMap.put("commentId", commentId);
		if (replyCommentId != null)
			paramsMap.put("replyCommentId", replyCommentId);
		paramsMap.put("level", level);
		String urlString = AppConfig.baseUrl + "classmate/speakmain/addReply.json";
		return sendRequestWithUrl(activityClz,
				RequestType.ADD_REPLY, urlString, paramsMap, 2);
	}

	/**
	 * Requires a logged-in user, because currentUser is dereferenced without a check. The declared
	 * StatisticsParser return type is never filled: sendRequest starts the work on another thread,
	 * and this method returns null.
	 */
	public final StatisticsParser getLessonStatistics(Class<? extends Context> activityClz, String sid)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("courseId", sid);
		getApplicationContext();
		paramsMap.put("userId", OBMainApp.currentUser.jPlatformId);
		sendRequest(activityClz,
				RequestType.Lesson_Detail_Data_Statistics, StatisticsParser.class, R.string.learningbar_sdk_url_lesson_detail_data, paramsMap);
		return null;
	}

	/**
	 * Sends only the course id, with no user id, to the resource-resolved URL. Like every other
	 * sendRequest caller, it returns null.
	 */
	public final DownloadInfoParser getLessonDownload(Class<? extends Context> activityClz, String id)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("courseId", id);
		sendRequest(activityClz,
				RequestType.Lesson_Detail_Download, DownloadInfoParser.class, R.string.learningbar_sdk_url_lesson_detail_download, paramsMap);
		return null;
	}

	/**
	 * Same pattern as the statistics request: the course id plus the current user's id, sent to
	 * the parent-info URL resource.
	 */
	public final ParentInfoParser getLessonParent(Class<? extends Context> activityClz, String courseId)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("courseId", courseId);
		getApplicationContext();
		paramsMap.put("userId", OBMainApp.currentUser.jPlatformId);
		sendRequest(activityClz,
				RequestType.Lesson_Detail_parent, ParentInfoParser.class, R.string.learningbar_sdk_url_lesson_detail_parent_info, paramsMap);
		return null;
	}

	/**
	 * The paging values are passed through as strings unchanged, with page going under the
	 * pageNumber key.
	 */
	public final ResPEInfoParser getLessonRes(Class<? extends Context> activityClz, String courseId, String page, String pageSize)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("courseId", courseId);
		paramsMap.put("pageNumber", page);
		paramsMap.put("pageSize", pageSize);
		sendRequest(activityClz,
				RequestType.Lesson_Detail_Res, ResPEInfoParser.class, R.string.learningbar_sdk_url_lesson_detail_res, paramsMap);
		return null;
	}

	public final PEInfoParser getLessonPe(Class<? extends Context> activityClz, String courseId)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("courseId", courseId);
		getApplicationContext();
		paramsMap.put("userId", OBMainApp.currentUser.jPlatformId);
		sendRequest(activityClz,
				RequestType.Lesson_Detail_PE, PEInfoParser.class, R.string.learningbar_sdk_url_lesson_detail_homework_info, paramsMap);
		return null;
	}

	/**
	 * The sid argument is sent as userId, so the caller decides whose list is requested. category
	 * goes under boardType and categoryId under boardId.
	 */
	public final BusinessResponse getSpeakList(Class<? extends Context> activityClz, String sid, String categoryId, String category, String page, String pageSize)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("boardType", category);
		paramsMap.put("boardId", categoryId);
		paramsMap.put("userId",sid);
		paramsMap.put("pageNumber", page);
		paramsMap.put("pageSize", pageSize);
		String urlString = AppConfig.baseUrl + "classmate/speakmain/speakList.json";
		return sendRequestWithUrl(activityClz,
				RequestType.Lesson_Speak_List, urlString, paramsMap, 2);
	}

	/**
	 * Requests board information for the supplied user, board and board type through a full URL;
	 * no current-user lookup happens here.
	 */
	public final BusinessResponse requestCircleInfo(Class<? extends Context> activityClz, String userId, String boardId, String boardType)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("userId", userId);
		paramsMap.put("boardId", boardId);
		paramsMap.put("boardType", boardType);
		return sendRequestWithUrl(activityClz, RequestType.Get_CircleInfo,
				AppConfig.baseUrl + "classmate/speakmain/boardinfo.json", paramsMap, 2);
	}

	/**
	 * Serialises the answers by hand into one string parameter named result. Keys are unquoted,
	 * the answer is in double quotes, and a comma separates items. Two items with ids 7 and 9,
	 * answers A and B, and correctness rendering as true and false give
	 * [{question:7,answer:"A",correct:true},{question:9,answer:"B",correct:false}]. An empty list
	 * gives []. The answer text is inserted as is.
	 */
	public final TaskValueResponse submitSubjectExercise(Class<? extends Context> activityClz, String courseId, String pointCode, ArrayList<TXSubjectResultItem> rslTable)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		String resultString = "[";
		for (int i = 0; i < rslTable.size(); i++) {
			resultString += "{question:";
			resultString += String.valueOf(rslTable.get(i).mQuestionId);
			resultString += ",answer:\"";
			resultString += rslTable.get(i).mAnswer;
			resultString += "\"";
			resultString += ",correct:";
			resultString += String.valueOf(rslTable.get(i).mIsCorrect);
			resultString += "}";
			// The separator goes only between items: for size 2, a comma follows index 0 but not
			// index 1.
			if(i != rslTable.size()-1)
			{
				resultString += ",";
			}
		}
		resultString += "]";
		getApplicationContext();
		paramsMap.put("userId", OBMainApp.currentUser.jPlatformId);
		paramsMap.put("courseId",courseId);
		paramsMap.put("pointCode",pointCode);
		paramsMap.put("result",resultString);
		sendRequest(activityClz, RequestType.Submit_Subject_Exercise_Result,
				TaskValueResponse.class, R.string.tx_sdk_url_submit_subject_exercise_result, paramsMap);
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		Log.d("open.learningbar.sdk", "BindDataService onCreate...");
		// The dispatchers look up URLs, SOAP names and header values through ResourceUtil, so they
		// depend on this step having run.
		ResourceUtil.setResources(getResources());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * The intent is not inspected; every bind gets the same binder instance.
	 */
	@Override
	public IBinder onBind(Intent intent)
	{
		return binder;
	}

	/**
	 * The int id is sent as its decimal string under the key id.
	 */
	public final RefsDetailParser getRefsDetail(Class<? extends Context> activityClz, int resourceId)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("id", String.valueOf(resourceId));
		sendRequest(activityClz,
				RequestType.Get_Refs_Detail, RefsDetailParser.class, R.string.tx_sdk_url_get_refs_detail, paramsMap);
		return null;
	}
	/**
	 * Shares RequestType Get_Refs_Detail with getRefsDetail but uses a different URL resource and
	 * different parameters. Handlers keyed on the request type therefore see both kinds of
	 * response under one type.
	 */
	public final RefsDetailParser getRefsDetailByLevel(Class<? extends Context> activityClz, String resourceId,String level,String courseId
						,String redirectType) 
	{
		HashMap<String, String> paramsMap=new HashMap<String, String>();
		
		getApplicationContext();
		paramsMap.put("userId",OBMainApp.currentUser.jPlatformId);
		paramsMap.put("resourceId",resourceId);
		paramsMap.put("level",level);
		paramsMap.put("courseId", courseId);
		paramsMap.put("redirectType", redirectType);
		sendRequest(activityClz,
				RequestType.Get_Refs_Detail, RefsDetailParser.class, R.string.tx_sdk_url_get_refs_detail_new,paramsMap);
		return null;
	}

	/**
	 * The paged class lists share one shape: the current user id plus pageSize and pageNumber.
	 * They differ only in request type, parser class and URL resource.
	 */
	public final CopperIndexParser getClassExplain(Class<? extends Context> activityClz, String page, String pageSize)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		getApplicationContext();
		paramsMap.put("userId",OBMainApp.currentUser.jPlatformId);
		paramsMap.put("pageSize",pageSize);
		paramsMap.put("pageNumber",page);
		sendRequest(activityClz,
				RequestType.Class_Bean_Explain1, CopperIndexParser.class, R.string.tx_sdk_url_get_class_bean, paramsMap);
		return null;
	}

	public final RankListResponse getClassIntribution(Class<? extends Context> activityClz, String page, String pageSize)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		getApplicationContext();
		paramsMap.put("userId",OBMainApp.currentUser.jPlatformId);
		paramsMap.put("pageSize",pageSize);
		paramsMap.put("pageNumber",page);
		sendRequest(activityClz,
				RequestType.Class_Intribution, RankListResponse.class, R.string.tx_sdk_url_get_class_intribution, paramsMap);
		return null;
	}
	
	/**
	 * Identifies the user by the supplied name rather than by currentUser, so the parameters do
	 * not need a logged-in user. buildHeaderMap still adds headers only when a user exists.
	 */
	public final BusinessResponse getWelcomeUrl(Class<? extends Context> activityClz,String userName)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("userName",userName);
		String urlString=AppConfig.baseUrl+"classmate/user/loginPageUrl.json";
		return  sendRequestWithUrl(activityClz, 
				RequestType.WelcomeUrl,urlString, paramsMap, 2);
	}
	/**
	 * Sends the current user's id together with the speak id; the answer is expected as an
	 * AttentionResponse, while this method returns null.
	 */
	public final AttentionResponse addSupportSpeak(Class<? extends Context> activityClz,String speakId)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		getApplicationContext();
		paramsMap.put("userId", OBMainApp.currentUser.jPlatformId);
		paramsMap.put("speakId",speakId);
		sendRequest(activityClz,
				RequestType.Add_Support_Speak, AttentionResponse.class, R.string.tx_sdk_url_supportSpeak, paramsMap);
		return null;
	}

	public final NumberIndexParser getClassNumber(Class<? extends Context> activityClz, String page, String pageSize)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		getApplicationContext();
		paramsMap.put("userId",OBMainApp.currentUser.jPlatformId);
		paramsMap.put("pageSize",pageSize);
		paramsMap.put("pageNumber",page);
		sendRequest(activityClz,
				RequestType.Class_Number, NumberIndexParser.class, R.string.tx_sdk_url_get_class_number, paramsMap);
		return null;
	}

	public final ExamExerciseParser getExamExercise(Class<? extends Context> activityClz, String sid)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		getApplicationContext();
		paramsMap.put("userId",OBMainApp.currentUser.jPlatformId);
		paramsMap.put("courseId",sid);
		sendRequest(activityClz,
				RequestType.Get_Exam_Exercise, ExamExerciseParser.class, R.string.tx_sdk_url_get_exam_exercise_xuedou, paramsMap);
		return null;
	}


	/**
	 * page and type are ints converted to strings. The page key here is pNumber, not the
	 * pageNumber used by the list requests.
	 */
	public final ExamListAccuracyParser getExamAccuracy(Class<? extends Context> activityClz, int page,String pageSize,int type,String courseId)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		getApplicationContext();
		paramsMap.put("userId",OBMainApp.currentUser.jPlatformId);
		paramsMap.put("courseId",courseId);
		paramsMap.put("pNumber",String.valueOf(page));
		paramsMap.put("pageSize",pageSize);
		paramsMap.put("type",String.valueOf(type));
		sendRequest(activityClz,
				RequestType.Get_Exam_accuracy, ExamListAccuracyParser.class, R.string.tx_sdk_url_get_exam_accuracy, paramsMap);
		return null;
	}

	/**
	 * Always asks for five questions. Exactly one position key is sent: with preqid 0 the request
	 * carries qId; otherwise it carries prevQid and qid is ignored. For qid 12 and preqid 0 the
	 * map gets qId=12; for qid 12 and preqid 30 it gets only prevQid=30.
	 */
	public final ExamExerciseParser2 getEeQuestion(Class<? extends Context> activityClz, String sid, int type, int qid,int preqid)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		getApplicationContext();
		paramsMap.put("userId", OBMainApp.currentUser.jPlatformId);
		paramsMap.put("courseId",sid);
		paramsMap.put("type",String.valueOf(type));
		paramsMap.put("count","5");
		if(preqid==0)
			paramsMap.put("qId",String.valueOf(qid));
		else
			paramsMap.put("prevQid",String.valueOf(preqid));
		sendRequest(activityClz,
				RequestType.Get_EE_Quetion, ExamExerciseParser2.class, R.string.tx_sdk_url_ee_get_question_by_id, paramsMap);
		return null;
	}

	/**
	 * The search is paged with pNumber, like the accuracy list. q is sent unchanged as keyword,
	 * and the HashMap accepts it even when it is null.
	 */
	public final ExamExerciseResponse getExamSearch(Class<? extends Context> activityClz, int npage, String psize,String type, String id, String q)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		getApplicationContext();
		paramsMap.put("userId",OBMainApp.currentUser.jPlatformId);
		paramsMap.put("courseId",id);
		paramsMap.put("pNumber",String.valueOf(npage));
		paramsMap.put("pageSize",psize);
		paramsMap.put("type",type);
		paramsMap.put("keyword",q);
		sendRequest(activityClz,
				RequestType.Get_Exam_search, ExamExerciseResponse.class, R.string.tx_sdk_url_get_exam_search, paramsMap);
		return null;
	}

	/**
	 * lastId is sent as startCommentId, so paging continues from a comment id rather than a page
	 * number. The int pageSize is converted to a string.
	 */
	public final BusinessResponse getSpeakDetail(Class<? extends Context> activityClz, String speakId,String lastId,int pageSize,String orderBy)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
		paramsMap.put("speakId", speakId);
		paramsMap.put("startCommentId", lastId);
		paramsMap.put("pageSize",String.valueOf(pageSize));
		paramsMap.put("orderBy", orderBy);
		String urlString=AppConfig.baseUrl + "classmate/speakmain/speakDetail.json";
		return sendRequestWithUrl(activityClz, RequestType.Get_RePlyList,urlString,paramsMap, 2);
	}

	/**
	 * speakId is sent as commentPId, and the int pageIndex goes under the pageSize key.
	 */
	public final BusinessResponse getCommentDetail(Class<? extends Context> activityClz, String speakId,int pageIndex,String lastId,String orderBy)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
		paramsMap.put("commentPId", speakId);
		paramsMap.put("pageSize", String.valueOf(pageIndex));
		paramsMap.put("startCommentId", lastId);
		paramsMap.put("orderBy", orderBy);
		
		String urlString=AppConfig.baseUrl + "classmate/speakmain/commentDetail.json";
		return  sendRequestWithUrl(activityClz, 
				RequestType.Get_REPLY_Info,urlString, paramsMap, 2);
	}

	
	/**
	 * The current user's id plus page and pageSize go to the collect-list URL, parsed with
	 * GsonResponse.
	 */
	public final BusinessResponse getMyCollect(Class<? extends Context> activityClz, String page,String pageSize)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		getApplicationContext();
		paramsMap.put("userId",OBMainApp.currentUser.jPlatformId);
		paramsMap.put("pageNumber", page);
		paramsMap.put("pageSize",pageSize);
		String urlString=AppConfig.baseUrl + "classmate/speakmain/findMyCollect.json";
		return  sendRequestWithUrl(activityClz, 
				RequestType.Plaza_myCollect,urlString, paramsMap, 2);
	}

	/**
	 * id is sent as goodsId and type as price, both as decimal strings; course is passed
	 * unchanged.
	 */
	public final SuccessResponse buyShopGoods(Class<? extends Context> activityClz, int id, int type,String course)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		getApplicationContext();
		paramsMap.put("userId",OBMainApp.currentUser.jPlatformId);
		paramsMap.put("goodsId",String.valueOf(id));
		paramsMap.put("price",String.valueOf(type));
		paramsMap.put("course",course);
		sendRequest(activityClz,
				RequestType.More_Shop_Buy, SuccessResponse.class, R.string.tx_sdk_url_more_shop_buy, paramsMap);
		return null;
	}

	/**
	 * Carries no parameters. The empty map is still used for the stored-data lookup, and headers
	 * are added when a user is logged in.
	 */
	public final VersionResponse getVersion(Class<? extends Context> activityClz)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		sendRequest(activityClz,
				RequestType.Get_version,VersionResponse.class, R.string.learningbar_sdk_url_get_version, paramsMap);
		return null;
	}

	/**
	 * studentID is sent as noticeId and studentID2 as type, together with the current user's id.
	 */
	public final BusinessResponse deleteNotice(Class<? extends Context> activityClz, String studentID, String studentID2)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
		paramsMap.put("noticeId", studentID);
		paramsMap.put("type", studentID2);
		String urlString=AppConfig.baseUrl + "classmate/notice/opNotice.json";
		return  sendRequestWithUrl(activityClz, 
				RequestType.Del_Notice, urlString, paramsMap,2);
	}

	/**
	 * Uses a different path under baseUrl from the board requests. All four values are passed as
	 * given, with proMt and proLt under the keys pro_mt and pro_lt.
	 */
	public final BusinessResponse postLearnTime(Class<? extends Context> activityClz, String stepId, String time, String proMt,
					String proLt)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
		paramsMap.put("stepId", stepId);
		paramsMap.put("time", time);
		paramsMap.put("pro_mt", proMt);
		paramsMap.put("pro_lt", proLt);
	   String urlString=AppConfig.baseUrl + "jsxyProject/course/reportLearnTime.json";
		return  sendRequestWithUrl(activityClz, 
				RequestType.Post_Learn_Time, urlString, paramsMap,2);
	}

	/**
	 * All six values are sent unchanged as strings, together with the current user's id.
	 */
	public final BusinessResponse reportBreakpoint(Class<? extends Context> activityClz, String resourceId, String projectCourseId, String breakpoint,
					String exitCode, String learnTime, String finishCode) 
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
		paramsMap.put("resourceId", resourceId);
		paramsMap.put("projectCourseId", projectCourseId);
		paramsMap.put("breakpoint", breakpoint);
		paramsMap.put("exitCode", exitCode);
		paramsMap.put("learnTime", learnTime);
		paramsMap.put("finishCode", finishCode);
		String urlString=AppConfig.baseUrl + "jsxyProject/course/reportBreakpoint.json";
		return  sendRequestWithUrl(activityClz, 
				RequestType.Post_Breakpoint, urlString, paramsMap,2);
	}

	
	/**
	 * Unlike most requests, this one sends the user id under the key id.
	 */
	public final PersonInfoParser getPersonInfo(Class<? extends Context> activityClz) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("id", OBMainApp.getInstance().getCurrentUser().jPlatformId);
		sendRequest(activityClz,RequestType.Get_PersonInfo,
				PersonInfoParser.class,R.string.learningbar_sdk_url_getPersonPageInfo,paramsMap);
		return null;
	}
	  
	/**
	 * Goes over SOAP. Its method resource, addUserActionCount, is one of the names sendSoapRequest
	 * routes to the user-format URL. AttachmentID becomes statisticalObjectID, and count becomes
	 * statisticalType.
	 */
	public final EmptyResponse addUserActionCount(Class<? extends Context> activityClz, String studentCode, String courseID,
					String AttachmentID, String count) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("studentCode", studentCode);
		paramsMap.put("studentCode", studentCode);
		paramsMap.put("courseID", courseID);
		paramsMap.put("statisticalObjectID", AttachmentID);
		paramsMap.put("statisticalType", count);
		sendSoapRequest(activityClz,
				RequestType.Add_User_Action_Count, R.string.learningbar_sdk_method_addUserActionCount, EmptyResponse.class, paramsMap);
		return null;
	}
	 
	/**
	 * Keys the request on the current user's class id rather than the user id; date is sent as its
	 * decimal string.
	 */
	public final MainMessageParser getTimetableByDate(Class<? extends Context> activityClz, long date)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		getApplicationContext();
		paramsMap.put("clazzId",String.valueOf(OBMainApp.currentUser.jClassId));
		paramsMap.put("date",String.valueOf(date));
		sendRequest(activityClz,
				RequestType.Get_Timetable_By_Date,MainMessageParser.class, R.string.tx_sdk_url_getTimetableByDate, paramsMap);
		return null;
	}
	 
	/**
	 * Combines the course id with the current user's class id and the paging values.
	 */
	public final MainMessageParser getLessonNotice(Class<? extends Context> activityClz, String sid, String page, String pageSize)
	{
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("courseId", sid);
		getApplicationContext();
		paramsMap.put("clazzId", String.valueOf(OBMainApp.currentUser.jClassId));
		paramsMap.put("pageNumber", page);
		paramsMap.put("pageSize", pageSize);
		sendRequest(activityClz,
				RequestType.Lesson_Detail_Notice, MainMessageParser.class, R.string.learningbar_sdk_url_lesson_detail_notice, paramsMap);
		return null;
	}
	  
	 
	/**
	 * Sends the whole profile each time. First every field is copied from info, then empty or zero
	 * values are normalised to -1, and finally the one field named by flag is replaced by value.
	 * flag must not be null, and a flag that matches none of the names leaves the profile as
	 * copied. The update is sent with request type Add_CellPhone_Email, and the method returns
	 * null.
	 */
	public final AttentionResponse updatePersonInfo(Class<? extends Context> activityClz, String value, String flag, PersonInfo info) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		getApplicationContext();
		paramsMap.put("id", OBMainApp.currentUser.jPlatformId);
		// Prefixing with an empty string turns each value into text, so a null field becomes the
		// four letters null. face is put without the prefix, so a null jImgId is stored as null.
		paramsMap.put("mobile",""+info.JPhone);
		paramsMap.put("mail",""+info.jEmail);
		paramsMap.put("qq",""+info.jQQ);
		paramsMap.put("website",""+info.jWebsite);
		paramsMap.put("address",""+info.jAddress);
		paramsMap.put("face", info.jImgId);
		
		paramsMap.put("nickName",info.nickname);
		paramsMap.put("birthday",info.birthday);
		paramsMap.put("name",info.jUserName);
		
		
		// Only the exact value 男 maps to male. Any other value, including an empty string, sends
		// female, and a null jSex throws a NullPointerException.
		if(info.jSex.equals("男")){
			paramsMap.put("gender","male");
		}else{
			paramsMap.put("gender","female");
		}
		// Replaces the birthday put earlier: null, empty and "0" are all sent as -1, and anything
		// else is sent as given.
		if(info.birthday==null||info.birthday.equals(""))
		{
			paramsMap.put("birthday",String.valueOf("-1"));
		}else{
			if(info.birthday.equals("0")){
				paramsMap.put("birthday",String.valueOf("-1"));
			}else{
				paramsMap.put("birthday",""+info.birthday);
			}
			
		}
		// The numeric fields share one rule: -1 and 0 both become the string -1, and any other
		// value becomes its decimal form. A jCity of 0 sends -1; a jCity of 310 sends 310.
		if(info.occupation==-1){
			paramsMap.put("occupation",String.valueOf("-1"));
		}else if(info.occupation==0){
			paramsMap.put("occupation",String.valueOf("-1"));
		}else{
			paramsMap.put("occupation",""+info.occupation);
		}
		if(info.jZipcode==-1){
			paramsMap.put("zipcode",String.valueOf("-1"));
		}else if(info.jZipcode==0){
			paramsMap.put("zipcode",String.valueOf("-1"));
		}else
		{
			paramsMap.put("zipcode",""+info.jZipcode);
		}
		
		if(info.jProvince==-1){
			paramsMap.put("province",String.valueOf("-1"));
		}else if(info.jProvince==0){
			paramsMap.put("province",String.valueOf("-1"));
		}else
		{
			paramsMap.put("province",""+info.jProvince);
		}

		if(info.jCity==-1)
		{
			paramsMap.put("city",String.valueOf("-1"));
		}else if(info.jCity==0)
		{
			paramsMap.put("city",String.valueOf("-1"));
		}else
		{
			paramsMap.put("city",""+info.jCity);
		}
		if(info.jZone==-1)
		{
			paramsMap.put("zone",String.valueOf("-1"));
		}else if(info.jZone==0)
		{
			paramsMap.put("zone",String.valueOf("-1"));
		}else
		{
			paramsMap.put("zone",""+info.jZone);
		}
		// Runs after normalisation, so the chosen field always carries value unchanged: flag
		// birthday with value 0 sends 0, not -1. The checks are case-sensitive string matches.
		if (flag.equals("Phone"))
			paramsMap.put("mobile", value);
		else if (flag.equals("Email"))
			paramsMap.put("mail", value);
		else if (flag.equals("QQ"))
			paramsMap.put("qq", value);
		else if (flag.equals("WebSite"))
			paramsMap.put("website", value);
		else if (flag.equals("Addr"))
			paramsMap.put("address", value);
		else if (flag.equals("ZipCode"))
			paramsMap.put("zipcode", value);
		else if (flag.equals("nickname"))
			paramsMap.put("nickName", value);
		else if (flag.equals("birthday"))
			paramsMap.put("birthday", value);
		else if (flag.equals("job"))
			paramsMap.put("occupation", value);	
		else if (flag.equals("gender"))
			paramsMap.put("gender",value);	
		else if (flag.equals("name"))
			paramsMap.put("name",value);
		
		sendRequest(activityClz,
				RequestType.Add_CellPhone_Email,AttentionResponse.class,R.string.learningbar_sdk_url_updateCellAndEmail,
				paramsMap);
		return null;
	}

	  /**
	   * checkId is sent as orderinfoId, together with the current user's id.
	   */
	  public final BusinessResponse deleteOrder(Class<? extends Context> activityClz, String checkId)
	  {
		  HashMap<String, String> paramsMap = new HashMap<String, String>();
		  paramsMap.put("userId",OBMainApp.getInstance().getCurrentUser().jPlatformId);
		  paramsMap.put("orderinfoId",checkId);
		  String urlString=AppConfig.baseUrl+"classmate/order/delOrder.json";
		  return sendRequestWithUrl(activityClz, RequestType.DeleteOrder,urlString, paramsMap, 2);
	  } 

    protected ResponseBuilder helper = null;
    /**
     * Built during construction with a reference to this service, so there is one binder per
     * service instance.
     */
    private final IBinder binder = new ServiceBinder(this);

    /**
     * Chooses a SOAP endpoint and an optional credential header from string resources, then runs a
     * SoapRequestTask on a new thread and returns null. Unlike the HTTP dispatchers, it checks
     * neither stored data nor the network. A null method name gives an empty URL. Otherwise the
     * URL is the base SOAP URL plus a user or course format, and it stays null if either resource
     * is missing.
     */
    public final BusinessResponse sendSoapRequest(Class<? extends Context> view, RequestType requestType, int methodId,
                                                  Class<? extends BusinessResponse> classz, HashMap<String, String> params) {
        String nameSpace = ResourceUtil.getString(R.string.learningbar_sdk_soap_namespace);
        String methodName = ResourceUtil.getString(methodId);
        String url;
        if (methodName == null) {
            url = "";
        }
        // a few service methods are routed to an alternative endpoint path
        else if (!methodName.equals(ResourceUtils.getStringRes(this, R.string.learningbar_sdk_method_User_Login)) &&
                !methodName.equals(ResourceUtils.getStringRes(this, R.string.learningbar_sdk_method_addUserActionCount)) &&
                !methodName.equals(ResourceUtils.getStringRes(this, R.string.learningbar_sdk_method_SubmitUserFeedback)) &&
                !methodName.equals(ResourceUtils.getStringRes(this, R.string.learningbar_sdk_method_GetOBVersionInfo)))
        {
            // Any other method name uses the course format. Names are compared against
            // ResourceUtils lookups through this context, while the appended values come from
            // ResourceUtil.
            url = null;
            if (ResourceUtil.getString(R.string.learningbar_sdk_soap_url) != null) {
                if (ResourceUtil.getString(R.string.learningbar_sdk_soap_format_course) != null)
                    url = ResourceUtil.getString(R.string.learningbar_sdk_soap_url) + ResourceUtil.getString(R.string.learningbar_sdk_soap_format_course);
            }
        }
        else
        {
            // The login, action-count, feedback and version methods use the user format instead.
            url = null;
            if (ResourceUtil.getString(R.string.learningbar_sdk_soap_url) != null) {
                if (ResourceUtil.getString(R.string.learningbar_sdk_soap_format_user) != null)
                    url = ResourceUtil.getString(R.string.learningbar_sdk_soap_url) + ResourceUtil.getString(R.string.learningbar_sdk_soap_format_user);
            }
        }

        String head = ResourceUtil.getString(R.string.learningbar_sdk_soap_soapheader);
        HashMap<String, String> headerMap = null;
        // A header map is built only for the header name CredentialSoapHeader. For any other or
        // missing name, headerMap stays null and the task receives only the header name.
        if (head != null && head.equals("CredentialSoapHeader")) {
            headerMap = new HashMap<String,String>();
            headerMap.put(ResourceUtil.getString(R.string.learningbar_sdk_soap_soapheader_key1), ResourceUtil
                    .getString(R.string.learningbar_sdk_soap_soapheader_value1));
            headerMap.put(ResourceUtil.getString(R.string.learningbar_sdk_soap_soapheader_key2), ResourceUtil
                    .getString(R.string.learningbar_sdk_soap_soapheader_value2));
            // Device details present in params are copied into the header. params itself is not
            // changed and is passed to the task as well.
            if (params.get("TerminalType") != null)
                headerMap.put("TerminalType", params.get("TerminalType"));
            if (params.get("SystemVersion") != null)
                headerMap.put("SystemVersion", params.get("SystemVersion"));
            if (params.get("Model") != null)
                headerMap.put("Model", params.get("Model"));
            if (params.get("DeviceID") != null)
                headerMap.put("DeviceID", params.get("DeviceID"));
            if (params.get("ApplicationVersion") != null)
                headerMap.put("ApplicationVersion", params.get("ApplicationVersion"));
            if (params.get("PhoneNumber") != null)
                headerMap.put("PhoneNumber", params.get("PhoneNumber"));
            if (params.get("PhoneScreenSize") != null)
                headerMap.put("PhoneScreenSize", params.get("PhoneScreenSize"));
        }
        SoapRequestTask soapRequestTask = new SoapRequestTask(this, view, requestType, url, classz,
                methodName, nameSpace, head, headerMap, params);
        Thread soapRequestThread = new Thread(soapRequestTask);
        // The thread name includes the request type, which makes each worker identifiable.
        soapRequestThread.setName("service thread" + requestType);
        soapRequestThread.start();

        return null;
    }

    /**
     * Resolves the URL from the resource id, delivers any stored copy, then starts the network
     * request only if checkNetwork passes. Without a network the caller gets at most the stored
     * copy plus the toast. Always returns null.
     */
    public final BusinessResponse sendRequest(Class<? extends Context> view, RequestType requestType,
                                                  Class<? extends BusinessResponse> classz, int methodId, HashMap<String, String> params) {
        String url = ResourceUtil.getUrlString(methodId);
        String data = "";
        try {
        	// Stored data is looked up by user, URL and parameter map. A failure in the lookup is
        	// printed and treated as no stored data.
        	data = UserScopedPrefs.getUserString(this, url, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
        // deliver any locally stored result before the network request
        if (data != null && !data.isEmpty()) {
            // The stored text is posted as a plain String, so it reaches subscribers of String
            // events with no request type attached.
            EventBus.getDefault().post(data);
        }

        if (checkNetwork()) {
            HashMap<String, String> headerPara = buildHeaderMap();
            // Method code 2 is fixed for resource-based requests.
            RequestTask requestTask = new RequestTask(this, view, requestType, classz, url, headerPara, params, 2);
            // Only the header names are logged; the parameters and the URL are logged in full.
            Log.i("onion", "headerPara" + headerPara.keySet());
            Log.i("onion", "paramsMap" + params);
            Log.i("onion", "requestUrl" + url);
            Thread requestThread = new Thread(requestTask);
            requestThread.setName("service thread" + requestType);
            requestThread.start();
        }

        return null;
    }
	/**
	 * Same flow as sendRequest, with three differences: the URL comes whole from the caller, the
	 * response class is always GsonResponse whatever type the caller declares, and the method code
	 * is passed through. Every caller shown here passes 2.
	 */
	public final BusinessResponse sendRequestWithUrl(Class<? extends Context> view, RequestType requestType,String url,HashMap<String,String> params,int method) {
		String data="";
		try {
			// As in sendRequest, the stored copy is keyed by user, URL and parameters, and an
			// exception leaves data empty.
			data = UserScopedPrefs.getUserString(this, url, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
      // deliver any locally stored result before the network request
      if (data != null && !data.isEmpty()) {
          EventBus.getDefault().post(data);
      }

      if (checkNetwork()) {
          Class class1 = GsonResponse.class;
          HashMap<String, String> headerPara = buildHeaderMap();
          RequestTask requestTask = new RequestTask(this, view, requestType, class1, url, headerPara, params, method);
          Log.i("onion", "headerPara" + headerPara.keySet());
          Log.i("onion", "paramsMap" + params);
          Log.i("onion", "requestUrl" + url);
          Thread requestThread = new Thread(requestTask);
          requestThread.setName("service thread" + requestType);
          requestThread.start();
      }

      return null;
	}
}
