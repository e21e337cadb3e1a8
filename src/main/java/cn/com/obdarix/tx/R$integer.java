/*
 * Identifiers for integer resources, held as compile-time int constants. Callers inline these
 * literals and need rebuilding if a value changes.
 */
package cn.com.obdarix.tx;

public final class R$integer {
    public static final int abc_config_activityDefaultDur=0x7f0a0001;
    public static final int abc_config_activityShortDur=0x7f0a0002;
    /**
     * This is the lowest value, 0x0000, though listed third.
     */
    public static final int abc_max_action_buttons=0x7f0a0000;
    public static final int cancel_button_image_alpha=0x7f0a0003;
    public static final int menu_pop_X=0x7f0a0004;
    public static final int menu_pop_Y=0x7f0a0005;
    public static final int menu_pop_height=0x7f0a0006;
    public static final int menu_pop_width=0x7f0a0007;
    public static final int status_bar_notification_info_maxnum=0x7f0a0008;
}
