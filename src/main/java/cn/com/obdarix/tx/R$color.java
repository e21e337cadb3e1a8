/*
 * Holds identifiers for color resources as public static final int fields, with no methods and no
 * shared state. Each field is a compile-time constant, so the Java compiler copies its literal
 * into every class that reads it. Changing a number here therefore has no effect on
 * already-compiled callers until they are rebuilt. The numbers are identifiers rather than color
 * values. Every one shares the high half 0x7f0c, and only the low 16 bits tell entries apart, so
 * callers should compare them only for equality and look them up by name.
 */
package cn.com.obdarix.tx;

/**
 * Declared final, so no subclass can add or shadow entries. No constructor is declared, so Java
 * supplies a public no-argument one, but every member is static and an instance would carry
 * nothing.
 */
public final class R$color {
    /**
     * Low halves start at 0x0000 here and mostly rise by one per line in name order. Listing order
     * and numeric order therefore match for most entries, but several entries below break that
     * order, so no code should rely on position or on arithmetic between neighbours.
     */
    public static final int Calendar_DayBgColor=0x7f0c0000;
    public static final int Calendar_WeekBgColor=0x7f0c0001;
    public static final int Calendar_WeekFontColor=0x7f0c0002;
    public static final int Calendar_bg=0x7f0c0003;
    /**
     * This entry and ten others, valued 0x7f0c00b8 through 0x7f0c00c2, are numbered after the main
     * run ends at 0x7f0c00b7, although they sit among alphabetically earlier names. Here the low
     * half is 0xb8 = 184, while abc_input_method_navigation_guard two lines down is 0x0004.
     */
    public static final int abc_background_cache_hint_selector_material_dark=0x7f0c00b8;
    public static final int abc_background_cache_hint_selector_material_light=0x7f0c00b9;
    /**
     * The main sequence resumes here. The four Calendar entries took 0x0000 through 0x0003, this
     * one takes 0x0004, and the name-ordered entries keep rising by one, skipping only the
     * interleaved late-numbered ones.
     */
    public static final int abc_input_method_navigation_guard=0x7f0c0004;
    public static final int abc_primary_text_disable_only_material_dark=0x7f0c00ba;
    public static final int abc_primary_text_disable_only_material_light=0x7f0c00bb;
    public static final int abc_primary_text_material_dark=0x7f0c00bc;
    public static final int abc_primary_text_material_light=0x7f0c00bd;
    public static final int abc_search_url_text=0x7f0c00be;
    public static final int abc_search_url_text_normal=0x7f0c0005;
    public static final int abc_search_url_text_pressed=0x7f0c0006;
    public static final int abc_search_url_text_selected=0x7f0c0007;
    public static final int abc_secondary_text_material_dark=0x7f0c00bf;
    public static final int abc_secondary_text_material_light=0x7f0c00c0;
    public static final int accent_material_dark=0x7f0c0008;
    public static final int accent_material_light=0x7f0c0009;
    public static final int alpha_black_bg=0x7f0c000a;
    public static final int background_floating_material_dark=0x7f0c000b;
    public static final int background_floating_material_light=0x7f0c000c;
    public static final int background_material_dark=0x7f0c000d;
    public static final int background_material_light=0x7f0c000e;
    public static final int blug_light=0x7f0c000f;
    public static final int bright_foreground_disabled_material_dark=0x7f0c0010;
    public static final int bright_foreground_disabled_material_light=0x7f0c0011;
    public static final int bright_foreground_inverse_material_dark=0x7f0c0012;
    public static final int bright_foreground_inverse_material_light=0x7f0c0013;
    public static final int bright_foreground_material_dark=0x7f0c0014;
    public static final int bright_foreground_material_light=0x7f0c0015;
    public static final int button_material_dark=0x7f0c0016;
    public static final int button_material_light=0x7f0c0017;
    /**
     * The digits in this name belong to the identifier only. The field holds the sequence value
     * 0x7f0c0018, not a color built from those digits.
     */
    public static final int color_46CB72=0x7f0c0018;
    public static final int color_list_white=0x7f0c0019;
    public static final int commonReminder=0x7f0c001a;
    public static final int dim_foreground_disabled_material_dark=0x7f0c001b;
    public static final int dim_foreground_disabled_material_light=0x7f0c001c;
    public static final int dim_foreground_material_dark=0x7f0c001d;
    public static final int dim_foreground_material_light=0x7f0c001e;
    public static final int faile_red=0x7f0c001f;
    public static final int font_red=0x7f0c0020;
    public static final int gray_bg=0x7f0c0021;
    public static final int hasMsg_BgColor=0x7f0c0022;
    public static final int highlighted_text_material_dark=0x7f0c0023;
    public static final int highlighted_text_material_light=0x7f0c0024;
    public static final int hint_foreground_material_dark=0x7f0c0025;
    public static final int hint_foreground_material_light=0x7f0c0026;
    public static final int holo_blue=0x7f0c0027;
    public static final int isHoliday_BgColor=0x7f0c0028;
    public static final int isHoliday_FontColor=0x7f0c0029;
    public static final int isPresentMonth_FontColor=0x7f0c002a;
    public static final int isToday_BgColor=0x7f0c002b;
    public static final int isToday_FontColor=0x7f0c002c;
    public static final int item_line_color=0x7f0c002d;
    public static final int line=0x7f0c002e;
    public static final int line_gray=0x7f0c002f;
    public static final int line_layout_color=0x7f0c0030;
    public static final int link_text_material_dark=0x7f0c0031;
    public static final int link_text_material_light=0x7f0c0032;
    public static final int material_blue_grey_800=0x7f0c0033;
    public static final int material_blue_grey_900=0x7f0c0034;
    public static final int material_blue_grey_950=0x7f0c0035;
    public static final int material_deep_teal_200=0x7f0c0036;
    public static final int material_deep_teal_500=0x7f0c0037;
    public static final int ob_actionBar_bg=0x7f0c0038;
    public static final int ob_color_Blue_bg=0x7f0c0039;
    public static final int ob_color_black=0x7f0c003a;
    public static final int ob_color_changebg_bg=0x7f0c003b;
    public static final int ob_color_friend_preview_menu_bg=0x7f0c003c;
    public static final int ob_color_friend_sendmsg_function_bg=0x7f0c003d;
    public static final int ob_color_friend_visit_hostory=0x7f0c003e;
    public static final int ob_color_group_font_gray=0x7f0c003f;
    public static final int ob_color_group_teacher_page=0x7f0c0040;
    public static final int ob_color_lesson_bk=0x7f0c0041;
    public static final int ob_color_personal_icon_border=0x7f0c0042;
    public static final int ob_color_personal_info=0x7f0c0043;
    public static final int ob_color_personal_name=0x7f0c0044;
    /**
     * This is a separate identifier from transparent further down (0x0045 against 0x0089). The two
     * never compare equal as ints, whatever colors they resolve to.
     */
    public static final int ob_color_transparent=0x7f0c0045;
    public static final int ob_color_white=0x7f0c0046;
    public static final int ob_color_white_alpha=0x7f0c0047;
    public static final int ob_course_divider_color=0x7f0c0048;
    public static final int ob_course_homewok_top_point_color=0x7f0c0049;
    public static final int ob_course_homework_point_color=0x7f0c004a;
    public static final int ob_course_name_color=0x7f0c004b;
    public static final int ob_course_notice_adjunct_list_bg=0x7f0c004c;
    public static final int ob_course_notice_adjunct_list_divider=0x7f0c004d;
    public static final int ob_course_notice_adjunct_list_press_bg=0x7f0c004e;
    public static final int ob_course_notice_date_color=0x7f0c004f;
    public static final int ob_course_notice_text_color=0x7f0c0050;
    public static final int ob_course_number_color=0x7f0c0051;
    public static final int ob_course_text_blue_color=0x7f0c0052;
    public static final int ob_course_text_color=0x7f0c0053;
    public static final int ob_course_video_item_bottom_color=0x7f0c0054;
    public static final int ob_course_video_item_text_color=0x7f0c0055;
    public static final int ob_dialog_bg=0x7f0c0056;
    public static final int ob_dialog_button_area_bg=0x7f0c0057;
    public static final int ob_dialog_button_color=0x7f0c0058;
    public static final int ob_dialog_divider_bg=0x7f0c0059;
    public static final int ob_group_theme_detail_gray=0x7f0c005a;
    public static final int ob_group_theme_detail_red=0x7f0c005b;
    public static final int ob_group_theme_speak_normal=0x7f0c005c;
    public static final int ob_group_theme_speak_red=0x7f0c005d;
    public static final int ob_menu_split_line=0x7f0c005e;
    public static final int ob_message_title=0x7f0c005f;
    public static final int ob_navigation_default_bg_color=0x7f0c0060;
    public static final int ob_navigation_divider_color=0x7f0c0061;
    public static final int ob_navigation_focus_bg_color=0x7f0c0062;
    public static final int ob_navigation_unfocus_bg_color=0x7f0c0063;
    public static final int ob_navigation_unfocus_text_color=0x7f0c0064;
    public static final int ob_netloding_progress_bg=0x7f0c0065;
    public static final int ob_speak_detail_fun_text_color=0x7f0c0066;
    public static final int ob_toast_area_bg=0x7f0c0067;
    public static final int play_bg_color=0x7f0c0068;
    public static final int price_yellow=0x7f0c0069;
    public static final int primary_dark_material_dark=0x7f0c006a;
    public static final int primary_dark_material_light=0x7f0c006b;
    public static final int primary_material_dark=0x7f0c006c;
    public static final int primary_material_light=0x7f0c006d;
    public static final int primary_text_default_material_dark=0x7f0c006e;
    public static final int primary_text_default_material_light=0x7f0c006f;
    public static final int primary_text_disabled_material_dark=0x7f0c0070;
    public static final int primary_text_disabled_material_light=0x7f0c0071;
    public static final int reply_bg_color=0x7f0c0072;
    public static final int ripple_material_dark=0x7f0c0073;
    public static final int ripple_material_light=0x7f0c0074;
    public static final int score_yellow=0x7f0c0075;
    public static final int scroll_center=0x7f0c0076;
    public static final int scroll_end=0x7f0c0077;
    public static final int scroll_start=0x7f0c0078;
    public static final int secondary_text_default_material_dark=0x7f0c0079;
    public static final int secondary_text_default_material_light=0x7f0c007a;
    public static final int secondary_text_disabled_material_dark=0x7f0c007b;
    public static final int secondary_text_disabled_material_light=0x7f0c007c;
    public static final int si_default_indicator_bg=0x7f0c007d;
    public static final int si_default_text_color=0x7f0c007e;
    public static final int si_default_text_color_selected=0x7f0c007f;
    public static final int specialReminder=0x7f0c0080;
    public static final int success_green=0x7f0c0081;
    public static final int switch_thumb_disabled_material_dark=0x7f0c0082;
    public static final int switch_thumb_disabled_material_light=0x7f0c0083;
    /**
     * This jumps to 0x00c1, and the light variant below takes 0x00c2, the last two of the eleven
     * late-numbered identifiers. The normal_ pair just below picks the main run back up at 0x0084,
     * right after the disabled_ pair at 0x0082 and 0x0083.
     */
    public static final int switch_thumb_material_dark=0x7f0c00c1;
    public static final int switch_thumb_material_light=0x7f0c00c2;
    public static final int switch_thumb_normal_material_dark=0x7f0c0084;
    public static final int switch_thumb_normal_material_light=0x7f0c0085;
    public static final int text_blue=0x7f0c0086;
    public static final int text_select_blue=0x7f0c0087;
    public static final int text_select_gray=0x7f0c0088;
    public static final int transparent=0x7f0c0089;
    public static final int tx_actionebar_bg=0x7f0c008a;
    public static final int tx_btn_press_comm_bg=0x7f0c008b;
    public static final int tx_color_activity_bg=0x7f0c008c;
    public static final int tx_color_bg_orange=0x7f0c008d;
    public static final int tx_color_comm_blue=0x7f0c008e;
    public static final int tx_color_comm_green=0x7f0c008f;
    public static final int tx_color_comm_grey1=0x7f0c0090;
    public static final int tx_color_comm_grey2=0x7f0c0091;
    public static final int tx_color_comm_grey3=0x7f0c0092;
    public static final int tx_color_comm_grey4=0x7f0c0093;
    public static final int tx_color_comm_grey5=0x7f0c0094;
    public static final int tx_color_comm_orange=0x7f0c0095;
    public static final int tx_color_comm_purple=0x7f0c0096;
    public static final int tx_color_comm_red=0x7f0c0097;
    public static final int tx_color_comm_yellow=0x7f0c0098;
    public static final int tx_color_comment_item_bg=0x7f0c0099;
    public static final int tx_color_dark_blue=0x7f0c009a;
    public static final int tx_color_fg_orange=0x7f0c009b;
    public static final int tx_color_font_orange=0x7f0c009c;
    public static final int tx_color_grey_bg=0x7f0c009d;
    public static final int tx_color_grey_dark=0x7f0c009e;
    public static final int tx_color_grey_font=0x7f0c009f;
    public static final int tx_color_grey_light=0x7f0c00a0;
    public static final int tx_color_grey_light2=0x7f0c00a1;
    public static final int tx_color_grey_line=0x7f0c00a2;
    public static final int tx_color_half_black=0x7f0c00a3;
    public static final int tx_color_half_white=0x7f0c00a4;
    public static final int tx_color_pe_green=0x7f0c00a5;
    public static final int tx_color_yellow_light=0x7f0c00a6;
    public static final int tx_list_item_press_color=0x7f0c00a7;
    public static final int tx_menu_font_color=0x7f0c00a8;
    public static final int tx_more_function_text_color=0x7f0c00a9;
    public static final int tx_msg_title_color_green=0x7f0c00aa;
    public static final int tx_msg_title_color_yellow=0x7f0c00ab;
    public static final int tx_setup_bg=0x7f0c00ac;
    public static final int tx_setup_button_bg=0x7f0c00ad;
    public static final int tx_subject_do_btn_font_color=0x7f0c00ae;
    public static final int tx_text_share_contact_normal=0x7f0c00af;
    public static final int tx_text_share_contact_press=0x7f0c00b0;
    public static final int tx_week_job_text_color=0x7f0c00b1;
    public static final int umeng_fb_color_btn_normal=0x7f0c00b2;
    public static final int umeng_fb_color_btn_pressed=0x7f0c00b3;
    public static final int unPresentMonth_FontColor=0x7f0c00b4;
    public static final int underspace=0x7f0c00b5;
    public static final int wheelview_center=0x7f0c00b6;
    /**
     * This closes the main run at 0x00b7. With the eleven late identifiers at 0x00b8 to 0x00c2,
     * the class spans 0x0000 through 0x00c2, which is 195 distinct values for its 195 fields. Any
     * added entry would clash with an existing one unless it takes a value outside that span.
     */
    public static final int wheelview_slid=0x7f0c00b7;
}
