/*
 * Identifiers for raw resource files, numbered 0x0000 to 0x0005 in name order.
 */
package cn.com.obdarix.tx;

public final class R$raw {
    public static final int city=0x7f050000;
    public static final int coin=0x7f050001;
    public static final int emojiunicode=0x7f050002;
    public static final int province=0x7f050003;
    public static final int test=0x7f050004;
    public static final int town=0x7f050005;
}
