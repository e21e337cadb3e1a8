/*
 * Form for writing a feedback item with optional pictures. onCreate reads the reply type and
 * subject id from the intent, wires the input, drop-down and submit views, and fetches the reply
 * types. The drop-down popup lists those types and animates an arrow through animateArrow.
 * submitFeedback checks the text, then uploads the text fields and every image path held in the
 * static ImageUtils lists on a background thread, reporting through FeedBackCreateHandler.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.FeedBackClassBean;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.MultipartUploader;
import cn.com.obdarix.tx.utils.image.utils.ImagePicker;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;
import cn.com.obdarix.tx.views.adapter_tx.IndexAdapter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import cn.com.obdarix.tx.R;

public class FeedBackCreateActivity extends OBLServiceMainActivity
{
  EditText contentInput;

  /**
   * Rotates the arrow image down when opening and up when closing; opening also slides
   * replyTypeList in over one second, so replyTypeList must already be set.
   */
  final void animateArrow(boolean open)
  {
    ImageView img = (ImageView)findViewById(R.id.imageview_0085);
    Animation rotate = AnimationUtils.loadAnimation(this, open ? R.anim.rotate_down : R.anim.rotate_up);
    rotate.setInterpolator(new LinearInterpolator());
    rotate.setFillAfter(true);
    img.startAnimation(rotate);
    if (open)
    {
      Animation arrow = AnimationUtils.loadAnimation(this, R.anim.return_from_right);
      arrow.setDuration(1000L);
      arrow.setFillAfter(true);
      this.replyTypeList.startAnimation(arrow);
    }
  }

  // Validates the text and uploads it with the picked images as a multipart request.
  static void submitFeedback(FeedBackCreateActivity activity)
  {
    int fileIndex = 0;
    String content = activity.contentInput.getText().toString();
    // Only the exact empty string is rejected; text made only of spaces is accepted.
    if ("".equals(content)) {
      Toast.makeText(activity, R.string.tx_warning_null_content, Toast.LENGTH_SHORT).show();
    } else if (content.length() > 500) {
      Toast.makeText(activity, R.string.input_too_long, Toast.LENGTH_SHORT).show();
    } else {
      activity.showLoadingProgress(activity, R.string.ob_loading_tips);
      FeedBackCreateHandler callback = new FeedBackCreateHandler(activity);
      String replyType = activity.replyType;
      String subjectId;
      if (activity.subjectId == null) {
        subjectId = "0";
      } else {
        subjectId = activity.subjectId;
      }
      HashMap params = new HashMap();
      Log.i("onion", "paramscontent" + content + "reply_type" + replyType + "subject_id" + subjectId);
      try {
        params.put("userId", new StringBody(OBMainApp.getInstance().getCurrentUser().jPlatformId));
        // Only the content body names UTF-8; the other fields use StringBody's default charset.
        params.put("content", new StringBody(content, Charset.forName("utf-8")));
        params.put("reply_type", new StringBody(replyType));
        params.put("subject_id", new StringBody(subjectId));
      } catch (UnsupportedEncodingException e) {
        // If a StringBody fails, the later fields are not added, and the upload still goes ahead
        // with the fields already put.
        e.printStackTrace();
      }
      // Each picked path is mapped through pathMap and sent under the names file0, file1 and so
      // on; for example, two images give file0 and file1.
      for (; fileIndex < ImageUtils.paths.size(); fileIndex++) {
        File file = new File(ImageUtils.pathMap.get(ImageUtils.paths.get(fileIndex)));
        params.put("file" + fileIndex, new FileBody(file));
      }
      MultipartUploader task = new MultipartUploader(params, AppConfig.baseUrl + "classmate/feedback/feedbackadd.json");
      task.setHandler(callback);
      // The upload runs on its own thread, and its result goes to the handler set just above.
      new Thread(task).start();
    }
  }

  /**
   * Static hook that lets other classes play the closing arrow animation.
   */
  static void collapseArrow(FeedBackCreateActivity activity)
  {
    activity.animateArrow(false);
  }

  /**
   * Drops the activity's popup reference and always returns null.
   */
  static PopupWindow clearPopup(FeedBackCreateActivity activity)
  {
    activity.replyTypePopup = null;
    return null;
  }

  List<FeedBackClassBean> replyTypes = new ArrayList();
  ListView replyTypeList;
  PopupWindow replyTypePopup;
  TextView replyTypeLabel;
  TextView submitView;
  private ImagePicker imagePicker;
  private String selectedImagePath;
  /**
   * Built during field initialisation with this, before onCreate has found contentInput.
   */
  TextWatcher contentWatcher = new FeedBackTextWatcher(this);

  /**
   * Both come from the launching intent, as params1 and params2.
   */
  String replyType; String subjectId;

  /**
   * Builds the reply-type popup from my_exam_title_text at full width and wrapped height with
   * outside touches enabled, and lists replyTypes through an IndexAdapter; item taps go to
   * FeedBackClassItemClickListener.
   */
  public final void showReplyTypePopup()
  {
    android.view.LayoutInflater inf = getLayoutInflater();
    View mSearchView = inf.inflate(R.layout.my_exam_title_text, null, false);
    this.replyTypePopup = new PopupWindow(mSearchView, -1, -2, true);
    this.replyTypePopup.setOutsideTouchable(true);
    this.replyTypePopup.setBackgroundDrawable(new BitmapDrawable());
    this.replyTypePopup.setFocusable(true);
    this.replyTypeList = ((ListView)mSearchView.findViewById(R.id.reply_type_list));
    // replyTypeList is assigned just above because animateArrow(true) animates it.
    animateArrow(true);

    this.replyTypeList.setOnItemClickListener(new FeedBackClassItemClickListener(this));

    IndexAdapter mAdapter = new IndexAdapter(this, this.replyTypes);
    this.replyTypeList.setAdapter(mAdapter);
  }
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // The picker receives the result before ImageUtils is read below.
    this.imagePicker.handleActivityResult(requestCode, resultCode, data);

    if (ImageUtils.paths.size() > 0) {
      // Only the first picked image is stored here; submitFeedback reads every path from
      // ImageUtils itself.
      this.selectedImagePath = ((String)ImageUtils.pathMap.get((String)ImageUtils.paths.get(0)));
    }
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setClassName(this);
    setTitleBarContentView(R.layout.activity_feedbackcreate);
    setActionBarTitle("我要反馈");
    this.replyType = getIntent().getStringExtra("params1");
    this.subjectId = getIntent().getStringExtra("params2");
    this.submitView = ((TextView)findViewById(R.id.submit_view));
    this.replyTypeLabel = ((TextView)findViewById(R.id.reply_type_label));
    this.contentInput = ((EditText)findViewById(R.id.content_input));
    this.contentInput.addTextChangedListener(this.contentWatcher);
    this.submitView.setOnClickListener(new FeedBackClassDropDownClickListener(this));
    // When the intent carries a subject id, the view with the drop-down listener stops taking
    // clicks.
    if (subjectId != null) {
      this.submitView.setClickable(false);
    }
    findViewById(R.id.add_button).setOnClickListener(new FeedBackSubmitClickListener(this));

    this.imagePicker = new ImagePicker(this, 1);
    // The progress dialog is shown before the reply-type request, and FeedBackClassCallback
    // receives the reply.
    showLoadingProgress(this, R.string.ob_loading_tips);
    RequestSender sender = new RequestSender();
    HashMap<String, String> params = new HashMap<>();
    params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);

    sender.send("classmate/feedback/feedbacktypelist.json", params, null, 1, new FeedBackClassCallback(this));
  }
  protected void onDestroy() {
    this.imagePicker.release();
    super.onDestroy();
  }
}
