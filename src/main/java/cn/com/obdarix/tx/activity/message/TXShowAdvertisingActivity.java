/*
 * Displays one image full screen, loaded from the ImgUrl extra of the starting intent.
 * initLoadData is empty, so no service request is made, and receiveResponse only closes any
 * loading dialog after the base handling. Clicks are accepted but do nothing.
 */
package cn.com.obdarix.tx.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.ImageLoader2;
import cn.com.obdarix.tx.utils.RequestType;

public class  TXShowAdvertisingActivity extends OBLServiceMainActivity implements View.OnClickListener {

    public void initLoadData() {

    }

    @SuppressWarnings("deprecation")
	protected void onCreate(android.os.Bundle savedInstanceState) {
       // A window feature must be requested before any content is set, so this call comes before
       // the base onCreate and setContentView.
       requestWindowFeature(Window.FEATURE_NO_TITLE);
       super.onCreate(savedInstanceState);
       setClassName(this);
       setContentView(R.layout.frame_show_advertising);

       

       
       Bundle bundle = this.getIntent().getExtras();
       String imageUrl =bundle.getString("ImgUrl");

       ImageView imgView = (ImageView)findViewById(R.id.iv_advertising);
       // Without ImgUrl the image view keeps whatever the layout gives it.
       if(imageUrl!=null){
    	   ImageLoader2.getInstance(this).loadImage(imgView,imageUrl);
       }
       
	}
   @Override 
   public void receiveResponse(Intent intent, RequestType requestType, String error,BusinessResponse response) {
	   super.receiveResponse(intent, requestType, error, response);
	   cancelLoadingProgress();
   }
	@Override
	public void onClick(View v) {
	}
	@Override
	protected void onPause() {
		
		super.onPause();
		com.umeng.a.a_2.a(this); 
		com.a.a_2.d(getApplicationContext());  
		com.a.a_2.b(getApplicationContext(), "TXShowAdvertisingActivity");
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this); 
		com.a.a_2.e(getApplicationContext());  
		com.a.a_2.a(getApplicationContext(), "TXShowAdvertisingActivity");
	}
	
}
