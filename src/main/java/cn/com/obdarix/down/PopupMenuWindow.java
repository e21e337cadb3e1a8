/*
 * Builds a full-screen popup from the popup_menu12 layout, with a clear background, focus, outside
 * touches and an animation style. Callers fetch its root layout and title view to fill them in.
 */
package cn.com.obdarix.down;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class PopupMenuWindow extends PopupWindow {
    
    private View contentView;
    RelativeLayout rootLayout;
    TextView titleView;
    public PopupMenuWindow(Activity tabHostActivity) {
        LayoutInflater inflater = (LayoutInflater)tabHostActivity. getSystemService(tabHostActivity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_menu12, null);
        
        tabHostActivity.getWindowManager().getDefaultDisplay().getHeight();
        tabHostActivity.getWindowManager().getDefaultDisplay().getWidth(); 
        setContentView(contentView); 
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT); 
        
        setFocusable(true); 
        setOutsideTouchable(true);
        update();
        
        // 0000 is an octal literal equal to 0, so the drawable is fully transparent. A background
        // drawable is also what lets outside touches dismiss a PopupWindow on older platform
        // versions.
        ColorDrawable dw = new ColorDrawable(0000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.popup_menu_anim_style);
        
    }
    public RelativeLayout getRootLayout(){    	
    	// Each call looks the view up again and overwrites the field; the result is null if the
    	// inflated layout has no rootLayout id.
    	rootLayout =(RelativeLayout) contentView.findViewById(R.id.rootLayout);
    	return  rootLayout;
    }
    
    public TextView getTitleView(){
    	// Like getRootLayout, this searches again on every call and returns null when
    	// downloadtitle is absent.
    	titleView = (TextView)contentView.findViewById(R.id.downloadtitle);
    	return  titleView;
    }
}
