/*
 * Maps a RequestType ordinal to a switch case number: Get_Verification_Code is 1, Verify_Code is 2
 * and all other constants are 0. Each entry is set in its own try, so a missing constant skips
 * only its own slot.
 */
package cn.com.obdarix.tx.activity;

import cn.com.obdarix.tx.utils.RequestType;

final class VerifyCodeSwitchMap {
    static final int[] $SwitchMap$cn$com$open$tx$utils$RequestType = new int[RequestType.values().length];

    static {
        try {
            $SwitchMap$cn$com$open$tx$utils$RequestType[RequestType.Get_Verification_Code.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$com$open$tx$utils$RequestType[RequestType.Verify_Code.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
