/*
 * Builds the lesson tab: today's date header, the user's current lessons, an activity banner,
 * important notices and group news. onCreateView registers the fragment on the default EventBus
 * and caches the views the renderers fill. Each onVisible call fires the four loads again. Results
 * come back as String events whose text after the last dot names the request type. onEvent
 * dispatches on that name to the matching renderer. Each renderer clears its container before
 * adding rows, so repeated loads replace rows instead of stacking them. onDestroyView unregisters
 * from the bus.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.MyLessonListActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonDetialActivity;
import cn.com.obdarix.tx.activity.lesson.TXTeacherItemActivity;
import cn.com.obdarix.tx.activity.lesson.engilshb.OBLEnglishBIndexActivity;
import cn.com.obdarix.tx.activity.lesson.subjectLesson.TXSubjectLessonDetailActivity;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.bean.netbean.ImportanceData;
import cn.com.obdarix.tx.bean.netbean.MainGroupData;
import cn.com.obdarix.tx.bean.netbean.TeacherLessonData;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.ADView;
import cn.com.obdarix.tx.views.wheelview.OnWheelSelectListener;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row clicks are handled by separate listener objects that receive this fragment, its data and the
 * row index; only moreButton uses this class's own onClick.
 */
public class LessonFragment extends BaseFragment implements View.OnClickListener,
    OnWheelSelectListener {
  TextView moreButton;
  LinearLayout lessonContainer;
  LinearLayout importantContainer;
  LinearLayout groupContainer;
  /**
   * Holds the banner activities from the last onListLoaded call; it is cleared and refilled each
   * time rather than appended to.
   */
  ArrayList<WonderfulActivInfo> wonderfulActivities = new ArrayList<WonderfulActivInfo>();
  ImageView groupImage;
  TextView titleText;
  TextView bodyText;
  TextView dayText;
  TextView monthText;
  View rootView;

  /**
   * Type 1 gives the day of month; any other type gives "year.month". Time.month counts from 0, so
   * a month field of 0 is shown as 1, and the result has no zero padding, so the ninth month shows
   * as ".9".
   */
  private static String formatDate(int type) {
    Time currentTime = new Time();
    currentTime.setToNow();
    return type == 1 ? (currentTime.monthDay + "") : (currentTime.year + "." +
        (currentTime.month + 1));
  }

  /**
   * 重要消息
   */
  void renderImportantList(final ImportanceData data) {
    // Clearing first lets this run on every reload without duplicating rows; an empty list leaves
    // the container empty.
    if (importantContainer.getChildCount() > 0) {
      importantContainer.removeAllViews();
    }
    for (int i = 0; i < data.getImportantlist().size(); i++) {
      LinearLayout item =
          (LinearLayout) View.inflate(getActivity(), R.layout.ob_lesson_item_important, null);
      ImageView icon = (ImageView) item.findViewById(R.id.important_icon);
      TextView title = (TextView) item.findViewById(R.id.title);
      ImageLoader.getInstance().displayImage(data.getImportantlist().get(i).getIcon(), icon,
          AppConfig.roundedSmallImageOptions);
      title.setText(data.getImportantlist().get(i).getTitle());
      final int type = data.getImportantlist().get(i).getType();
      final String id = data.getImportantlist().get(i).getObjectId();
      final String name = data.getImportantlist().get(i).getObjectName();
      // The listener gets the item's type, object id and name plus the whole data and index, so
      // the row's target is fixed when the row is built.
      item.setOnClickListener(new ImportantItemClickListener(this, type, id, data, i, name));
      importantContainer.addView(item);
    }
  }

  /***
   * 小组动态
   */
  void renderGroupData(final MainGroupData data) {
    if (groupContainer.getChildCount() > 0) {
      groupContainer.removeAllViews();
    }
    // Qzmap type 1 selects the news layout: a header plus one row per dongtai entry. Every other
    // type selects the single-card layout built from fondmap and qzmap.
    if (data.getQzmap().getType() == 1) {
      titleText.setText(data.getQzmap().getTitle());
      bodyText.setText(data.getQzmap().getBody());
      bodyText.setOnClickListener(new GroupSpeakClickListener(this, data));
      for (int i = 0; i < data.getDongtaiData().size(); i++) {
        LinearLayout item =
            (LinearLayout) View.inflate(getActivity(), R.layout.ob_lesson_item_group, null);
        TextView title = (TextView) item.findViewById(R.id.group_news_text);
        ImageView arrow = (ImageView) item.findViewById(R.id.arrow);
        title.setText(data.getDongtaiData().get(i).getContent());
        title.setOnClickListener(new DongtaiItemClickListener(this, data, i));
        // Only the last news row hides its arrow; with one entry, that entry is the last.
        if (i == data.getDongtaiData().size() - 1) {
          arrow.setVisibility(View.GONE);
        }
        groupContainer.addView(item);
      }
    } else {
      // groupImage is set only in this branch, so in the news layout it keeps whatever image it
      // already had.
      ImageLoader.getInstance().displayImage(data.getFondmap().getFaceUrl(), groupImage);
      titleText.setText(data.getFondmap().getTitle());
      bodyText.setText(data.getFondmap().getBody());
      bodyText.setOnClickListener(new GroupsListClickListener(this));
      LinearLayout item =
          (LinearLayout) View.inflate(getActivity(), R.layout.item_group_fonder, null);
      ImageView icon = (ImageView) item.findViewById(R.id.group_icon);
      TextView title = (TextView) item.findViewById(R.id.group_title);
      TextView body = (TextView) item.findViewById(R.id.group_body);
      TextView count = (TextView) item.findViewById(R.id.count);
      // The stored count is keyed by the current user's platform id and the board id as a string.
      // Unread = speakcount minus that stored count.
      int precount =
          LoginSessionStore.getIntFrom(OBMainApp.currentUser.jPlatformId,
              data.getQzmap().getBoardId() + "");
      int totalcount = data.getQzmap().getSpeakcount();
      int remaincount = totalcount - precount;
      // Badge ranges: 1 to 99 shows the number, 100 or more shows "99+", and zero or less hides
      // it. Example: speakcount 130 with 20 stored gives 110, shown as "99+". Speakcount 25 with
      // 20 stored shows "5".
      if (remaincount > 0 && remaincount < 100) {
        count.setText(String.valueOf(remaincount));
      }
      if (remaincount >= 100) {
        count.setText("99+");
      }
      if (remaincount <= 0) {
        count.setVisibility(View.GONE);
      }
      ImageLoader.getInstance().displayImage(data.getQzmap().getFaceUrl(), icon,
          AppConfig.cardImageOptions);
      title.setText(data.getQzmap().getTitle());
      body.setText(data.getQzmap().getBody());
      item.setOnClickListener(new SpeakListClickListener2(this, data));
      groupContainer.addView(item);
    }
  }

  /**
   * Opens the detail screen that matches the lesson's type.
   */
  void openLesson(TXLessonInfo info) {
    CommonUiUtils.recordStatEvent(getActivity(), "id_classdetl", "");
    Intent intent;
    if (info.jLessonType == 2) {
      intent = new Intent(getActivity(), TXLessonDetialActivity.class);
    } else if (info.jLessonType == 3) {
      if ("TKYYB".equals(info.jLessonID)) {
        intent = new Intent(getActivity(), OBLEnglishBIndexActivity.class);
      } else {
        intent = new Intent(getActivity(), TXSubjectLessonDetailActivity.class);
      }
    } else if (info.jLessonType == 4) {
      // Type 4 records a second stat event on top of the one every call records.
      intent = new Intent(getActivity(), TXTeacherItemActivity.class);
      CommonUiUtils.recordStatEvent(getActivity(), "id_xiangmu", "");
    } else {
      intent = new Intent(getActivity(), TXLessonDetialActivity.class);
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable("lessonInfo", info);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  final void showLessons(ArrayList<TXLessonInfo> lessons) {
    if (lessonContainer.getChildCount() > 0) {
      lessonContainer.removeAllViews();
    }
    // An empty list shows a single placeholder row whose button opens lesson selection.
    if (lessons.size() == 0) {
      LinearLayout item =
          (LinearLayout) View.inflate(getActivity(), R.layout.ob_lesson_item_nothing, null);
      // The placeholder takes the full width, while lesson rows use width 0 with weight 1. With
      // three lessons each row therefore gets a third of the row.
      item.setLayoutParams(new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
      Button selectcourse = (Button) item.findViewById(R.id.selectcourse);
      selectcourse.setOnClickListener(new SelectLessonClickListener(this));
      lessonContainer.addView(item);
    } else {
      for (int i = 0; i < lessons.size(); i++) {
        LinearLayout item =
            (LinearLayout) View.inflate(getActivity(), R.layout.ob_lesson_item, null);
        item.setLayoutParams(new LinearLayout.LayoutParams(0,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ImageView iconimage = (ImageView) item.findViewById(R.id.img_icon2);
        ImageView ee_icon = (ImageView) item.findViewById(R.id.ic_ee);
        TextView lesson_name = (TextView) item.findViewById(R.id.lesson_name);
        lesson_name.setText(lessons.get(i).jLessonName + "");
        // A null or empty icon URL falls back to the bundled course icon instead of asking the
        // loader for it.
        if (lessons.get(i).jLessonIconUrl != null && lessons.get(i).jLessonIconUrl.length() > 0) {
          ImageLoader.getInstance().displayImage(lessons.get(i).jLessonIconUrl, iconimage);
        } else {
          iconimage.setImageResource(R.drawable.icon_class_course_pose);
        }
        // Visibility is set in both branches because rows are inflated fresh and their shown state
        // should not depend on the layout default.
        if (lessons.get(i).jHasEE) {
          ee_icon.setVisibility(View.VISIBLE);
        } else {
          ee_icon.setVisibility(View.GONE);
        }
        item.setOnClickListener(new LessonItemClickListener(this, lessons, i));
        lessonContainer.addView(item);
      }
    }
  }

  private void loadWhiteLessons() {
    RequestSender sender = new RequestSender();
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("userId", OBMainApp.currentUser.jPlatformId);
    // pageSize 3 limits the request to three lessons, which matches the equal-width row layout.
    params.put("pageSize", "3");
    sender.send("classmate/course/findWhiteByUserId.json", params, RequestType.Get_Main_Lesson_Data,
        1, new TeacherLessonCallback(this));
  }

  /***
   * 小组动态
   */
  private void loadGroupNews() {
    RequestSender sender = new RequestSender();
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("userId", OBMainApp.currentUser.jPlatformId);
    sender.send("classmate/speak/classmateclazzNews.json", params, RequestType.Main_Group_List,
        1, new MainGroupCallback(this));
  }

  /**
   * Reached from onEvent for "Get_Wonderfull_activity". It copies the list, then passes at most
   * the first seven face images to the banner. With ten activities, only items 0 to 6 are shown.
   */
  @Override
  public final void onListLoaded(ArrayList<WonderfulActivInfo> acts) {
    wonderfulActivities.clear();
    wonderfulActivities.addAll(acts);
    ADView scrollView = (ADView) rootView.findViewById(R.id.scrollView);
    ArrayList<String> imageUrlArrays = new ArrayList<String>();
    for (int i = 0; i < wonderfulActivities.size() && i < 7; i++)
      imageUrlArrays.add(wonderfulActivities.get(i).faceImage);
    scrollView.setImages(imageUrlArrays, new LessonAdClickListener(this));
  }

  @Override
  public final void onCountUpdated(int wheelId, int index) {

  }

  @Override
  public final void onVisible() {
    // Runs all four loads again on each call, so every time the tab becomes visible its contents
    // refresh from the server.
    loadWhiteLessons();

    WheelViewHelper.load(this, 0);
    loadGroupNews();

    // 重要消息
    RequestSender sender = new RequestSender();
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("userId", OBMainApp.currentUser.jPlatformId);
    sender.send("classmate/speak/importantlist.json", params, RequestType.Important_List,
        1, new ImportanceCallback(this));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 100 comes from moreButton in onClick, so returning from the lesson list reloads
    // the lessons. Code 200 reloads group news.
    if (requestCode == 100)
      loadWhiteLessons();
    if (requestCode == 200)
      loadGroupNews();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.moreButton:
        CommonUiUtils.recordStatEvent(getActivity(), "id_classmore", "");
        startActivityForResult(new Intent(getActivity(), MyLessonListActivity.class), 100);
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Registration here is paired with the unregister in onDestroyView, so events are delivered
    // only while the view exists.
    EventBus.getDefault().register(this);
    rootView = inflater.inflate(R.layout.tx_fragment_lesson, container, false);
    moreButton = (TextView) rootView.findViewById(R.id.moreButton);
    moreButton.setOnClickListener(this);
    lessonContainer = (LinearLayout) rootView.findViewById(R.id.lessonLists);
    importantContainer = (LinearLayout) rootView.findViewById(R.id.importantContainer);

    groupContainer = (LinearLayout) rootView.findViewById(R.id.groupContainer);

    monthText = (TextView) rootView.findViewById(R.id.monthText);
    dayText = (TextView) rootView.findViewById(R.id.dayText);
    // The date texts are filled once per view creation and are not refreshed on later visits.
    dayText.setText(formatDate(1));
    monthText.setText(formatDate(2));

    groupImage = (ImageView) rootView.findViewById(R.id.groupImage);
    titleText = (TextView) rootView.findViewById(R.id.titleText);
    bodyText = (TextView) rootView.findViewById(R.id.bodyText);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  /**
   * The event text is a JSON body, a dot, then a method name. For example "{...}.Important_List"
   * splits into the body "{...}" and "Important_List". The split uses the last dot, so dots inside
   * the JSON body are kept. A Code of "800" drops the event. If the body does not parse as JSON,
   * the stack trace is printed and dispatch still goes ahead. An empty string is ignored.
   */
  public void onEvent(String result) {
    if (!result.isEmpty()) {
      String method = result.substring(result.lastIndexOf(".") + 1);
      try {
        JSONObject json = new JSONObject(result.substring(0, result.lastIndexOf(".")));
        String code = json.optString("Code");
        if ("800".equals(code))
          return;
      } catch (JSONException e) {
        e.printStackTrace();
      }
      if ("Get_Wonderfull_activity".equals(method))
        onListLoaded((ArrayList) new GsonResponse(result.substring(0,
            result.lastIndexOf("."))).parseAs(WonderfulActivInfo.class, true));
      if ("Get_Main_Lesson_Data".equals(method)) {
        GsonResponse response = new GsonResponse(result.substring(0, result.lastIndexOf(".")));
        // Unlike the other branches, lessons are built from the response's dataJson rather than
        // through parseAs.
        TeacherLessonData lessonData = new TeacherLessonData(response.dataJson);
        showLessons(lessonData.getCurLessonList());
      }
      if ("Important_List".equals(method))
        renderImportantList((ImportanceData) new GsonResponse(result.substring(0,
            result.lastIndexOf("."))).parseAs(ImportanceData.class, false));

      if ("Main_Group_List".equals(method))
        renderGroupData((MainGroupData) new GsonResponse(result.substring(0,
            result.lastIndexOf("."))).parseAs(MainGroupData.class, false));
    }

  }

}
