/*
 * Maps RequestType ordinals to case numbers where only Get_More_Shop gets 1. Every other type
 * stays 0 and matches no case.
 */
package cn.com.obdarix.tx.activity.more;

import cn.com.obdarix.tx.utils.RequestType;

final class ShopSwitchMap {
	static final int[] $SwitchMap$cn$com$open$tx$utils$RequestType;

	static {
		$SwitchMap$cn$com$open$tx$utils$RequestType = new int[RequestType.values().length];
		try {
			$SwitchMap$cn$com$open$tx$utils$RequestType[RequestType.Get_More_Shop.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
		}
	}
}
