// Stand-in for the Sina Weibo SDK WeiboException under its obfuscated name com.sina.weibo.sdk.a.c (not served).
package com.sina.weibo.sdk.a;

public class c extends RuntimeException {
}
