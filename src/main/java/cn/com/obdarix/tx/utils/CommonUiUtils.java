/*
 * Collects UI helpers for the app: image loading and blurring, long screenshots, toasts, prompt
 * and loading dialogs, keyboard and network queries, follow-up after login or registration, and
 * opening attachments. Apart from the singleton reference, lastClickTime is the only static field
 * this code writes. The instance methods share one object obtained through getInstance. Its
 * customDialog and loadingDialog fields hold the last prompt and the loading overlay built. Some
 * prompt builders first cancel the current prompt through dismissCustomDialog, while others simply
 * overwrite the field. Several helpers cast their Context to Activity, so they need an Activity
 * caller.
 */
package cn.com.obdarix.tx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.ShowBigImageViewPager;
import cn.com.obdarix.tx.activity.TXMainActivity;
import cn.com.obdarix.tx.activity.UserCenterActivity;
import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.activity.shop.ShopContentActivity;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.views.OBCustomDiaolog;

import com.analytics.PageTracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public final class CommonUiUtils {
	/**
	 * Created on the first getInstance call and reused afterwards, so the dialog fields below
	 * persist across all callers.
	 */
	private static CommonUiUtils sInstance;
	/**
	 * Built once with the first caller's Context and reused by later showLoadingDialog calls until
	 * releaseLoadingDialog clears it.
	 */
	private Dialog loadingDialog;
	/**
	 * Holds the most recently built prompt; dismissCustomDialog cancels it only while it is still
	 * showing.
	 */
	private OBCustomDiaolog customDialog;
	/**
	 * Fully opaque ARGB values, with alpha byte 0xff.
	 */
	public static int redColor = 0xffff0000;
	public static int grayColor = 0xff666666;

    DialogInterface.OnClickListener defaultListener = new DismissOnPositiveListener(this);

	/**
	 * On API 17 and later, returns a blurred copy of bmp: a RenderScript blur of radius 12 is
	 * written into a new ARGB_8888 bitmap of the same size. On those versions the input is
	 * recycled, so callers must use only the returned bitmap afterwards. Below API 17 the input is
	 * returned unchanged.
	 */
	public static Bitmap blurBitmap(Bitmap bmp) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(),
					bmp.getHeight(), Bitmap.Config.ARGB_8888);
			RenderScript rs = RenderScript.create(OBMainApp.getInstance());
			ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs,
					Element.U8_4(rs));
			// The allocations wrap the source and destination bitmaps. forEach writes the blur
			// into allOut, and copyTo moves it back into the bitmap that is returned.
			Allocation allIn = Allocation.createFromBitmap(rs, bmp);
			Allocation allOut = Allocation.createFromBitmap(rs, bitmap);
			blurScript.setRadius(12f);
			blurScript.setInput(allIn);
			blurScript.forEach(allOut);
			allOut.copyTo(bitmap);
			// Recycling the source and destroying the RenderScript context frees their native
			// memory; after this, bmp must not be drawn.
			bmp.recycle();
			rs.destroy();
			return bitmap;
		} else {
			return bmp;
		}
	}

	/**
	 * Lazy singleton: the instance is built on the first call.
	 */
	public static CommonUiUtils getInstance() {
		if (sInstance == null) {
			sInstance = new CommonUiUtils();
		}
		return sInstance;
	}

	/**
	 * Stitches itemCount item views, obtained from getView by index, vertically into one PNG saved
	 * under the external storage root with a timestamp name, and returns that path. The canvas is
	 * as wide as the passed view and itemCount times its height. For example, three items of a
	 * 200-pixel view give a 600-pixel image, with items drawn at y = 0, 200 and 400. If the file
	 * cannot be opened, the error is printed and the path is still returned with nothing written.
	 */
	public static String captureLongScreenshot(View view, ViewLookup getView,
			int itemCount) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
		String fileNamePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator
				+ sdf.format(new Date()) + ".png";

		Bitmap saveBitmap = Bitmap.createBitmap(view.getWidth(), view
				.getHeight() * itemCount, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(saveBitmap);
		Paint paint = new Paint();

		for (int i = 0; i < itemCount; i++) {
			// Each item bitmap is sized from the view held before the lookup below: the passed
			// view for i = 0, then the previous item.
			Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
					view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas bmpCanvas = new Canvas(bitmap);
			view = getView.findView(i);
			view.draw(bmpCanvas);
			// The vertical offset is the looked-up item's height times its index.
			canvas.drawBitmap(bitmap, 0, view.getHeight() * i, paint);
			bitmap.recycle();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(fileNamePath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (null != fos) {
			try {
				saveBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return fileNamePath;
	}

	/**
	 * Chooses the screen from the info's type. Type 0 opens the web page with its link and title.
	 * Type 2 opens its course through LessonUtils, or shows an error toast when courseInfo is
	 * null. Type 4 opens the shop item by goodsId. Type 5 opens the web page with "intentboolean"
	 * false and no title. Any other type does nothing.
	 */
	public static void openWonderfulActivity(Activity activity,
			WonderfulActivInfo wonderfulActivInfo) {
		if (wonderfulActivInfo.getType() == 0) {
			Intent i = new Intent(activity, TXMoreTaskWebActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("params1", wonderfulActivInfo.linkPage);
			bundle.putString("intentstring", wonderfulActivInfo.getTitle());
			i.putExtras(bundle);
			activity.startActivity(i);
		} else if (wonderfulActivInfo.getType() == 2) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			TXLessonInfo lessonInfo = wonderfulActivInfo.courseInfo;

			if (lessonInfo == null) {
				Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show();
			} else {
				LessonUtils.startLessonActivity(activity, lessonInfo);
			}
		} else if (wonderfulActivInfo.getType() == 4) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(activity, ShopContentActivity.class);
			bundle.putString("params1", wonderfulActivInfo.goodsId);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else if (wonderfulActivInfo.getType() == 5) {
			Intent i = new Intent(activity, TXMoreTaskWebActivity.class);
			i.putExtra("intentboolean", false);
			i.putExtra("params1", wonderfulActivInfo.linkPage);
			activity.startActivity(i);
		}
	}

	/**
	 * Shows the string resource inside the custom_toast layout, which must contain a TextView with
	 * id textview.
	 */
	public static void showToast(Context context, int stringResId) {
		String text = ResourceUtils.getStringRes(context, stringResId);
		Toast toast = new Toast(context);
		View layout = LayoutInflater.from(context).inflate(
				R.layout.custom_toast, null);
		TextView textView = (TextView) layout.findViewById(R.id.textview);
		textView.setText(text);
		toast.setView(layout);
		toast.setDuration(2000);
		toast.show();
	}

    /**
     * Relative paths are prefixed with the host_url string resource before loading. The ImageView
     * shows the URI as given, while its click listener receives the large variant. For example,
     * "pic_s.jpg" becomes "pic_l.jpg" by dropping the six-character suffix. Other URIs are passed
     * unchanged.
     */
    public static void loadImageWithPreview(Context context, ImageView iv, String uri) {
        if (!uri.startsWith("http")) {
            uri = ResourceUtils.getStringRes(context, R.string.host_url) + uri;
        }
        ImageLoader.getInstance().displayImage(uri, iv);
        if (uri.endsWith("_s.jpg")) {
            // Swap the "_s.jpg" suffix for "_l.jpg" to preview the large image
            uri = uri.substring(0, uri.length() - 6) + "_l.jpg";
        }
        iv.setOnClickListener(new ContextTextOnClickListener(context, uri));
    }

    /**
     * Uses the same host prefixing as loadImageWithPreview, with caller-supplied display options
     * and no click handling.
     */
    public static void loadImage(Context context, ImageView iv, String uri,
                                 DisplayImageOptions defaultOptions) {
        if (!uri.startsWith("http")) {
            uri = ResourceUtils.getStringRes(context, R.string.host_url) + uri;
        }
        ImageLoader.getInstance().displayImage(uri, iv, defaultOptions);
    }

	/**
	 * Sends the same context, event id and label to two statistics calls, one after the other.
	 */
	public static void recordStatEvent(Context context, String eventId,
			String label) {
		com.baidu.mobstat.e.a(context, eventId, label);
		com.umeng.a.a_2.a(context, eventId, label);
	}

	/**
	 * rootView must contain an iv_loading ImageView whose drawable is an AnimationDrawable,
	 * otherwise the cast throws.
	 */
	public static void showLoadingAnimation(View rootView) {
		rootView.setVisibility(View.VISIBLE);
		ImageView iv = (ImageView) rootView.findViewById(R.id.iv_loading);
		AnimationDrawable mAnimDrawable = (AnimationDrawable) iv.getDrawable();
		mAnimDrawable.start();
	}

    /**
     * Shows the certificate layout in a dialog stretched to the screen size. The context must be
     * an Activity for getScreenSize.
     */
    public final void showFullScreenDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_certificate_view, null);
        View imageView = view.findViewById(R.id.iv_close_cert);
        imageView.setBackgroundResource(R.drawable.bg_button_blue_selector);
        // The dialog travels as the close button's tag; the listener itself is given only this
        // instance.
        imageView.setTag(dialog);
        imageView.setOnClickListener(new TagDismissListener(this));
        // setContentView comes after show(), once the AlertDialog has built its own layout, so the
        // custom view replaces it. setLayout is applied last, to the window that is already
        // showing.
        dialog.show();
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        int[] screenSize = ResourceUtils.getScreenSize((Activity) context);
        win.setLayout(screenSize[0], screenSize[1]);
    }

    /**
     * Levels 1 to 15 pick the matching ic_levelNN drawable. Any level above 0 makes the view
     * visible, so a level such as 20 shows whatever image the view already had. A level of 0 or
     * below hides it.
     */
    public static void setLevelIcon(ImageView iv_icon, int level) {
         int learninglevel = level;

            iv_icon.setVisibility(learninglevel > 0 ? View.VISIBLE : View.GONE);
            switch (learninglevel) {
                case 1:
                    iv_icon.setImageResource(R.drawable.ic_level01);
                    break;
                case 2:
                    iv_icon.setImageResource(R.drawable.ic_level02);
                    break;
                case 3:
                    iv_icon.setImageResource(R.drawable.ic_level03);
                    break;
                case 4:
                    iv_icon.setImageResource(R.drawable.ic_level04);
                    break;
                case 5:
                    iv_icon.setImageResource(R.drawable.ic_level05);
                    break;
                case 6:
                    iv_icon.setImageResource(R.drawable.ic_level06);
                    break;
                case 7:
                    iv_icon.setImageResource(R.drawable.ic_level07);
                    break;
                case 8:
                    iv_icon.setImageResource(R.drawable.ic_level08);
                    break;
                case 9:
                    iv_icon.setImageResource(R.drawable.ic_level09);
                    break;
                case 10:
                    iv_icon.setImageResource(R.drawable.ic_level10);
                    break;
                case 11:
                    iv_icon.setImageResource(R.drawable.ic_level11);
                    break;
                case 12:
                    iv_icon.setImageResource(R.drawable.ic_level12);
                    break;
                case 13:
                    iv_icon.setImageResource(R.drawable.ic_level13);
                    break;
                case 14:
                    iv_icon.setImageResource(R.drawable.ic_level14);
                    break;
                case 15:
                    iv_icon.setImageResource(R.drawable.ic_level15);
                    break;
                default:
                    break;
            }
    }

 /**
  * Only graduate level 1 has an image. Higher values make iv_graduate visible without changing its
  * image. The learning level is then applied through setLevelIcon.
  */
 public static void setLevelIcons(ImageView iv_icon, int level,
            ImageView iv_graduate, int gradlevel) {
        int learninglevel = level;
        int graduatelevel = gradlevel;
        iv_graduate.setVisibility(graduatelevel > 0 ? View.VISIBLE
                : View.GONE);
        switch (graduatelevel) {
            case 1:
                iv_graduate.setImageResource(R.drawable.ic_graduate01);
                break;
            default:
                break;
        }

        setLevelIcon(iv_icon, learninglevel);
    }

    public static void setColoredText(TextView textView, String text, String s) {
        // Hex RGB string made fully opaque
        int color = Integer.parseInt(s, 16) + 0xFF000000;
        textView.setTextColor(color);
        textView.setText(text);
    }

    /**
     * Shows the register/login prompt with a fixed message through showCustomDialog.
     */
    public final void showLoginRequiredDialog(Activity activity) {
		showCustomDialog(activity, "登录后才能使用，快去登录吧");
	}

	/**
	 * Cancels the current prompt only if it is showing, then always clears the field.
	 */
	private void dismissCustomDialog() {
		if (customDialog != null && customDialog.isShowing()) {
			customDialog.cancel();
		}
		customDialog = null;
	}

	/**
	 * Replaces any showing prompt with a titled dialog. Its register (negative) and login
	 * (positive) buttons share one DialogChoiceListener that holds this instance and the activity.
	 */
	public final void showCustomDialog(Activity activity, String message) {
		dismissCustomDialog();
		customDialog = null;
		DialogInterface.OnClickListener registerListener;
		customDialog = new OBCustomDiaolog(activity);
		customDialog.setTitle("温馨提示");
		customDialog.setIcon(ResourceUtils.getDrawableRes(activity,
				R.drawable.ic_open));
		customDialog.setMessageText(message);
		customDialog.setMessageSize();

		registerListener = new DialogChoiceListener(this, activity);
		customDialog.setNegativeButton("注册", registerListener);
		customDialog.setPositiveButton("登录", registerListener);
		customDialog.show();
	}

	/**
	 * Stores the user, posts it on the default EventBus, then tracks event "100001" with the
	 * user's jStuCode. Only users whose jProType is "Student" trigger loadFront on the activity.
	 */
	public static void onLoginSuccess(OBBarUser mLoginUser,
			OBLServiceMainActivity activity) {
		LoginSessionStore.saveUser(mLoginUser);
		EventBus.getDefault().post(mLoginUser);
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("userid#1", mLoginUser.jStuCode);
		PageTracker.trackEvent(activity.getApplicationContext(), "100001",
				"OBLLoginActivity", hashMap);
		if ("Student".equals(mLoginUser.jProType)) {
			// 如果是学生则跳到主导航（前辅导）
			activity.loadFront();
		}
	}

	/** 特权图标：value 为图标地址 */
	public static void setIconByValue(ImageView view, String value) {
		ImageLoader.getInstance().displayImage(value, view);
	}

	/**
	 * Mirror of showLoadingAnimation, with the same layout requirement.
	 */
	public static void hideLoadingAnimation(View rootView) {
		rootView.setVisibility(View.GONE);
		ImageView iv = (ImageView) rootView.findViewById(R.id.iv_loading);
		AnimationDrawable mAnimDrawable = (AnimationDrawable) iv.getDrawable();
		mAnimDrawable.stop();
	}

	/**
	 * Runs onLoginSuccess, clears the saved third-party platform and starts TXMainActivity. It
	 * then finishes the calling activity with result code 6206, the same code onRegisterSuccess
	 * sets.
	 */
	public static void openMainAfterLogin(OBBarUser user,
			OBLServiceMainActivity activity) {
		onLoginSuccess(user, activity);
		LoginSessionStore.saveThirdPlatform((String) null);
		activity.startActivity(new Intent(activity, TXMainActivity.class));
		activity.setResult(6206);
		activity.finish();
	}

	/**
	 * Only the positive button can close this prompt, because cancelling by back key and by
	 * outside touch are both turned off. The field is overwritten without cancelling an earlier
	 * prompt.
	 */
	public final void showNonCancelableDialog(Context context, String s,
			DialogInterface.OnClickListener listener) {
		customDialog = new OBCustomDiaolog(context);
		customDialog.setTitle(ResourceUtils.getStringRes(context,
				R.string.common_tip_remind));
		customDialog.setIcon(ResourceUtils.getDrawableRes(context, R.drawable.ic_open));
		customDialog.setMessageText(s);
		customDialog.setCancelable(false);
		customDialog.setCanceledOnTouchOutside(false);
		customDialog.setPositiveButton(ResourceUtils.getStringRes(context, R.string.common_ok),
				listener);
		customDialog.show();
	}

    /**
     * Follows the same flow as loadImageWithPreview, with display options and a different click
     * listener class.
     */
    public static void loadPreviewImageWithOptions(Context context, ImageView imageView,
                                                   String image, DisplayImageOptions options) {
        if (!image.startsWith("http")) {
            image = ResourceUtils.getStringRes(context, R.string.host_url) + image;
        }
        ImageLoader.getInstance().displayImage(image, imageView, options);
        if (image.endsWith("_s.jpg")) {
            // Swap the "_s.jpg" suffix for "_l.jpg" to preview the large image
            image = image.substring(0, image.length() - 6) + "_l.jpg";
        }
        imageView.setOnClickListener(new ContextTextClickListener(context, image));
    }

    /**
     * Records "id_portrait" before opening the viewer with a one-image list at position 0. The
     * cast requires an Activity context.
     */
    public static void showBigImage(Context context, String imageUrl) {
        recordStatEvent((Activity) context, "id_portrait", "");
        Intent intent = new Intent(context, ShowBigImageViewPager.class);
        ArrayList<String> images = new ArrayList<String>();
        images.add(imageUrl);
        intent.putExtra("images", images);
        intent.putExtra("position", 0);
        context.startActivity(intent);
    }

    /**
     * Reuses the loading dialog if it exists, but inflates a fresh layout on each call, with the
     * message set and the frame animation started. As in showFullScreenDialog, the view is set
     * after show(). The window is then sized to the screen, which needs an Activity context.
     */
    public final void showLoadingDialog(Context context, String message) {
		if (loadingDialog == null) {
			loadingDialog = new Dialog(context,
					R.style.Open_Theme_Transparent_Dialog_nocover);
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.layout_progress, null);
		((TextView) view.findViewById(R.id.tv_prompt)).setText(message);
		ImageView iv = (ImageView) view.findViewById(R.id.iv);
		AnimationDrawable mAnimDrawable = (AnimationDrawable) iv.getDrawable();
		mAnimDrawable.start();
		iv = (ImageView) view.findViewById(R.id.iv_back);
		// Tapping iv_back cancels the dialog through dismissLoadingDialog but does not release it.
		iv.setOnClickListener(new LoadingDismissListener(this));

		loadingDialog.show();
		loadingDialog.setContentView(view);
		int[] screenSize = ResourceUtils.getScreenSize((Activity) context);
		loadingDialog.getWindow().setLayout(screenSize[0], screenSize[1]);
	}

	/**
	 * Cancels but keeps the dialog, so the next showLoadingDialog reuses it; releaseLoadingDialog
	 * drops it instead. The lookup relies on the current layout having an iv ImageView.
	 */
	public final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			((ImageView) loadingDialog.findViewById(R.id.iv)).clearAnimation();
			loadingDialog.cancel();
		}
	}

	/**
	 * One-button prompt with caller-chosen message and button text; the title and icon are the
	 * common defaults.
	 */
	public final void showMessageDialog(Context context, String s1, String s2,
			DialogInterface.OnClickListener listener) {
		customDialog = new OBCustomDiaolog(context);
		customDialog.setTitle(ResourceUtils.getStringRes(context,
				R.string.common_tip_remind));
		customDialog.setIcon(ResourceUtils.getDrawableRes(context, R.drawable.ic_open));
		customDialog.setMessageText(s1);
		customDialog.setPositiveButton(s2, listener);
		customDialog.show();
	}

	/**
	 * Builds a view intent for "pdf", "word", "excel", "powerpoint" or "txt". Any other type shows
	 * an unsupported-format toast, and a null type throws on the string switch. For a built
	 * intent, it lists the activities that can handle it in a chooser dialog. A download header is
	 * added when no candidate's package name contains "wps".
	 */
	public static void openAttachment(String filePath, Activity activity,
			String type) {
        Intent intent = null;
        switch (type) {
            case "pdf":
                intent = DocumentIntentFactory.createPdfIntent(filePath);
                break;
            case "word":
                intent = DocumentIntentFactory.createWordIntent(filePath);
                break;
            case "excel":
                intent = DocumentIntentFactory.createExcelIntent(filePath);
                break;
            case "powerpoint":
                intent = DocumentIntentFactory.createPowerPointIntent(filePath);
                break;
            case "txt":
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The text viewer receives a file URI with the MIME type text/plain.
                Uri uri = Uri.fromFile(new File(filePath));
                intent.setDataAndType(uri, "text/plain");
                break;
        }

        if (intent != null) {
			PackageManager mPackageManager = activity.getPackageManager();
			List<ResolveInfo> resolveInfos = mPackageManager
					.queryIntentActivities(intent, 0);
			ListView listView = new ListView(activity);
			LayoutInflater inflater = activity.getLayoutInflater();
			View head = inflater.inflate(R.layout.item_onlineview, null);
			ImageView headIcon = (ImageView) head.findViewById(R.id.iv_icon);
			TextView headText = (TextView) head.findViewById(R.id.tv_content);
			headIcon.setImageResource(R.drawable.ic_wps);
			headText.setText("WPS");

			TextView tv_kownmore = (TextView) head
					.findViewById(R.id.tv_kownmore);
			tv_kownmore.setVisibility(View.VISIBLE);

			// The TreeSet orders the candidates with WpsFirstComparator and keeps one entry for
			// each group the comparator ranks equal. The original list is then refilled in that
			// order, because this same list object is handed to the adapter and the click
			// listener.
			TreeSet<ResolveInfo> sorted_resolveInfos = new TreeSet<ResolveInfo>(
					new WpsFirstComparator());
			sorted_resolveInfos.addAll(resolveInfos);
			resolveInfos.clear();
			resolveInfos.addAll(sorted_resolveInfos);
			boolean isInit = false;
			// isInit becomes true if any candidate's package name contains "wps"; the header is
			// added only when none does.
			for (int i = 0, l = resolveInfos.size(); i < l; i++) {
				ResolveInfo resolveInfo = resolveInfos.get(i);
				if (resolveInfo.activityInfo.packageName.contains("wps")) {
					isInit = true;
				}
			}
			if (!isInit)
				listView.addHeaderView(head);

			listView.setAdapter(new ShareTargetAdapter(resolveInfos, activity));

			AlertDialog dialog = new AlertDialog.Builder(activity)
					.setTitle("选择打开方式").setView(listView).create();
			AdapterView.OnItemClickListener shareClickLisener = new ShareTargetClickListener(
					resolveInfos, listView, intent, dialog, activity);
			listView.setOnItemClickListener(shareClickLisener);
			// This listener is attached whether or not the header was added to the list.
			tv_kownmore.setOnClickListener(new WpsDownloadClickListener(
					activity, dialog));
			dialog.show();
		} else {
			Toast.makeText(activity, "暂不支持这种附件格式", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns -1 when there is no active network, or when it is neither mobile nor Wi-Fi. Returns
	 * 1 for Wi-Fi. Returns 3 for a mobile network whose extra info equals "cmnet", ignoring case.
	 * Returns 2 for any other mobile connection, including one with no extra info.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		if (networkInfo == null) {
			return -1;
		}

		int networkType = networkInfo.getType();
		if (networkType == ConnectivityManager.TYPE_MOBILE) {
			String extraInfo = networkInfo.getExtraInfo();
			if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
				networkType = 3;
			} else {
				networkType = 2;
			}
		} else if (networkType == ConnectivityManager.TYPE_WIFI) {
			networkType = 1;
		} else {
			networkType = -1;
		}
		return networkType;
	}

	/**
	 * Like showCustomDialog, but with a caller-supplied title, button texts and one listener for
	 * both buttons.
	 */
	public final void showDialogWithTitleAndButtons(Context context,
			String title, String message, String negativeText,
			String positiveText, DialogInterface.OnClickListener listener) {
		dismissCustomDialog();
		customDialog = null;
		customDialog = new OBCustomDiaolog(context);
		customDialog.setTitle(title);
		customDialog.setIcon(ResourceUtils.getDrawableRes(context,
				R.drawable.ic_open));
		customDialog.setMessageText(message);
		customDialog.setMessageSize();
		customDialog.setNegativeButton(negativeText, listener);
		customDialog.setPositiveButton(positiveText, listener);
		customDialog.show();
	}

	/**
	 * Cancels and drops the loading dialog, so the next showLoadingDialog builds a new one with
	 * that caller's context.
	 */
	public final void releaseLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog = null;
		}
	}

	/**
	 * Clears the stored user and marks the session as logged out.
	 */
	public static void clearUserSession() {
		LoginSessionStore.saveUser((OBBarUser) null);
		LoginSessionStore.setLoginState(false);
	}

	/**
	 * Pairs OK with a neutral button, both reporting to the same listener.
	 */
	public final void showConfirmAndCancelDialog(Context context, String message,
			DialogInterface.OnClickListener listener) {
		customDialog = new OBCustomDiaolog(context);
		customDialog.setTitle(ResourceUtils.getStringRes(context,
				R.string.common_tip_remind));
		customDialog.setIcon(ResourceUtils.getDrawableRes(context, R.drawable.ic_open));
		customDialog.setMessageText(message);
		customDialog.setPositiveButton(ResourceUtils.getStringRes(context,
				R.string.common_ok), listener);
		customDialog.setNeutralButton(ResourceUtils.getStringRes(context,
				R.string.common_neutral), listener);
		customDialog.show();
	}

	/**
	 * OK and Cancel buttons share the caller's listener under the common title.
	 */
	public final void showPromptDialog(Context context, String message,
			DialogInterface.OnClickListener listener) {
		customDialog = new OBCustomDiaolog(context);
		customDialog.setTitle(ResourceUtils.getStringRes(context,
				R.string.common_tip_remind));
		customDialog.setIcon(ResourceUtils.getDrawableRes(context, R.drawable.ic_open));
		customDialog.setMessageText(message);
		customDialog.setPositiveButton(ResourceUtils.getStringRes(context,
				R.string.common_ok), listener);
		customDialog.setNegativeButton(ResourceUtils.getStringRes(context,
				R.string.common_cancel), listener);
		customDialog.show();
	}

	/**
	 * Uses the same button texts as showPromptDialog; only the call order differs.
	 */
	public final void showWarningDialog(Context context, String message,
			DialogInterface.OnClickListener listener) {
		customDialog = new OBCustomDiaolog(context);
		customDialog.setTitle(ResourceUtils.getStringRes(context,
				R.string.common_tip_remind));
		customDialog.setIcon(ResourceUtils.getDrawableRes(context, R.drawable.ic_open));
		customDialog.setMessageText(message);
		customDialog.setNegativeButton(ResourceUtils.getStringRes(context,
				R.string.common_cancel), listener);
		customDialog.setPositiveButton(ResourceUtils.getStringRes(context,
				R.string.common_ok), listener);
		customDialog.show();
	}

	/**
	 * Toggles the soft keyboard. HIDE_NOT_ALWAYS hides it only if it was not shown with a forced
	 * flag.
	 */
	public static void toggleKeyboard(Activity activity) {
		((InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

    /**
     * Any open prompt is cancelled first, even if nothing new appears. A logged-in user sees the
     * upload prompt only when their per-platform preferences file holds false or nothing for
     * "isupload_avatar". setAvatarUploaded is called right after show(), before the user picks a
     * button.
     */
    public final void showUploadAvatarDialog(Context activity, String s1,
                                             String s2, DialogInterface.OnClickListener listener) {
        dismissCustomDialog();
        if (isLoggedIn()) {
            String pref = OBMainApp.getInstance().getCurrentUser().jPlatformId;
            SharedPreferences sharedpreferences = OBMainApp.getInstance()
                    .getSharedPreferences(pref, 0);
            boolean isEdited = sharedpreferences.getBoolean("isupload_avatar",
                    false);
            if (!isEdited) {
                customDialog = null;
                customDialog = new OBCustomDiaolog(activity);
                customDialog.setTitle(s1);
                customDialog.setIcon(ResourceUtils.getDrawableRes(activity,
                        R.drawable.ic_open));
                customDialog.setMessageText(s2);
                customDialog.setMessageSize();
                customDialog.setNegativeButton("取消", listener);
                customDialog.setPositiveButton("上传头像", listener);
                customDialog.show();
                LoginSessionStore
                        .setAvatarUploaded(OBMainApp
                                .getInstance()
                                .getCurrentUser().jPlatformId);
            }
        }
    }

	/**
	 * Treats every user except jProType "guest" as logged in; getCurrentUser must not return null.
	 */
	public static boolean isLoggedIn() {
		return !"guest".equals(OBMainApp.getInstance().getCurrentUser().jProType);
	}

	/**
	 * Requests the occupation list, with the response going to JobTypeCallback. If the version
	 * code cannot be read, the error is printed and the request is sent without a "ver" parameter.
	 */
	public static void requestOccupation(Context context) {
		RequestSender requestSender = new RequestSender();
		String occupationUrl = "classmate" + "/occupation/get.json";
		HashMap<String, String> param = new HashMap<String, String>();

		try {
			param.put("ver", "" + getVersionCode(context));
		} catch (Exception e) {
			e.printStackTrace();
		}
		requestSender.send(occupationUrl, param, null, 1,
				new JobTypeCallback());
	}

    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    /**
     * Shared by every caller in the process, so one accepted click blocks all doubleClick checks
     * for the next second.
     */
    private static long lastClickTime = 0;

    /**
     * 防止短时间内多次点击：距上次放行不足1秒时返回false
     */
    public static boolean doubleClick() {
        long now = System.currentTimeMillis();
        // Example: after a click accepted at 5000 ms, a call at 5600 returns false without moving
        // the window. A call at 6000 returns true, since 1000 is not below 1000.
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Records the event named by the launching intent's "intenttongji" extra with an empty label,
     * and records nothing when the extra is absent.
     */
    public static void recordIntentStatEvent(Activity activity) {
        String eventId = activity.getIntent().getStringExtra("intenttongji");
        if (eventId != null) {
            recordStatEvent(activity, eventId, "");
        }
    }

    /**
     * Cancel/OK prompt that overwrites customDialog without cancelling a previous one.
     */
    public final void showConfirmDialog(Context context, String s,
                                        DialogInterface.OnClickListener listener) {
        this.customDialog = new OBCustomDiaolog(context);
        this.customDialog.setTitle(ResourceUtils.getStringRes(context,
                R.string.common_tip_remind));
        this.customDialog.setIcon(ResourceUtils.getDrawableRes(context,
                R.drawable.ic_open));
        this.customDialog.setMessageText(s);
        this.customDialog.setNegativeButton(
                ResourceUtils.getStringRes(context, R.string.common_cancel),
                listener);
        this.customDialog.setPositiveButton(
                ResourceUtils.getStringRes(context, R.string.common_ok),
                listener);
        this.customDialog.show();
    }

    /**
     * peekDecorView returns null before the window's decor exists; in that case there is no token
     * and nothing is done.
     */
    public static void hideKeyboard(Activity activity) {
        View decorView = activity.getWindow().peekDecorView();
        if (decorView != null) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(
                    decorView.getWindowToken(), 0);

        }
    }

    /**
     * Saves the user, clears the third-party platform and opens UserCenterActivity. When the
     * launching intent set "loginist", that flag is forwarded and the stat event is labelled
     * "guest"; otherwise it is labelled "mobile". After posting the user on EventBus, it finishes
     * with result 6206, then saves the remembered credentials and tracks event "100001" as
     * onLoginSuccess does. finish() does not stop the remaining lines from running.
     */
    public static void onRegisterSuccess(OBBarUser user,
                                         OBLServiceMainActivity activity) {
        LoginSessionStore.saveUser(user);
        LoginSessionStore.saveThirdPlatform((String) null);
        Intent intent = new Intent(activity, UserCenterActivity.class);
        if (activity.getIntent().getBooleanExtra("loginist", false)) {
            intent.putExtra("loginist", true);
            recordStatEvent(activity, "id_click_regest",
                    "guest");
        } else {
            recordStatEvent(activity, "id_click_regest",
                    "mobile");
        }

        EventBus.getDefault().post(user);
        activity.startActivity(intent);
        activity.setResult(6206);
        activity.finish();
        LoginSessionStore.saveRememberedLogin(user.LoginName,
                user.password);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userid#1", user.jStuCode);
        PageTracker.trackEvent(activity.getApplicationContext(),
                "100001", "OBLLoginActivity", hashMap);
    }

    /**
     * Two-button prompt with caller-chosen texts and the common title.
     */
    public final void showDialogWithTwoButtons(Context context,
                                               String message, String positiveText, String negativeText,
                                               DialogInterface.OnClickListener listener) {
        this.customDialog = new OBCustomDiaolog(context);
        this.customDialog.setTitle(ResourceUtils.getStringRes(context,
                R.string.common_tip_remind));
        this.customDialog.setIcon(ResourceUtils.getDrawableRes(context,
                R.drawable.ic_open));
        this.customDialog.setMessageText(message);
        this.customDialog.setNegativeButton(negativeText, listener);
        this.customDialog.setPositiveButton(positiveText, listener);
        this.customDialog.show();
    }

    /**
     * Single-button prompt with a caller-chosen title and button text.
     */
    public final void showActionDialog(Context context, String title,
                                       String message, String buttonText,
                                       DialogInterface.OnClickListener listener) {
        this.customDialog = new OBCustomDiaolog(context);
        this.customDialog.setTitle(title);
        this.customDialog.setIcon(ResourceUtils.getDrawableRes(context,
                R.drawable.ic_open));
        this.customDialog.setMessageText(message);
        this.customDialog.setPositiveButton(buttonText, listener);
        this.customDialog.show();
    }

    /**
     * Mode 0 adds a cancel button. Any other mode turns off cancelling, so only the confirm button
     * is offered.
     */
    public final void showOptionalDialog(Context context, String s1,
            String s2, DialogInterface.OnClickListener listener,
            int mode) {
        dismissCustomDialog();
        this.customDialog = null;
        this.customDialog = new OBCustomDiaolog(context);
        this.customDialog.setTitle(s1);
        this.customDialog.setIcon(ResourceUtils.getDrawableRes(context,
                R.drawable.ic_open));
        this.customDialog.setMessageText(s2);
        this.customDialog.setMessageSize();
        if (mode == 0) {
            this.customDialog.setNegativeButton(
                    ResourceUtils.getStringRes(context, R.string.action_cancel),
                    listener);
        } else {
            this.customDialog.setCancelable(false);
        }
        this.customDialog.setPositiveButton(
                ResourceUtils.getStringRes(context, R.string.action_confirm),
                listener);
        this.customDialog.show();
    }

	/**
	 * Fixed course-join prompt with cancel and join buttons; any showing prompt is replaced first.
	 */
	public final void showJoinCourseDialog(Context context,
			DialogInterface.OnClickListener listener) {
		dismissCustomDialog();
		this.customDialog = null;
		this.customDialog = new OBCustomDiaolog(context);
		this.customDialog.setTitle("温馨提示");
		this.customDialog.setIcon(ResourceUtils.getDrawableRes(context,
				R.drawable.ic_open));
		this.customDialog.setMessageText("参加课程后才可以学习，做作业，逛社区，赶快去参加吧~");
		this.customDialog.setMessageSize();
		this.customDialog.setNegativeButton("取消", listener);
		this.customDialog.setPositiveButton("立即参加", listener);
		this.customDialog.show();
	}

}
