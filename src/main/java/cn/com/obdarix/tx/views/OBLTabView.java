/*
 * LinearLayout that holds tab views. selectTab highlights one tab by its position among the
 * ViewGroup children, and fillWeight stretches a child so that tabs share space equally.
 */
package cn.com.obdarix.tx.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

@SuppressLint("NewApi")
public class OBLTabView extends LinearLayout{
    private Context context;
	
    public OBLTabView(Context context) {
        super(context);
        this.context=context;
    }

    public OBLTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public OBLTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }
	
    /**
     * The view must already carry LinearLayout.LayoutParams, or the cast fails; weight 1 on each
     * tab splits the space evenly.
     */
    public static void fillWeight(View pView) {
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) 
				pView.getLayoutParams();
		param.weight = 1;
		param.height = LayoutParams.MATCH_PARENT;
		param.width = LayoutParams.MATCH_PARENT;
		pView.setLayoutParams(param);
	}
    
    /**
     * Only ViewGroup children count as tabs, so other children are skipped when counting. With
     * children [tab, line, tab], index 1 highlights the third child. Each tab must contain
     * tab_item_text.
     */
    @SuppressLint("ResourceAsColor")
	public final void selectTab(int pIndex) {
    	// reset all TabView indicator
		int count = getChildCount();
		int lTabIndex = 0;
		for (int i = 0; i < count; i++) {
			View tab = this.getChildAt(i);
			if (tab instanceof ViewGroup) { // TabView
				TextView lTabTxtView = (TextView) tab.findViewById(R.id.tab_item_text);
				if (lTabIndex == pIndex) {
					tab.setBackgroundResource(R.drawable.ob_tab_backgrond_on);
					lTabTxtView.setTextColor(context.getResources().getColor(R.color.tx_blue));
				} else {
					tab.setBackgroundResource(R.drawable.ob_tab_backgrond_off);
					lTabTxtView.setTextColor(context.getResources().getColor(R.color.tx_black));
				}
				lTabIndex++;
			}
		}
	}
}
