package cn.com.obdarix.tx.activity;

import cn.com.obdarix.tx.utils.RequestType;

/**
 * Case numbers for RequestType switches: Add_CellPhone_Email is 1, Get_PersonInfo is 2 and
 * Get_Verification_Code is 3. A missing constant leaves its slot at 0.
 */
final class AddEmailSwitchMap {
    static final int[] $SwitchMap$cn$com$open$tx$utils$RequestType = new int[RequestType.values().length];

    static {
        try {
            $SwitchMap$cn$com$open$tx$utils$RequestType[RequestType.Add_CellPhone_Email.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$com$open$tx$utils$RequestType[RequestType.Get_PersonInfo.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$com$open$tx$utils$RequestType[RequestType.Get_Verification_Code.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
