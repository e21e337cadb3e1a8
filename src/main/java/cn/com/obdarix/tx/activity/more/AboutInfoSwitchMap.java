/*
 * Builds a lookup table that turns a RequestType ordinal into a case number, so a switch can
 * branch on Get_version (1) and Get_More_About_Info (2).
 */
package cn.com.obdarix.tx.activity.more;

import cn.com.obdarix.tx.utils.RequestType;

final class AboutInfoSwitchMap {
	static final int[] $SwitchMap$cn$com$open$tx$utils$RequestType;

	static {
		$SwitchMap$cn$com$open$tx$utils$RequestType = new int[RequestType.values().length];
		// A NoSuchFieldError leaves that slot at 0, which matches no case.
		try {
			$SwitchMap$cn$com$open$tx$utils$RequestType[RequestType.Get_version.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}
		try {
			$SwitchMap$cn$com$open$tx$utils$RequestType[RequestType.Get_More_About_Info.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
		}
	}
}
