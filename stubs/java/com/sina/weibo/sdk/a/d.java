// Stand-in for the Sina Weibo SDK WeiboShareException under its obfuscated name com.sina.weibo.sdk.a.d (not served).
package com.sina.weibo.sdk.a;

public class d extends c {
}
