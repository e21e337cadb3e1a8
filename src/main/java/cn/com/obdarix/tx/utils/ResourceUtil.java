/*
 * Static holder of the app Resources. setResources must run before getString can return anything
 * but null, and before getUrlString, which uses the field without a null check.
 */
package cn.com.obdarix.tx.utils;

import android.content.res.Resources;
import android.util.Log;

import cn.com.obdarix.tx.R;

/**
 * 读取资源的类
 */
public final class ResourceUtil {
    private static Resources resources;

    public static Resources getResources() {
		return resources;
	}

	public static String getString(int id) {
    	String result= "";
     	try {
    		if(resources == null) return null;
    		
    	    result = resources.getString(id);
    	
		} catch (Exception e) {
			Log.e("read resource is error", e.toString());	
		}
      	// Null means the resources are unset, the lookup failed, or the string is empty.
      	return "".equals(result) ? null : result;
    }
    
    public static void setResources(Resources res) {
		resources = res;
	}
    
    /**
	 * 获取服务器地址
	 * @return Url
	 */
	public static String getUrlString(int id){
        StringBuilder sb ;
        String baseUrl = resources.getString(R.string.front_base_url);
        
		if ("test".equals(baseUrl)) {
			sb = new StringBuilder(AppConfig.baseUrl.substring(0,AppConfig.baseUrl.length() - 1));
		} else {
			sb = new StringBuilder(resources.getString(R.string.base_url));
		}
     // 通过资源获取连接
		return sb.append(resources.getString(id)).toString();
	}
}
