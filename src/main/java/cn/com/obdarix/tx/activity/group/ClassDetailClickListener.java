/*
 * Handles clicks on the class detail screen. Each recognized view id records a statistics event
 * under "id_inclassmain" and builds an Intent for one sub-screen, and a single start at the end
 * launches it. Several ids lead to the same screen, so a button and its matching text or "more"
 * link behave alike. The bean and integral screens read activity.homeBean, so it must be set
 * before those views can be clicked.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class ClassDetailClickListener implements View.OnClickListener {
	
	final ClassDetailActivity activity;
	
	ClassDetailClickListener(final ClassDetailActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public final void onClick(final View v) {
		
		// Stays null for any id not listed, and the check at the end then starts nothing.
		Intent i = null; 
	   	switch (v.getId()) {
	   	
	   	// The rank link and the contribution button share one branch and open the same
	   	// contribution screen.
	   	case R.id.rank_more:
	   	case R.id.contribution_btn :
	   		i = new Intent(activity, ClassContributonActivity.class);
		   	CommonUiUtils.recordStatEvent(activity, "id_inclassmain", "rank");
			break;
	   	
	   	case R.id.number_btn :
	   		i = new Intent(activity, ClassNumberActivity.class);
		   	CommonUiUtils.recordStatEvent(activity, "id_inclassmain", "member");
			break;
			
	   	// The bean screen receives the class name, logo, level and copper count under generic
	   	// extra keys, all read from homeBean.
	   	case R.id.copper_text:
	   	case R.id.class_account_more:
	   	case R.id.copper_btn:
	   		CommonUiUtils.recordStatEvent(activity, "id_inclassmain", "beans");
			i = new Intent(activity, ClassBeanExplainActivity.class);
	   		i.putExtra("intentstring", activity.homeBean.getcName());
			i.putExtra("params1", activity.homeBean.getcLogoImg());
			i.putExtra("params2", activity.homeBean.getcLevel());
			i.putExtra("params3", activity.homeBean.getaCopper());
			break;
			
	   	case R.id.credit_text:
	   	case R.id.integral_btn:
	   		CommonUiUtils.recordStatEvent(activity, "id_inclassmain", "integral");
			i = new Intent(activity, ClassIntegralExplainActivity.class);
	   		i.putExtra("intentstring", activity.homeBean.getcName());
			i.putExtra("params1", activity.homeBean.getcLogoImg());
			i.putExtra("params2", activity.homeBean.getcLevel());
			// Unlike the other extras, the board id is passed through from the Intent that opened
			// the class detail screen, not read from homeBean.
			i.putExtra("boardId", activity.getIntent().getStringExtra("boardId"));
			break;
				
	   	case R.id.medal_more:
	   	case R.id.medal_btn:
	   		i = new Intent(activity, ClassMedalActivity.class);
		   	CommonUiUtils.recordStatEvent(activity, "id_inclassmain", "medal");
			break;
			
			default:
				break;
   			
		}
		
		// An unrecognized id leaves i null; the statistics event is also recorded only in the
		// listed branches.
		if (null != i) {
			activity.startActivity(i);
		}
			
   	}
}
