/*
 * Drives an editable profile screen built from views already present in the activity. The
 * constructors call initViews, which finds the text views, routes their clicks to onClick, builds
 * an empty address picker and creates the date dialog. bindPersonInfo must run next: it fills the
 * texts and inflates the job and gender picker views that onClick later hands to showPopup.
 * onClick either opens TXMoreEditInfoActivity with a field key or shows a picker. The helper's
 * package-private fields (personInfo, jobIndex, genderIndex, popupWindow, activity) are read and
 * written by the separate listener classes.
 */
package cn.com.obdarix.tx.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.more.TXMoreEditInfoActivity;
import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.db.DBHelperManager;
import cn.com.obdarix.tx.db.model.JobTypeModel;
import cn.com.obdarix.tx.views.wheelview.AreaPicker;
import cn.com.obdarix.tx.views.wheelview.ArrayWheelAdapter;
import cn.com.obdarix.tx.views.wheelview.WheelView;

import com.activeandroid.query.Select;

import java.util.List;

public final class EditUserInfoHelper implements View.OnClickListener {

	// 地址
	TextView addressView;

	private TextView phoneView;
	private TextView emailView;
	private TextView qqView;

	private TextView streetView;
	private TextView zipCodeView;
	private TextView occupationView;

	// 基本
	private TextView nameView;
	private TextView nicknameView;
	private TextView sexView;
	private TextView birthdayView;

	// 数据
	PersonInfo personInfo;
	/**
	 * -1 means nothing chosen yet; showJobPicker resets this to the wheel index of the current
	 * occupation.
	 */
	int jobIndex = -1;// 从列表中选择的原始索引
	/**
	 * Stays -1 until the gender wheel moves; SaveGenderClickListener treats any value other than 0
	 * as the second option.
	 */
	int genderIndex = -1;// 从列表中选择的原始索引
	View addressPickerView;

	// 成员变量
	private View jobPickerView;
	private View genderPickerView;

	private MyDatePickerDialog datePickerDialog;
	PopupWindow popupWindow;
	private View rootView;
	OBLServiceMainActivity activity;

	/**
	 * Same set-up as the three-argument constructor, but it also hides the three activity views
	 * below.
	 */
	public EditUserInfoHelper(OBLServiceMainActivity activity,
			PersonInfo personInfo) {
		initViews(activity, personInfo);
		activity.findViewById(R.id.personProvien).setVisibility(View.GONE);
		activity.findViewById(R.id.personBrithday).setVisibility(View.GONE);
		activity.findViewById(R.id.addAddress).setVisibility(View.GONE);
	}

	/**
	 * Differs from the two-argument constructor only by leaving those three views visible; the
	 * byte parameter just selects this overload.
	 */
	public EditUserInfoHelper(OBLServiceMainActivity activity,
			PersonInfo personInfo, byte b) {
		// 初始化
		initViews(activity, personInfo);
	}

	// 不足两位时前面补0
	static String formatTwoDigits(int value) {
		// Example: 7 becomes "07" and 12 stays "12".
		return value < 10 ? "0" + value : String.valueOf(value);
	}

	static void openPopup(EditUserInfoHelper helper, View view) {
		helper.showPopup(view);
	}

	static void closePopup(EditUserInfoHelper helper) {
		// Clearing the field matters: showPopup reuses an existing window as is, so a new content
		// view is only used after this reset.
		if (helper.popupWindow != null) {
			helper.popupWindow.dismiss();
			helper.popupWindow = null;
		}
	}

	/**
	 * Loads every JobTypeModel row, fills the job wheel with their names and starts it at the
	 * person's occupation. Save is wired to JobSelectListener with the loaded list, and cancel is
	 * wired to ConfirmClickListener.
	 */
	private void showJobPicker() {
		List<JobTypeModel> jobTypes = new Select().from(JobTypeModel.class)
				.execute();
		String[] jobs = new String[jobTypes.size()];
		int jobId = 0;
		for (int i = 0; i < jobTypes.size(); i++) {
			jobs[i] = jobTypes.get(i).getName();
			// The last row whose oid equals the occupation wins, and 0 is kept when none match.
			// Example: oids 3, 5, 7 with occupation 5 give index 1.
			jobId = jobTypes.get(i).getOid() == personInfo.occupation ? i
					: jobId;
		}
		jobIndex = jobId;
		// 总布局
		jobPickerView = View.inflate(activity, R.layout.tx_main_more_myinfo_dialog_select_job, null);

		final WheelView wheelView = (WheelView) jobPickerView
				.findViewById(R.id.tx_main_more_myinfo_select_job_wheel);
		// 确认按钮
		final Button saveBtn = (Button) jobPickerView
				.findViewById(R.id.tx_main_more_myinfo_select_job_btn_ok);
		// 取消按钮
		final Button cancelBtn = (Button) jobPickerView
				.findViewById(R.id.tx_main_more_myinfo_select_job_btn_cancel);
		// 设置
		wheelView.setAdapter(new ArrayWheelAdapter(jobs, (byte) 0));
		wheelView.setCurrentItem(jobId);
		wheelView.refresh();
		wheelView.addChangeListener(new WheelSelectionListener(this));
		saveBtn.setOnClickListener(new JobSelectListener(this, jobTypes));
		cancelBtn.setOnClickListener(new ConfirmClickListener(this));
	}

	/**
	 * The content view is fixed when the window is created; later calls just show that same window
	 * again at the bottom of rootView.
	 */
	void showPopup(View root) {
		if (popupWindow == null) {
			// 实例化
			popupWindow = new PopupWindow(root,
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			// 不可点击跳出
			popupWindow.setOutsideTouchable(false);
			// 设置大小
			popupWindow.setWidth(LayoutParams.MATCH_PARENT);
			// Height is widened to MATCH_PARENT, overriding the WRAP_CONTENT given to the
			// constructor.
			popupWindow.setHeight(LayoutParams.MATCH_PARENT);
			ColorDrawable cd = new ColorDrawable(0xb0000000);
			// 设置背景
			popupWindow.setBackgroundDrawable(cd);
			popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			popupWindow.update();
		} else {
			popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * Replaces the stored PersonInfo, refreshes every field, and rebuilds the address, job and
	 * gender pickers. Each call therefore inflates new picker views.
	 */
	public final void bindPersonInfo(final PersonInfo personInfo) {
		this.personInfo = personInfo;

		phoneView.setText(personInfo.JPhone);
		emailView.setText(personInfo.jEmail);
		qqView.setText(personInfo.jQQ);

		// The values are turned into strings, so none is null and the address label lookup runs.
		showAddressPicker(personInfo.jProvince + "", personInfo.jCity + "",
				personInfo.jZone + "");

		// 地址
		streetView.setText(personInfo.jAddress);

		// zipCode
		if (personInfo.jZipcode == -1) {
			// Both -1 and 0 show a blank space instead of a zip code.
			zipCodeView.setText(" ");
		} else if (personInfo.jZipcode == 0) {
			zipCodeView.setText(" ");
		} else {
			zipCodeView.setText(personInfo.jZipcode + "");
		}

		// 姓名
		nameView.setText(personInfo.jUserName);
		nicknameView.setText(personInfo.nickname);

		// 性别
		sexView.setText(personInfo.jSex);

		// Expects at least eight characters, read as 4+2+2 digits; "12345678" becomes
		// "1234年56月78日".
		String dateString = formatBirthday(personInfo.birthday);

		// 生日
		birthdayView.setText(dateString);
		occupationView.setText(getJobName(personInfo.occupation));

		showJobPicker();

		String[] genders = new String[] { "男", "女" };
		// jSex must be non-null here; any value other than "男" starts the wheel on the second
		// option.
		int genderId = this.personInfo.jSex.equals("男") ? 0 : 1;

		genderPickerView = View.inflate(activity, R.layout.tx_main_more_myinfo_dialog_sex, null);

		final WheelView wheelView = (WheelView) genderPickerView
				.findViewById(R.id.tx_main_more_myinfo_sex_wheel);
		final Button saveBtn = (Button) genderPickerView
				.findViewById(R.id.tx_main_more_myinfo_select_job_btn_ok);
		// The gender layout reuses the job-picker button IDs for its own buttons.
		final Button cancelBtn = (Button) genderPickerView
				.findViewById(R.id.tx_main_more_myinfo_select_job_btn_cancel);

		wheelView.setAdapter(new ArrayWheelAdapter(genders, (byte) 0));
		wheelView.setCurrentItem(genderId);
		wheelView.refresh();
		wheelView.addChangeListener(new GenderWheelListener(this));
		saveBtn.setOnClickListener(new SaveGenderClickListener(this));
		cancelBtn.setOnClickListener(new DismissPopupClickListener(this));

	}

	@Override
	public final void onClick(View v) {
		// The strings passed to openEditActivity are the field keys that TXMoreEditInfoActivity
		// receives under "Title".
		int i = v.getId();
		if (i == R.id.tx_main_more_myinfo_name) {
			openEditActivity("name");

		} else if (i == R.id.tx_main_more_myinfo_nickname) {
			openEditActivity("nickname");

		} else if (i == R.id.tx_main_more_myinfo_gender) {
			// 性别选择窗口
			showPopup(genderPickerView);

		} else if (i == R.id.tx_main_more_myinfo_birthday) {
			// 生日选择窗口
			datePickerDialog.show();

		} else if (i == R.id.tx_main_more_myinfo_phone) {
			// 手机
			openEditActivity("Phone");

		} else if (i == R.id.tx_main_more_myinfo_email) {
			// Email
			openEditActivity("Email");

		} else if (i == R.id.tx_main_more_myinfo_QQ) {
			// QQ
			openEditActivity("QQ");

		} else if (i == R.id.tx_main_more_myinfo_occupation) {
			// 职业
			showPopup(jobPickerView);

		} else if (i == R.id.tx_main_more_myinfo_addressLabel) {
			// 地址
			openEditActivity("postalAddress");

		} else if (i == R.id.tx_main_more_myinfo_street) {
			// 街道
			openEditActivity("Addr");

		} else if (i == R.id.tx_main_more_myinfo_sept) {
			// 邮编
			openEditActivity("ZipCode");
		}

	}
/**
 * 
 * @param type 编辑类型
 */
	private void openEditActivity(String type) {
		// Sends the field key and the whole PersonInfo (as Serializable) to the edit screen.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(activity, TXMoreEditInfoActivity.class);
		bundle.putString("Title", type);
		bundle.putSerializable("UserInfo", personInfo);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	/**
	 * 地址弹出窗口
	 * 
	 * @param province
	 * @param city
	 * @param zone
	 */
	private void showAddressPicker(final String province, final String city,
			final String zone) {
		// Inflates a new address view on each call. The label is looked up in DBHelperManager only
		// when all three codes are non-null, so the call from initViews leaves it unchanged.
		addressPickerView = View.inflate(activity, R.layout.tx_main_more_myinfo_dialog_address, null);
		DBHelperManager db = new DBHelperManager(activity);
		if (province != null && city != null && zone != null) {
			addressView.setText(db.getAddressInfo(province, city, zone));
		}

		AreaPicker.setupPicker(activity, addressPickerView, province, city,
				zone, new EditUserInfoHandler(this));

		// This replaces the listener set on addressView in initViews, so clicks on the address
		// label go to HideKeyboardClickListener rather than onClick.
		addressView.setOnClickListener(new HideKeyboardClickListener(this));
	}

	/**
	 * Looks the ID up in the activity's current layout, so the activity's content must already be
	 * set.
	 */
	private View findViewById(int resId) {
		return activity.findViewById(resId);
	}

	private void initViews(OBLServiceMainActivity activity,PersonInfo personInfo) {

		this.activity = activity;
		this.personInfo = personInfo;

		// rootView is the anchor for every popup shown by showPopup.
		rootView = findViewById(R.id.personRelativeLayoutLayout);

		phoneView = (TextView) findViewById(R.id.tx_main_more_myinfo_phone); // 手机
		emailView = (TextView) findViewById(R.id.tx_main_more_myinfo_email); // Email
		qqView = (TextView) findViewById(R.id.tx_main_more_myinfo_QQ); // qq

		addressView = (TextView) findViewById(R.id.tx_main_more_myinfo_addressLabel); // address

		streetView = (TextView) findViewById(R.id.tx_main_more_myinfo_street); // 街道
		zipCodeView = (TextView) findViewById(R.id.tx_main_more_myinfo_sept); // 邮编

		nameView = (TextView) findViewById(R.id.tx_main_more_myinfo_name); // 姓名
		nicknameView = (TextView) findViewById(R.id.tx_main_more_myinfo_nickname); // 昵称
		sexView = (TextView) findViewById(R.id.tx_main_more_myinfo_gender); // 性别
		birthdayView = (TextView) findViewById(R.id.tx_main_more_myinfo_birthday); // 出生日期

		occupationView = (TextView) findViewById(R.id.tx_main_more_myinfo_occupation); // 职业

		phoneView.setOnClickListener(this); // 手机
		emailView.setOnClickListener(this);
		qqView.setOnClickListener(this);

		addressView.setOnClickListener(this);
		streetView.setOnClickListener(this);
		zipCodeView.setOnClickListener(this);

		nameView.setOnClickListener(this);
		nicknameView.setOnClickListener(this);
		sexView.setOnClickListener(this);
		birthdayView.setOnClickListener(this);
		occupationView.setOnClickListener(this);

		// Builds the address picker before any PersonInfo is bound, with null codes.
		showAddressPicker(null, null, null);
		
		// The date dialog is created once and reused by every birthday click.
		datePickerDialog = new MyDatePickerDialog(this, this.activity,
				new BirthdayDateListener(this));

	}

	/**
	 * Any exception, such as null input or fewer than eight characters, yields "".
	 */
	private static String formatBirthday(String dateString) {
		String result = "";
		try {
			result = dateString.substring(0, 4) + "年"
					+ dateString.substring(4, 6) + "月"
					+ dateString.substring(6, 8) + "日";
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 根据职业id获取职业名称
	 * @param jobId
	 * @return
	 */
	private static String getJobName(int jobId) {
		// Queries the whole job table on every call; the last row with a matching oid supplies the
		// name. It returns "" rather than null when nothing matches or the table is empty.
		String pos = null;
		List<JobTypeModel> jobTypes = new Select().from(JobTypeModel.class)
				.execute();
		if (jobTypes.size() > 0) {
			for (int j = 0; j < jobTypes.size(); j++) {
				pos = jobId == jobTypes.get(j).getOid() ? jobTypes.get(j)
						.getName() : pos;
			}
			if (pos == null) {
				pos = "";
			}
		} else {
			pos = "";
		}
		return pos;
	}

	/**
	 * Date dialog whose onStop does nothing, skipping DatePickerDialog's own onStop; owner keeps
	 * the helper that created it.
	 */
	static class MyDatePickerDialog extends DatePickerDialog {

		final EditUserInfoHelper owner;

		public MyDatePickerDialog(EditUserInfoHelper helper, Context context, OnDateSetListener listener)
		{
			super(context, listener, 1991, 0, 1);
			owner = helper;
		}

		@Override
		protected void onStop()
		{
			// 不调用父类实现
		}
	}
}
