/*
 * Reads typed values from an org.json JSONObject without throwing for a missing key, a null object
 * or a value of the wrong type, returning a default instead. String reads treat the literal text
 * "null" as empty. The boolean and date readers build on that string read, so absent, null and
 * empty values all end as false or null.
 */
package cn.com.obdarix.tx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

	  public static double getDoubleOrDefault(JSONObject json, String key, double defaultValue) {
	     if (json != null) {
	       try {
	         return json.getDouble(key);
	       } catch (JSONException e) {
	         // ignored
	       }
	     }
	     return defaultValue;
	   }

	   public static int getIntOrDefault(JSONObject json, String key, int defaultValue) {
	     if (json != null) {
	       try {
	         return json.getInt(key);
	       } catch (JSONException e) {
	         // ignored
	       }
	     }
	     return defaultValue;
	   }

	   public static String getStringOrEmpty(JSONObject json, String key) {
	     // Matches "null" ignoring case, the text org.json gives for a JSON null, and returns ""
	     // for it; the lookup runs twice.
	     return (getStringOrDefault(json, key, "").equalsIgnoreCase("null"))?"":getStringOrDefault(json, key, "");
	   }

	 public static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
	     if (json != null) {
	       try {
				return json.getString(key);
			} catch (JSONException e) {
	         // ignored
	       }
	     }
	     return defaultValue;
	   }
	 
	 public static Boolean getBoolean(JSONObject json, String key) {
		 // Only the text "true", in any case, yields true; "1", "yes" or a missing key all give
		 // false, so the result is never null.
		 return "true".equals(getStringOrEmpty(json, key).toLowerCase()) ? true : false;
	 }
	 
	 public static Date getDate(JSONObject json, String key) {
		 
		 String dateString = getStringOrEmpty(json, key);
		 if("".equals(dateString)) {
			 return null;
		 }else {
			 SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		     Date currentTime_2 = null;
		     try {
				// A value not in "yyyy-MM-dd HH:mm:ss" form is logged and null is returned.
				currentTime_2 = formatter.parse(dateString);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return currentTime_2;
		 }
	 }
	 
	 public static Date getDateFromMillis(JSONObject json, String key) {
		 
		 String millis = getStringOrEmpty(json, key);
		 if("".equals(millis)) {
			 return null;
		 }else {
			 SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		     // A non-numeric value throws NumberFormatException out of this method.
		     Date date = new Date(Long.valueOf(millis));
		     String dateString = formatter.format(date);
		     try {
		    	 // Formatting and then parsing back at second precision drops the milliseconds:
		    	 // 1234 ms becomes 1000 ms.
		    	 date = formatter.parse(dateString);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return date;
		 }
	 }
	 
	 public static Date getDateFromMillisString(JSONObject json, String key) {
		 
		 String millis = getStringOrEmpty(json, key);
		 if("".equals(millis)) {
			 return null;
		 }else {
		     // Unlike getDateFromMillis this keeps the milliseconds; non-numeric text still throws
		     // NumberFormatException.
		     return new Date(Long.parseLong(millis));
		 }
	 }
	 
	 public static JSONObject optJSONObject(JSONObject json, String key) {
	     if (json != null) {
	       try {
	         return json.getJSONObject(key);
	       } catch (JSONException e) {
	         // ignored
	       }
	     }
	     return null;
	   }
	 
	  public static JSONArray optJSONArray(JSONObject json, String key) {
	     if (json != null) {
	       try {
	         return json.getJSONArray(key);
	       } catch (JSONException e) {
	         // ignored
	       }
	     }
	     return null;
	   }
}
