/*
 * Reports whether the app's own process has foreground importance, by scanning the running
 * processes for one whose name equals the package name.
 */
package cn.com.obdarix.tx.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class AppForegroundChecker {
	/**
	 * 判断本应用的进程是否处于前台
	 */
	public static boolean isAppInForeground(final Context context){
		
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		
		String packageName = context.getPackageName();
		
		List<ActivityManager.RunningAppProcessInfo> ls = am.getRunningAppProcesses();
		
        // getRunningAppProcesses can return null, and then the app counts as not in the
        // foreground.
        if (ls == null) {
			return false;
		}
        
        for (ActivityManager.RunningAppProcessInfo appProcess : ls) {  
        	if (appProcess.processName.equals(packageName)) {  
        		int status = appProcess.importance;  
        		// Only IMPORTANCE_FOREGROUND counts; a matching process with any other importance,
        		// or no matching process at all, yields false.
        		if (status == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){  
        			return true;  
        		}  
        	}  
        }  
		return false;
	}
}
