/*
 * Orders ResolveInfo entries so that those whose package name contains "wps" come first; entries
 * that both match, or both don't, rank equal.
 */
package cn.com.obdarix.tx.utils;

import android.content.pm.ResolveInfo;

import java.util.Comparator;

final class WpsFirstComparator
        implements Comparator {

		WpsFirstComparator() {
		}

		public int compare(Object arg0,Object arg1) {
			String name1 = ((ResolveInfo) arg0).activityInfo.packageName;
			String name2 = ((ResolveInfo) arg1).activityInfo.packageName;
			// Both or neither matching gives 0; only arg1 matching gives 1; otherwise arg0 matches
			// alone and gets -1.
			if (name1.contains("wps") == name2.contains("wps"))
				return 0;
			if (name2.contains("wps"))
				return 1;
			name1.contains("wps");
			return -1;
		}

	}
