/*
 * Shows an English B course index: a header with a recent post, a top row with a special menu item
 * and an optional VIP module, and a grid of modules. Index data arrives two ways. initLoadData
 * requests it once per load and receiveResponse parses the reply, or an EventBus String event
 * carries JSON tagged Get_EngishBIndex. Both paths refill moduleList and call refreshContent to
 * rebuild the views. Module clicks build their intent through access$3800, which uses
 * ensureLessonSelected to gate pages that need enrollment. The activity registers with EventBus in
 * onResume and unregisters in onDestroy.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.ExamSimulationBuyListActivity;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.TXAdvBrowserActivity;
import cn.com.obdarix.tx.activity.VIPHightFrequencyBuyAfterActivity;
import cn.com.obdarix.tx.activity.lesson.LessonDownloadActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonInformationActivity;
import cn.com.obdarix.tx.activity.shop.ShopContentActivity;
import cn.com.obdarix.tx.bean.EngishBIndex;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.bean.message.TxMessageAdv;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.CompareUtils;
import cn.com.obdarix.tx.utils.DebouncedItemClickListener;
import cn.com.obdarix.tx.utils.LessonUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OBLEnglishBIndexActivity extends OBLServiceMainActivity {
    /**
     * Options for the top-row icons. The default module icon shows while loading, for an empty URI
     * and on failure, and images are cached in memory and on disk.
     */
    public static DisplayImageOptions defaultImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.main_module_default_icon)
            .showImageForEmptyUri(R.drawable.main_module_default_icon)
            .showImageOnFail(R.drawable.main_module_default_icon)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();
    /**
     * Same caching as defaultImageOptions but with a book placeholder; refreshContent gives these
     * options to the grid adapter.
     */
    public static DisplayImageOptions alternateImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_book2)
            .showImageForEmptyUri(R.drawable.default_book2)
            .showImageOnFail(R.drawable.default_book2)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();
    /**
     * Container for the SNS post from the index; found in initViews and filled in refreshContent.
     */
    View headerView;
    TXLessonInfo lessonInfo;
    Button enrollButton;
    GridView gridView;
    LinearLayout menuContainer;
    /**
     * Latest parsed index. It is null until the first response or event succeeds, and
     * refreshContent draws nothing while it is null.
     */
    EngishBIndex indexData;
    LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Backing list of the grid adapter. It is cleared before each refill from a response or event,
     * so it does not grow across loads.
     */
    ArrayList<EngishBIndex.Module> moduleList = new ArrayList<EngishBIndex.Module>();
    /**
     * Passed to the join-course dialog that ensureLessonSelected shows.
     */
    DialogInterface.OnClickListener enrollDialogListener = new ExitDialogListener2(this);

    // builds the intent for the given module, or null if nothing should be opened
    static Intent access$3800(OBLEnglishBIndexActivity activity, EngishBIndex.Module module) {
        Intent intent = null;
        if (module != null) {
            // Types 1 and 2 open a purchase page at once. Types 3 to 5 open their page only when
            // ensureLessonSelected passes. Any other type, like a null module, yields null.
            switch (module.getType()) {
                case 1:
                    // A bought module whose goods item type is 2 goes to the after-purchase page
                    // with goods and item IDs. Every other type-1 module opens the shop content
                    // page with the goods ID as a string and the lesson.
                    if (module.isbuy == 1 && CompareUtils.isEqual(module.goodsitemtype, 2)) {
                        intent = new Intent(activity, VIPHightFrequencyBuyAfterActivity.class);
                        intent.putExtra("params1", module.getGoodsid());
                        intent.putExtra("params2", module.getGoodsitemid());
                        break;
                    }
                    intent = new Intent(activity, ShopContentActivity.class);
                    intent.putExtra("params1", "" + module.getGoodsid());
                    intent.putExtra("lesson", activity.lessonInfo);
                    break;
                case 2:
                    intent = new Intent(activity, ExamSimulationBuyListActivity.class);
                    intent.putExtra("params1", "" + module.getId());
                    intent.putExtra("lesson", activity.lessonInfo);
                    break;
                case 3:
                    // When ensureLessonSelected shows a dialog and returns false, intent stays
                    // null.
                    if (activity.ensureLessonSelected()) {
                        intent = new Intent();
                        intent.setClass(activity, TXLessonInformationActivity.class);
                        intent.putExtra("lessonInfo", activity.lessonInfo);
                    }
                    break;
                case 4:
                    if (activity.ensureLessonSelected()) {
                        intent = new Intent(activity, TXAdvBrowserActivity.class);
                        // The module URL becomes the main page of a TxMessageAdv with jType 0,
                        // which the browser activity receives as mAdvInfo.
                        TxMessageAdv adv = new TxMessageAdv();
                        adv.jType = 0;
                        adv.jMainPage = module.getUrl();
                        intent.putExtra("mAdvInfo", adv);
                    }
                    break;
                case 5:
                    if (activity.ensureLessonSelected()) {
                        intent = new Intent(activity, LessonDownloadActivity.class);
                        intent.putExtra("lesson", activity.lessonInfo);
                    }
                    break;
                default:
                    break;
            }
        }
        return intent;
    }

    /**
     * Returns true only when the user is logged in and the lesson is already selected. A user who
     * is not logged in gets a dialog with the please-login string and false. A logged-in user
     * without the lesson gets the join-course dialog wired to enrollDialogListener, and the method
     * returns the still-false jSelected.
     */
    final boolean ensureLessonSelected () {
        if (!CommonUiUtils.getInstance().isLoggedIn()) {
            CommonUiUtils.getInstance().showLoadingDialog(this, OBLEnglishBIndexActivity.this.getString(R.string.please_login));
            return false;
        } else if (!lessonInfo.jSelected) {
            CommonUiUtils.getInstance().showJoinCourseDialog(this, enrollDialogListener);
        }

        return lessonInfo.jSelected;
    }

    /**
     * Set on the grid each time refreshContent runs.
     */
    DebouncedItemClickListener itemClickListener = new ModuleItemClickListener(this);
    /**
     * Rebuilds every index view from indexData and does nothing while it is null. The header shows
     * the SNS post. The top row is emptied and refilled with the special item, a 5-pixel spacer
     * and, if present, the VIP module. The grid gets a fresh adapter over moduleList. The enroll
     * button is shown only to a logged-in user whose lesson is not yet selected.
     */
    final void refreshContent() {
        if (indexData != null) {
            EngishBIndex.SNS sns = indexData.getSns();
            ImageView icon = (ImageView)headerView.findViewById(R.id.item_imge);
            ImageLoader.getInstance().displayImage(sns.getUsericon(), icon, AppConfig.imageOptions);
            ((TextView)headerView.findViewById(R.id.item_name)).setText(sns.getUsername());
            ((TextView)headerView.findViewById(R.id.item_m_description)).setText(sns.getContent());
            ((TextView)headerView.findViewById(R.id.item_time)).setText(sns.getTime());
            headerView.setOnClickListener(new SpeakListClickListener(this));

            // Cleared first so repeated refreshes do not stack the top-row items twice.
            menuContainer.removeAllViews();
            ImageView imageView = null;
            TextView textView = null;
            TextView descM = null;
            // Zero width with weight 1 makes the special and VIP items share the free width
            // equally. For example, a 720-pixel row less the 5-pixel spacer gives each item about
            // 357 pixels.
            itemLayoutParams = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
            itemLayoutParams.weight = 1F;
            // The special item is drawn in every refresh, so the index is expected to include a
            // special menu.
            EngishBIndex.TopMenu special = indexData.getSpecial();
            View element = View.inflate(this, R.layout.eng_b_index_item_notitle3, null);
            element.setLayoutParams(itemLayoutParams);
            menuContainer.addView(element);

            imageView = (ImageView) element.findViewById(R.id.item_imge);
            ImageLoader.getInstance().displayImage(special.getIcon(), imageView, defaultImageOptions);
            textView = (TextView)element.findViewById(R.id.item_name);
            textView.setText(special.getTitle());
            descM = (TextView)element.findViewById(R.id.item_m_description);
            descM.setText(special.getDesc());

            element.setOnClickListener(new TopMenuClickListener(this, special));

            View spaceView = new View(this);
            spaceView.setLayoutParams(new LinearLayout.LayoutParams(5, LinearLayout.LayoutParams.MATCH_PARENT));
            menuContainer.addView(spaceView);

            EngishBIndex.Module vip = indexData.getVip();
            if (vip != null) {
                element = View.inflate(this, R.layout.eng_b_index_item_notitle3, null);
                element.setLayoutParams(itemLayoutParams);
                menuContainer.addView(element);

                imageView = (ImageView) element.findViewById(R.id.item_imge);
                ImageLoader.getInstance().displayImage(vip.getIcon(), imageView, defaultImageOptions);
                ImageView imgView = (ImageView)element.findViewById(R.id.index_item_vip_icon);

                // The owned badge takes priority over the hot badge. A bought module shows the own
                // icon even when it is hot, and a module that is neither hides the badge.
                if (vip.isbuy == 1) {
                    imgView.setImageResource(R.drawable.eng_b_index_icon_own);
                    imgView.setVisibility(View.VISIBLE);
                } else if (vip.ishot == 1) {
                    imgView.setImageResource(R.drawable.eng_b_index_icon_hot);
                    imgView.setVisibility(View.VISIBLE);
                } else {
                    imgView.setVisibility(View.GONE);
                }

                textView = (TextView)element.findViewById(R.id.item_name);
                textView.setText(vip.getName());
                descM = (TextView)element.findViewById(R.id.item_m_description);
                descM.setText(vip.getDesc());
                element.setOnClickListener(new ModuleClickListener(this, vip));
            }

            // A new adapter is built on each refresh so the grid binds the current moduleList.
            AnnotatedListAdapter adapter = new AnnotatedListAdapter(this, R.layout.eng_b_index_item_simple, moduleList, alternateImageOptions);
            adapter.setOnItemClickListener(new LessonItemBinder(this));
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(itemClickListener);

            if (CommonUiUtils.getInstance().isLoggedIn() && !lessonInfo.jSelected) {
                enrollButton.setVisibility(View.VISIBLE);
            } else {
                enrollButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds the header and enroll button, adds a notice icon at the right of the action bar, and
     * wires the enroll button. It runs after setTitleBarContentView in onCreate because it looks
     * up views from that layout.
     */
    final void initViews () {
        headerView = findViewById(R.id.index_notice_container);
        enrollButton = (Button) findViewById(R.id.index_enroll_btn);
        ImageView rightIconTool = new ImageView(this);
        // -2 is WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams toolLayout = new LinearLayout.LayoutParams(-2, -2);
        toolLayout.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        toolLayout.rightMargin = 10;
        rightIconTool.setLayoutParams(toolLayout);
        rightIconTool.setPadding(10, 10, 10, 10);
        rightIconTool.setImageResource(R.drawable.eng_b_index_icon_gonggao);
        rightIconTool.setOnClickListener(new NotifyClickListener(this));
        mActionBar.addMenuView(rightIconTool);

        enrollButton.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Shows a progress message and requests the course list with the lesson ID plus ":1", handing
     * the reply to a LessonHandler for this activity.
     */
    static void access$4100(OBLEnglishBIndexActivity activity) {
        activity.showLoadingProgress(activity, "正在选课...");
        LessonUtils.requestCourseList(activity.lessonInfo.jLessonID + ":1", new LessonHandler(activity));
    }

    /**
     * Requests the index only while isReload is false; receiveResponse sets it, so later calls
     * skip the request. The request sends the current user's platform ID and the lesson ID to the
     * engbmainnew endpoint under the Get_EngishBIndex type.
     */
    @Override
    public void initLoadData() {
        super.initLoadData();

        if (isReload)return;
        HashMap params = new HashMap();
        params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
        params.put("courseid", lessonInfo.jLessonID);
        mService.sendRequestWithUrl(OBLEnglishBIndexActivity.class,
                RequestType.Get_EngishBIndex,
                AppConfig.baseUrl + "classmate/course/engbmainnew.json",
                params,
                2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setClassName(this);
        this.setTitleBarContentView(R.layout.activity_eng_b_index);
        this.setActionBarTitle("统考英语B");
        // The lessonInfo extra is required: ensureLessonSelected, refreshContent and every request
        // read it.
        lessonInfo = (TXLessonInfo) getIntent().getSerializableExtra("lessonInfo");
        menuContainer = (LinearLayout) this.findViewById(R.id.top_menu_scroller);
        gridView = (GridView) this.findViewById(R.id.menu_grid);
        CommonUiUtils.recordStatEvent(this, "id_tkyyb", "");
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onResume.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A user event triggers a course list request for this lesson, answered through an
     * IndexMessageHandler.
     */
    public void onEvent(OBBarUser data) {
        LessonUtils.requestCourseList(lessonInfo.jLessonID + ":1", new IndexMessageHandler(this));
    }

    /**
     * Expects text of the form JSON, a dot, then a tag. Splitting at the last dot lets the JSON
     * hold dots of its own. For example, "{\"Data\":{}}.Get_EngishBIndex" splits into the JSON
     * object and the tag, and the Data field holds the index.
     */
    @SuppressWarnings("unused")
    public void onEvent(String data) {
        if (!data.isEmpty() && "Get_EngishBIndex".equals(data.substring(data.lastIndexOf(".") + 1))) {
            try {
                String responseData = new JSONObject(data.substring(0, data.lastIndexOf("."))).getString("Data");
                indexData = new Gson().fromJson(responseData, EngishBIndex.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (indexData != null) {
                moduleList.clear();
                moduleList.addAll(indexData.getModulelist());

                refreshContent();
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume runs on every return to the screen, and EventBus throws when a subscriber
        // registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.onResume();
    }

    @Override
    public void receiveResponse(Intent response, RequestType type, String url, BusinessResponse bRsp) {
        super.receiveResponse(response, type, url, bRsp);

        EngishBIndex cachedIndex = (EngishBIndex) ((GsonResponse)bRsp).parseAs(EngishBIndex.class, false);
        Log.i("onion", "english" + ((GsonResponse)bRsp).dataJson);
        moduleList.clear();
        moduleList.addAll(cachedIndex.getModulelist());
        if (indexData == null) {
            indexData = cachedIndex;
        } else {
            EngishBIndex.TopMenu menu = cachedIndex.getSpecial();
            if (!menu.equals(indexData.getSpecial())) {
                menuContainer.removeAllViews();
            }
        }

        refreshContent();
        // Marks the data as loaded so initLoadData skips the request from now on.
        isReload = true;
    }
}
