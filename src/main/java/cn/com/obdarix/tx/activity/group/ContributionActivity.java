/*
 * Lets the user donate study beans to a class. onCreate reads four extras and requests the user
 * profile, with ContributionUserInfoCallback handling the reply. initViews binds the views and
 * shows balance, so the view fields stay null until it runs. onClick checks the typed amount
 * against balance before sending "donateCopper.json" with ContributionCallback. The explain text
 * opens ClassBeanExplainActivity with the same four extras.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.CoinBalance;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.HashMap;

public class ContributionActivity extends OBLServiceMainActivity implements
		View.OnClickListener {
	TextView balanceView;
	Button donateButton;
	EditText amountInput;
	TextView explainView;
	String intentString;
	String param1;
	int param2;
	String param3;
	/**
	 * Study-bean balance; initViews shows whatever value it holds when it runs, and onClick checks
	 * each donation against it.
	 */
	long balance;

	CoinBalance helper;

	// 取得个人信息后初始化界面
	static void initViews(ContributionActivity activity) {
		activity.balanceView = (TextView) activity.findViewById(R.id.balance_view);
		activity.amountInput = (EditText) activity.findViewById(R.id.amount_input);
		activity.donateButton = (Button) activity.findViewById(R.id.donate_button);
		activity.explainView = (TextView) activity.findViewById(R.id.text_explain);
		activity.balanceView.setText("" + activity.balance);
		activity.donateButton.setOnClickListener(activity);
		activity.explainView.setOnClickListener(activity);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {

		case R.id.donate_button:

			// Trimmed so that input made only of spaces counts as empty.
			String amountText = amountInput.getText().toString().trim();

			if (amountText.isEmpty()) {
				Toast.makeText(getApplication(), "请输入要捐献的学豆数量",
						Toast.LENGTH_SHORT).show();
				return;
			}

			// Checks run in order: empty, then over balance, then positive. With balance 50, "80"
			// is refused as too large. "0" and "-5" pass this check but are refused below as
			// incorrect input.
			if (balance < Long.parseLong(amountText)) {
				Toast.makeText(getApplication(), "学豆余额不足", Toast.LENGTH_SHORT)
						.show();
				return;
			}

			if (Long.parseLong(amountText) > 0) {
				// 捐献数量大于0时通知后台扣学豆
				RequestSender mSender = new RequestSender();
				HashMap<String, String> params = new HashMap<String, String>();
				getApplicationContext();
				params.put("userId", OBMainApp.currentUser.jPlatformId);
				// The trimmed text is sent as typed, not the parsed number.
				params.put("cd", amountText);
				mSender.send("classmate/account/donateCopper.json", params,
						RequestType.Contribution_Bean, 1,
						new ContributionCallback(
								this));
			} else {
				Toast.makeText(getApplication(), "输入的不正确，请从新输入",
						Toast.LENGTH_SHORT).show();
			}

			break;

		case R.id.text_explain:
			intent = new Intent();
			// Forwards the extras this screen received, under the same keys.
			intent.putExtra("intentstring", intentString);
			intent.putExtra("params1", param1);
			intent.putExtra("params2", param2);
			intent.putExtra("params3", param3);
			intent.setClass(ContributionActivity.this,
					ClassBeanExplainActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		helper = new CoinBalance();
		setActionBarTitle("捐献学豆");
		setTitleBarContentView(R.layout.group_class_contribution);

		// Extras must be present. "params2" defaults to 0 when absent.
		Bundle extras = getIntent().getExtras();
		this.intentString = extras.getString("intentstring");
		this.param1 = extras.getString("params1");
		this.param2 = extras.getInt("params2", 0);
		this.param3 = extras.getString("params3");
		
		RequestSender mSender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", OBMainApp.currentUser.jPlatformId);
		// The profile request uses the key "id", where the other requests in these classes send
		// "userId".
		mSender.send("classmate/user/get.json", params, RequestType.Get_PersonInfo, 1, new ContributionUserInfoCallback(this));
	}

}
