// Stand-in for Tencent QQ open SDK QQToken (SDK not served): holds no session.
package com.tencent.connect.auth;

public class QQToken {
}
