// Stand-in for Tencent QQ open SDK QQToken under its obfuscated name com.tencent.connect.auth.r (SDK not served).
package com.tencent.connect.auth;

public class r {
}
