/*
 * Maps a RequestType ordinal to a switch case number: Register maps to 1 and every other constant
 * stays 0. If the Register constant is missing, the error is caught and the table stays all zero.
 */
package cn.com.obdarix.tx.activity;

import cn.com.obdarix.tx.utils.RequestType;

final class RegisterSwitchMap {
    static final int[] $SwitchMap$cn$com$open$tx$utils$RequestType = new int[RequestType.values().length];

    static {
        try {
            $SwitchMap$cn$com$open$tx$utils$RequestType[RequestType.Register.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
