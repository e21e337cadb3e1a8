// Stand-in for the Alipay payment activity (Alipay SDK demo, not served): it pays nothing and
// finishes at once with RESULT_CANCELED, which the caller treats as not paid.
package alipay;

import android.app.Activity;
import android.os.Bundle;

public class PayDemoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
