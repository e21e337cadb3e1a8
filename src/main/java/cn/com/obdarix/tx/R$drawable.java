/*
 * Maps each drawable resource name to a constant int resource ID. The class holds only public
 * static final int fields, with no methods and no state. Every value has 0x7f02 in its high 16
 * bits and an entry index in its low 16 bits. The 690 indices run without a gap from 0x000 to
 * 0x2b1, so no two fields share a value. Fields appear in ASCII order of their names, but the
 * numbers come from two separately sorted runs: 670 names take 0x000 through 0x29d, and 20 names
 * scattered among them take 0x29e through 0x2b1. Because these are compile-time constants, Java
 * copies each value into every class that reads it when that class is compiled, so an edited value
 * reaches only the callers that are recompiled.
 */
package cn.com.obdarix.tx;

/**
 * Drawable resources
 */
public final class R$drawable {
	/**
	 * Entry index 0, so this value is the table's base: 0x7f shifted left 24 bits is 2130706432,
	 * and 0x02 shifted left 16 bits adds 131072, giving 2130837504. Every other field equals this
	 * base plus its index. The largest index, 0x2b1 or 689, is far below 0xffff, so no entry
	 * carries into the type byte; adding 0x10000 to the base would give 0x7f030000 and fall
	 * outside this table.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
	public static final int abc_btn_borderless_material=0x7f020001;
	public static final int abc_btn_check_material=0x7f020002;
	/**
	 * The suffixes 000 and 015 are compared as text, so these two get the adjacent IDs 0x7f020003
	 * and 0x7f020004 although the digits differ by 15. The 00001 and 00012 switch pair behaves the
	 * same way at 0x00b and 0x00c, so a number inside a name never predicts a gap between IDs.
	 */
	public static final int abc_btn_check_to_on_mtrl_000=0x7f020003;
	public static final int abc_btn_check_to_on_mtrl_015=0x7f020004;
	public static final int abc_btn_default_mtrl_shape=0x7f020005;
	public static final int abc_btn_radio_material=0x7f020006;
	public static final int abc_btn_radio_to_on_mtrl_000=0x7f020007;
	public static final int abc_btn_radio_to_on_mtrl_015=0x7f020008;
	public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020009;
	public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000a;
	public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000b;
	public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000c;
	public static final int abc_cab_background_internal_bg=0x7f02000d;
	public static final int abc_cab_background_top_material=0x7f02000e;
	public static final int abc_cab_background_top_mtrl_alpha=0x7f02000f;
	/**
	 * Pairs that differ only in a final dark or light number dark first, because 'd' sorts before
	 * 'l', and light is then dark plus one. This gives 0x010 and 0x011 here, 0x01f and 0x020 for
	 * the holo item backgrounds, and 0x028 and 0x029 for the disabled list selectors.
	 */
	public static final int abc_dialog_material_background_dark=0x7f020010;
	public static final int abc_dialog_material_background_light=0x7f020011;
	public static final int abc_edit_text_material=0x7f020012;
	/**
	 * Splitting this ID with (id >>> 16) & 0xff and id & 0xffff gives 0x02 and 0x13. The first
	 * part is 0x02 for all 690 fields, so only the low half tells them apart.
	 */
	public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020013;
	public static final int abc_ic_clear_mtrl_alpha=0x7f020014;
	public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020015;
	public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020016;
	public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020017;
	public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020018;
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020019;
	public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001a;
	public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001b;
	public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001c;
	public static final int abc_ic_search_api_mtrl_alpha=0x7f02001d;
	public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001e;
	public static final int abc_item_background_holo_dark=0x7f02001f;
	public static final int abc_item_background_holo_light=0x7f020020;
	public static final int abc_list_divider_mtrl_alpha=0x7f020021;
	public static final int abc_list_focused_holo=0x7f020022;
	public static final int abc_list_longpressed_holo=0x7f020023;
	public static final int abc_list_pressed_holo_dark=0x7f020024;
	public static final int abc_list_pressed_holo_light=0x7f020025;
	public static final int abc_list_selector_background_transition_holo_dark=0x7f020026;
	public static final int abc_list_selector_background_transition_holo_light=0x7f020027;
	public static final int abc_list_selector_disabled_holo_dark=0x7f020028;
	public static final int abc_list_selector_disabled_holo_light=0x7f020029;
	public static final int abc_list_selector_holo_dark=0x7f02002a;
	public static final int abc_list_selector_holo_light=0x7f02002b;
	public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f02002c;
	public static final int abc_popup_background_mtrl_mult=0x7f02002d;
	public static final int abc_ratingbar_full_material=0x7f02002e;
	public static final int abc_spinner_mtrl_am_alpha=0x7f02002f;
	public static final int abc_spinner_textfield_background_material=0x7f020030;
	public static final int abc_switch_thumb_material=0x7f020031;
	public static final int abc_switch_track_mtrl_alpha=0x7f020032;
	public static final int abc_tab_indicator_material=0x7f020033;
	public static final int abc_tab_indicator_mtrl_alpha=0x7f020034;
	public static final int abc_text_cursor_mtrl_alpha=0x7f020035;
	public static final int abc_textfield_activated_mtrl_alpha=0x7f020036;
	public static final int abc_textfield_default_mtrl_alpha=0x7f020037;
	public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020038;
	public static final int abc_textfield_search_default_mtrl_alpha=0x7f020039;
	/**
	 * Last name with the abc_ prefix, closing a run of 59 IDs from 0x7f020000 to 0x7f02003a. None
	 * of the 20 out-of-order entries starts with abc_, so a range test on these two bounds picks
	 * out exactly this prefix.
	 */
	public static final int abc_textfield_search_material=0x7f02003a;
	public static final int actionbar_homelayout_bg=0x7f02003b;
	public static final int actionbar_menu_shadow=0x7f02003c;
	public static final int actionbar_tab_bg=0x7f02003d;
	public static final int actionbar_tab_bg_selected=0x7f02003e;
	public static final int ad_default_l=0x7f02003f;
	public static final int ad_default_xh=0x7f020040;
	public static final int adress_bg=0x7f020041;
	public static final int agree_selector=0x7f020042;
	/**
	 * A name that is a prefix of another sorts first, so alipay takes 0x043, and alipay_btn_bg and
	 * alipay_logo follow at 0x044 and 0x045. btn comes before logo because 'b' precedes 'l'.
	 */
	public static final int alipay=0x7f020043;
	public static final int alipay_btn_bg=0x7f020044;
	public static final int alipay_logo=0x7f020045;
	public static final int alpha_shape=0x7f020046;
	public static final int arrow_down=0x7f020047;
	public static final int arrow_right_white=0x7f020048;
	public static final int arrow_up_select=0x7f020049;
	public static final int arrows_bottom=0x7f02004a;
	public static final int arrows_status_drawable=0x7f02004b;
	public static final int arrows_top=0x7f02004c;
	public static final int back_alpha=0x7f02004d;
	public static final int back_gray=0x7f02004e;
	public static final int bgd_relatly_line=0x7f02004f;
	public static final int blue_back_icon=0x7f020050;
	public static final int blue_banner=0x7f020051;
	public static final int blue_right_icon=0x7f020052;
	public static final int blue_selector=0x7f020053;
	public static final int btn_blue_shape=0x7f020054;
	public static final int btn_blue_storkeshape=0x7f020055;
	public static final int btn_complete_selector=0x7f020056;
	public static final int btn_eee_shape=0x7f020057;
	public static final int btn_gray3_shape=0x7f020058;
	public static final int btn_gray_shape=0x7f020059;
	public static final int btn_orange_selector=0x7f02005a;
	public static final int btn_orange_shape=0x7f02005b;
	public static final int btn_selector=0x7f02005c;
	public static final int btn_unsubmit_bj=0x7f02005d;
	public static final int btn_unsubmit_normal_shape=0x7f02005e;
	public static final int btn_unsubmit_pressed_shape=0x7f02005f;
	public static final int btn_white_line=0x7f020060;
	public static final int btn_white_storkeshape=0x7f020061;
	public static final int buttonstytle=0x7f020062;
	public static final int camera_detailbackicon=0x7f020063;
	public static final int camera_detailok=0x7f020064;
	public static final int can_download_bg=0x7f020065;
	public static final int cancel=0x7f020066;
	public static final int center=0x7f020067;
	/**
	 * Single-digit suffixes sort in numeric order, so these three entries are contiguous at 0x068
	 * to 0x06a, and champion1 plus k gives champion(k+1) for k from 0 to 2. A tenth entry would
	 * break this, as the y_lv and panda_fly series show.
	 */
	public static final int champion1=0x7f020068;
	public static final int champion2=0x7f020069;
	public static final int champion3=0x7f02006a;
	public static final int chat_receive_bg=0x7f02006b;
	public static final int chat_send_bg=0x7f02006c;
	public static final int chat_sender_bg=0x7f02006d;
	public static final int chatfrom_bg_focused=0x7f02006e;
	public static final int chatfrom_bg_normal=0x7f02006f;
	/**
	 * Normal and pressed variants with the same stem number normal first, since 'n' precedes 'p',
	 * and pressed is normal plus one: 0x070 and 0x071 here. The same offset holds for
	 * btn_unsubmit_normal_shape and btn_unsubmit_pressed_shape at 0x05e and 0x05f.
	 */
	public static final int checkbox_normal=0x7f020070;
	public static final int checkbox_pressed=0x7f020071;
	public static final int checkbox_style=0x7f020072;
	public static final int checkbox_style_select=0x7f020073;
	public static final int choice_lesson=0x7f020074;
	public static final int choice_lesson_selector=0x7f020075;
	public static final int circile_professional=0x7f020076;
	public static final int circle_background=0x7f020077;
	public static final int circle_background_blue=0x7f020078;
	public static final int circle_classmate=0x7f020079;
	public static final int circle_img_right_bottom=0x7f02007a;
	public static final int circle_line_background=0x7f02007b;
	public static final int circle_line_background_small=0x7f02007c;
	public static final int circle_line_drawable=0x7f02007d;
	public static final int circle_line_drawable_blue=0x7f02007e;
	public static final int circle_line_drawable_gray=0x7f02007f;
	public static final int circle_progress_bg=0x7f020080;
	public static final int circle_school=0x7f020081;
	public static final int class_medal_bg=0x7f020082;
	public static final int close_icon=0x7f020083;
	public static final int collect_selector=0x7f020084;
	public static final int collection=0x7f020085;
	public static final int collection_u=0x7f020086;
	public static final int commodity_picture_add=0x7f020087;
	public static final int common_dot_repeat_bg=0x7f020088;
	public static final int complete=0x7f020089;
	public static final int course_item_bg=0x7f02008a;
	public static final int custome_progressbar=0x7f02008b;
	public static final int default_book1=0x7f02008c;
	public static final int default_book2=0x7f02008d;
	public static final int default_ptr_flip=0x7f02008e;
	/**
	 * delete at 0x08f precedes delete_icon at 0x090, which precedes deletegray at 0x091. The
	 * shorter name comes first, and then '_' (0x5f) sorts below 'g' (0x67). Byte-wise ASCII order,
	 * not dictionary order with separators ignored, decides positions within each run.
	 */
	public static final int delete=0x7f02008f;
	public static final int delete_icon=0x7f020090;
	public static final int deletegray=0x7f020091;
	public static final int dialog_button_bg=0x7f020092;
	public static final int dialog_close=0x7f020093;
	public static final int do_homework_icon=0x7f020094;
	public static final int donwloading_manage_icon=0x7f020095;
	public static final int dotted_line_gray=0x7f020096;
	/**
	 * The download names form a block of 13 consecutive IDs from 0x097 to 0x0a3. Because all
	 * fields here are compile-time constants with distinct values, any set of them can serve
	 * together as case labels in one switch statement; a duplicated value would be a compile error
	 * there.
	 */
	public static final int download=0x7f020097;
	public static final int download_btn=0x7f020098;
	public static final int download_del=0x7f020099;
	public static final int download_ing=0x7f02009a;
	public static final int download_message_bg=0x7f02009b;
	public static final int download_retry=0x7f02009c;
	public static final int download_start=0x7f02009d;
	public static final int download_start_icon=0x7f02009e;
	public static final int download_stop_btn=0x7f02009f;
	public static final int download_stop_icon=0x7f0200a0;
	public static final int download_type_ppt=0x7f0200a1;
	public static final int download_wait=0x7f0200a2;
	public static final int download_wps=0x7f0200a3;
	public static final int ended=0x7f0200a4;
	public static final int exam_exercise_explain_left_icon=0x7f0200a5;
	public static final int exam_img=0x7f0200a6;
	public static final int examshape=0x7f0200a7;
	public static final int excel=0x7f0200a8;
	public static final int exercise_lock_icon=0x7f0200a9;
	/**
	 * The two-digit, zero-padded suffixes keep text order equal to numeric order, so face01
	 * through face10 are contiguous at 0x0aa to 0x0b3. face01 plus (n - 1) gives face n for n from
	 * 1 to 10; for example, face05 is 0x0aa + 4 = 0x0ae.
	 */
	public static final int face01=0x7f0200aa;
	public static final int face02=0x7f0200ab;
	public static final int face03=0x7f0200ac;
	public static final int face04=0x7f0200ad;
	public static final int face05=0x7f0200ae;
	public static final int face06=0x7f0200af;
	public static final int face07=0x7f0200b0;
	public static final int face08=0x7f0200b1;
	public static final int face09=0x7f0200b2;
	public static final int face10=0x7f0200b3;
	public static final int failure=0x7f0200b4;
	public static final int femail_champio_hat_pic=0x7f0200b5;
	public static final int femail_order_champio_pic=0x7f0200b6;
	public static final int femail_order_pic=0x7f0200b7;
	public static final int gender_f=0x7f0200b8;
	public static final int gender_m=0x7f0200b9;
	public static final int gradual_change_line_white_0=0x7f0200ba;
	public static final int gradual_change_line_white_180=0x7f0200bb;
	public static final int graybg=0x7f0200bc;
	public static final int grayyellow_selector=0x7f0200bd;
	/**
	 * gui_1 and gui_2 sit at 0x0be and 0x0bf, ahead of the guideline entries, because after the
	 * shared letters gui the character '_' (0x5f) sorts below 'd' (0x64).
	 */
	public static final int gui_1=0x7f0200be;
	public static final int gui_2=0x7f0200bf;
	/**
	 * The four image entries run from 0x0c0 to 0x0c3, so guideline_img_1 plus (n - 1) gives image
	 * n for n from 1 to 4. The two progress entries follow, with f at 0x0c4 before uf at 0x0c5.
	 */
	public static final int guideline_img_1=0x7f0200c0;
	public static final int guideline_img_2=0x7f0200c1;
	public static final int guideline_img_3=0x7f0200c2;
	public static final int guideline_img_4=0x7f0200c3;
	public static final int guideline_progress_img_f=0x7f0200c4;
	public static final int guideline_progress_img_uf=0x7f0200c5;
	public static final int half_white=0x7f0200c6;
	public static final int homework_download=0x7f0200c7;
	public static final int huangguan=0x7f0200c8;
	public static final int ic_img_profile_bg=0x7f0200c9;
	/**
	 * In decimal this ID is 2130837504 + 0xca, that is 2130837504 + 202 = 2130837706, which is
	 * what appears when the value is printed as a plain int.
	 */
	public static final int ic_launcher=0x7f0200ca;
	public static final int icon_add_img=0x7f0200cb;
	public static final int icon_arrow_small=0x7f0200cc;
	public static final int icon_bean=0x7f0200cd;
	public static final int icon_default=0x7f0200ce;
	public static final int icon_del=0x7f0200cf;
	public static final int icon_error_fix=0x7f0200d0;
	public static final int icon_groupdetail_bg=0x7f0200d1;
	public static final int icon_is_join=0x7f0200d2;
	public static final int icon_isbuy=0x7f0200d3;
	public static final int icon_ishot=0x7f0200d4;
	public static final int icon_like=0x7f0200d5;
	public static final int icon_list_point=0x7f0200d6;
	public static final int icon_lock=0x7f0200d7;
	public static final int icon_money=0x7f0200d8;
	public static final int icon_notice_default=0x7f0200d9;
	public static final int icon_notify=0x7f0200da;
	public static final int icon_red_point=0x7f0200db;
	public static final int icon_ship_water=0x7f0200dc;
	public static final int icon_sofa=0x7f0200dd;
	public static final int icon_star=0x7f0200de;
	public static final int icon_support=0x7f0200df;
	public static final int icon_tiku_detai=0x7f0200e0;
	public static final int icon_top=0x7f0200e1;
	public static final int icon_unlock=0x7f0200e2;
	public static final int img_close=0x7f0200e3;
	public static final int img_course_navigation_focus_bg=0x7f0200e4;
	public static final int img_course_navigation_foucsout_bg=0x7f0200e5;
	public static final int img_default=0x7f0200e6;
	public static final int img_dialog_warn_icon=0x7f0200e7;
	public static final int img_group_contact_icon=0x7f0200e8;
	public static final int img_group_navigation_focus_bg=0x7f0200e9;
	public static final int img_group_navigation_focusout_bg=0x7f0200ea;
	public static final int img_homepage_navigation_focus_bg=0x7f0200eb;
	public static final int img_homepage_navigation_focusout_bg=0x7f0200ec;
	public static final int img_learningbar_laucher=0x7f0200ed;
	public static final int img_main_bg=0x7f0200ee;
	public static final int img_more_border_bg=0x7f0200ef;
	public static final int img_more_item_bg_selector=0x7f0200f0;
	public static final int img_more_navigation_focus_bg=0x7f0200f1;
	public static final int img_more_navigation_focusout_bg=0x7f0200f2;
	public static final int img_search_edittext_bg=0x7f0200f3;
	public static final int img_search_icon=0x7f0200f4;
	public static final int img_tx_webchat_share=0x7f0200f5;
	public static final int img_video_bottom_back=0x7f0200f6;
	public static final int img_video_sound_silent=0x7f0200f7;
	public static final int img_video_sound_tag=0x7f0200f8;
	public static final int img_video_tag_back=0x7f0200f9;
	public static final int img_video_tag_pause=0x7f0200fa;
	public static final int img_video_tag_play=0x7f0200fb;
	public static final int img_video_tag_progress=0x7f0200fc;
	public static final int img_video_tag_sound=0x7f0200fd;
	public static final int img_video_top_back=0x7f0200fe;
	public static final int importance_time_background=0x7f0200ff;
	public static final int indicator_arrow=0x7f020100;
	public static final int indicator_bg_bottom=0x7f020101;
	public static final int indicator_bg_top=0x7f020102;
	public static final int integral_task_item_select_button_drawable=0x7f020103;
	/**
	 * The name ends in text_color, yet the value, 0x7f020104, has the same 0x7f02 high half as
	 * every field here; the last word of a name has no effect on its number. tab_text_color at
	 * 0x196 is the same case.
	 */
	public static final int integral_task_item_select_text_color=0x7f020104;
	public static final int isqualified=0x7f020105;
	public static final int left=0x7f020106;
	public static final int lesson_circle=0x7f020107;
	public static final int lesson_circle_count_blue=0x7f020108;
	public static final int lesson_circle_count_white=0x7f020109;
	public static final int lesson_group_icon=0x7f02010a;
	public static final int line_no_see=0x7f02010b;
	public static final int line_status_drawable=0x7f02010c;
	public static final int line_yes_see=0x7f02010d;
	public static final int list_view_scrollbar_vertical=0x7f02010e;
	public static final int loading_progress_image=0x7f02010f;
	public static final int mail_champio_hat_pic=0x7f020110;
	public static final int mail_order_champio_pic=0x7f020111;
	public static final int mail_order_pic=0x7f020112;
	/**
	 * Gray sorts before orange, so each gray icon is one below its orange partner: 0x113 and 0x114
	 * for the main pair, and 0x115 and 0x116 for the message pair.
	 */
	public static final int main_main_icon_gray=0x7f020113;
	public static final int main_main_icon_orange=0x7f020114;
	public static final int main_message_icon_gray=0x7f020115;
	public static final int main_message_icon_orange=0x7f020116;
	public static final int message_download=0x7f020117;
	public static final int mind_selector=0x7f020118;
	public static final int mindselect=0x7f020119;
	public static final int mindunselect=0x7f02011a;
	public static final int msp_demo_title=0x7f02011b;
	public static final int msp_demo_title_bg=0x7f02011c;
	public static final int my_class_icon=0x7f02011d;
	public static final int my_lesson_icon=0x7f02011e;
	public static final int new_lesson_tab_drawable=0x7f02011f;
	public static final int new_lesson_top_img_normal=0x7f020120;
	public static final int next_arrow_right=0x7f020121;
	/**
	 * First of the 20 entries numbered after the main run. Its source neighbours, next_arrow_right
	 * and ob_actionbar_menu_bg, hold the consecutive IDs 0x121 and 0x122, while this entry holds
	 * 0x29e. Code must not assume that position in this file matches ID order.
	 */
	public static final int notification_template_icon_bg=0x7f02029e;
	/**
	 * ASCII puts capitals before lowercase and '_' after capitals. Within the second run, NO_LOGO
	 * ('N', 0x4e) therefore comes before black_bg ('b', 0x62), at 0x29f and 0x2a0. The whole
	 * ob_actionBar group ('B', 0x42) precedes ob_action_tab_press ('_', 0x5f), which sits at
	 * 0x2a2.
	 */
	public static final int ob_actionBar_NO_LOGO=0x7f02029f;
	public static final int ob_actionBar_black_bg=0x7f0202a0;
	public static final int ob_actionBar_white_bg=0x7f0202a1;
	public static final int ob_action_tab_press=0x7f0202a2;
	/**
	 * Resumes the main run at 0x122, one past next_arrow_right. Java treats this name and the
	 * ob_actionBar names as distinct identifiers even though their stems differ only in the case
	 * of one letter. Their IDs are unrelated: 0x29f minus 0x122 is 381.
	 */
	public static final int ob_actionbar_menu_bg=0x7f020122;
	/**
	 * The ob_ prefix is split across both runs: 0x122 and 0x123 in the main run, and 0x29f to
	 * 0x2aa in the second. Matching every ob_ entry by ID therefore needs two ranges.
	 */
	public static final int ob_button_disable_bg=0x7f0202a3;
	public static final int ob_course_notice_adjunct_dialog_transparent=0x7f0202a4;
	public static final int ob_course_notice_adjunct_list_drawable=0x7f0202a5;
	public static final int ob_course_notice_picture_actionbar_bg=0x7f0202a6;
	public static final int ob_more_item_normal_bg=0x7f0202a7;
	public static final int ob_more_item_pressed_bg=0x7f0202a8;
	public static final int ob_speak_detail_fun_bg_normal=0x7f0202a9;
	public static final int ob_speak_detail_fun_bg_press=0x7f0202aa;
	public static final int ob_toast_style=0x7f020123;
	public static final int open_icon=0x7f020124;
	public static final int operate_bg=0x7f020125;
	public static final int other_img=0x7f020126;
	public static final int other_type=0x7f020127;
	public static final int panda_faile=0x7f020128;
	/**
	 * Text order puts panda_fly at 0x129, panda_fly1 at 0x12a, panda_fly10 through panda_fly12 at
	 * 0x12b to 0x12d, and panda_fly2 through panda_fly9 at 0x12e to 0x135. panda_fly9 minus
	 * panda_fly1 is therefore 11, not 8. panda_fly1 plus one lands on panda_fly10, not panda_fly2.
	 */
	public static final int panda_fly=0x7f020129;
	public static final int panda_fly1=0x7f02012a;
	public static final int panda_fly10=0x7f02012b;
	public static final int panda_fly11=0x7f02012c;
	public static final int panda_fly12=0x7f02012d;
	public static final int panda_fly2=0x7f02012e;
	public static final int panda_fly3=0x7f02012f;
	public static final int panda_fly4=0x7f020130;
	public static final int panda_fly5=0x7f020131;
	public static final int panda_fly6=0x7f020132;
	public static final int panda_fly7=0x7f020133;
	public static final int panda_fly8=0x7f020134;
	public static final int panda_fly9=0x7f020135;
	public static final int panda_smail1=0x7f020136;
	public static final int panda_smail2=0x7f020137;
	public static final int panda_success=0x7f020138;
	/**
	 * The single-digit frames stay in order: pandarun, pandarun1 and pandarun2 hold 0x139 to
	 * 0x13b, and pandasmail, pandasmail1 and pandasmail2 hold 0x13c to 0x13e. All panda_ names
	 * come earlier, at 0x128 to 0x138, because '_' (0x5f) sorts below 'r' and 's'.
	 */
	public static final int pandarun=0x7f020139;
	public static final int pandarun1=0x7f02013a;
	public static final int pandarun2=0x7f02013b;
	public static final int pandasmail=0x7f02013c;
	public static final int pandasmail1=0x7f02013d;
	public static final int pandasmail2=0x7f02013e;
	public static final int pay_online_alipay=0x7f02013f;
	public static final int pdf=0x7f020140;
	public static final int player_btn=0x7f020141;
	public static final int point_bg=0x7f020142;
	public static final int point_focured=0x7f020143;
	public static final int point_nomal=0x7f020144;
	public static final int pop_bg=0x7f020145;
	public static final int pop_bgs=0x7f020146;
	public static final int pop_select=0x7f020147;
	public static final int pop_selected=0x7f020148;
	public static final int popcountbg=0x7f020149;
	public static final int popupdrawable=0x7f02014a;
	public static final int ppt=0x7f02014b;
	public static final int ppt_back_finish=0x7f02014c;
	public static final int preview=0x7f02014d;
	public static final int profession_lesson_icon=0x7f02014e;
	public static final int progress=0x7f02014f;
	public static final int progress_bg=0x7f020150;
	public static final int progress_downloading=0x7f020151;
	public static final int progressbar=0x7f020152;
	public static final int progressbardraw=0x7f020153;
	public static final int public_lesson_icon=0x7f020154;
	public static final int put_away_txt=0x7f020155;
	public static final int radius_background=0x7f020156;
	public static final int readypay=0x7f020157;
	public static final int rect_whitebg2=0x7f020158;
	public static final int register_background=0x7f020159;
	public static final int repeat_exam=0x7f02015a;
	public static final int right=0x7f02015b;
	public static final int school=0x7f02015c;
	public static final int scoreyellow_selector=0x7f02015d;
	public static final int search_edittext_background=0x7f02015e;
	public static final int search_history=0x7f02015f;
	public static final int search_hot_tag_background=0x7f020160;
	public static final int search_icon=0x7f020161;
	public static final int select_id_close=0x7f020162;
	public static final int select_id_new=0x7f020163;
	public static final int selected=0x7f020164;
	public static final int selector_storke_blue=0x7f020165;
	public static final int serifs=0x7f020166;
	public static final int shadow_line=0x7f020167;
	/**
	 * shape at 0x168 heads a run of 25 shape_ entries that ends with shape_top at 0x181.
	 * share_gray follows directly at 0x182, since 'p' sorts below 'r'.
	 */
	public static final int shape=0x7f020168;
	public static final int shape_bottom=0x7f020169;
	public static final int shape_bottom_round_rect=0x7f02016a;
	public static final int shape_capture_picture_dialog_back=0x7f02016b;
	public static final int shape_custom=0x7f02016c;
	public static final int shape_dialog_default_bg=0x7f02016d;
	public static final int shape_edittext=0x7f02016e;
	public static final int shape_face_category_driver=0x7f02016f;
	public static final int shape_face_grid_list_bg=0x7f020170;
	public static final int shape_face_list_driver=0x7f020171;
	public static final int shape_friend_home_item_bg=0x7f020172;
	public static final int shape_friend_personal_bg=0x7f020173;
	public static final int shape_rect_no_bottom=0x7f020174;
	public static final int shape_round_blu_btn=0x7f020175;
	public static final int shape_round_btn=0x7f020176;
	public static final int shape_round_btn_green=0x7f020177;
	public static final int shape_round_btn_red=0x7f020178;
	public static final int shape_round_btn_white=0x7f020179;
	public static final int shape_round_grey_btn_normal=0x7f02017a;
	public static final int shape_round_grey_btn_press=0x7f02017b;
	public static final int shape_round_invalid_error=0x7f02017c;
	public static final int shape_round_more=0x7f02017d;
	public static final int shape_round_rect_no_bottom=0x7f02017e;
	public static final int shape_search_edittext_style=0x7f02017f;
	public static final int shape_share=0x7f020180;
	public static final int shape_top=0x7f020181;
	public static final int share_gray=0x7f020182;
	public static final int solid=0x7f020183;
	public static final int solid_yellow=0x7f020184;
	public static final int sound_seekbar_style=0x7f020185;
	public static final int speak_function_selector=0x7f020186;
	public static final int spread_txt=0x7f020187;
	/**
	 * starbg, starbg1 and starbg2 hold 0x188 to 0x18a, so starbg plus k for k from 0 to 2 walks
	 * the three in order. start follows at 0x18b because 'b' sorts below 't'.
	 */
	public static final int starbg=0x7f020188;
	public static final int starbg1=0x7f020189;
	public static final int starbg2=0x7f02018a;
	public static final int start=0x7f02018b;
	public static final int stop=0x7f02018c;
	public static final int storke=0x7f02018d;
	public static final int storke_blue=0x7f02018e;
	public static final int storke_gray=0x7f02018f;
	public static final int storke_gray2=0x7f020190;
	public static final int storke_graywhite=0x7f020191;
	public static final int storke_graywhite2=0x7f020192;
	public static final int storke_white=0x7f020193;
	public static final int storke_yellow=0x7f020194;
	public static final int tab_background=0x7f020195;
	public static final int tab_text_color=0x7f020196;
	public static final int tag_left_blue=0x7f020197;
	public static final int tag_left_selector=0x7f020198;
	public static final int tag_left_white=0x7f020199;
	public static final int tag_right_blue=0x7f02019a;
	public static final int tag_right_selector=0x7f02019b;
	public static final int tag_right_white=0x7f02019c;
	public static final int teacher=0x7f02019d;
	public static final int teacher_lesson_must=0x7f02019e;
	public static final int teacher_lesson_or=0x7f02019f;
	public static final int teacher_main_icon_no=0x7f0201a0;
	public static final int teacher_main_icon_yes=0x7f0201a1;
	public static final int teacher_object_message_item=0x7f0201a2;
	public static final int text_blue_selector=0x7f0201a3;
	public static final int text_getbean=0x7f0201a4;
	public static final int text_gray_selector=0x7f0201a5;
	public static final int text_yellow_selector=0x7f0201a6;
	public static final int to_do_exam=0x7f0201a7;
	public static final int tongxuelogo=0x7f0201a8;
	public static final int top_head_pic=0x7f0201a9;
	public static final int top_number_pic=0x7f0201aa;
	public static final int trash=0x7f0201ab;
	public static final int triangle_right=0x7f0201ac;
	public static final int twolines=0x7f0201ad;
	/**
	 * First tx_ name in the main run, where tx_ IDs span 0x1ae to 0x255. Seven more tx_ names sit
	 * in the second run at 0x2ab to 0x2b1, so a range test on 0x1ae to 0x255 misses
	 * tx_grey_btn_bg_dark and the other six.
	 */
	public static final int tx_accuracy_bg=0x7f0201ae;
	public static final int tx_actionbar_back_bg=0x7f0201af;
	public static final int tx_actionbar_cancel_bg=0x7f0201b0;
	public static final int tx_actionbar_confirm_bg=0x7f0201b1;
	public static final int tx_actionbar_goto_speak_bg=0x7f0201b2;
	public static final int tx_actionbar_more_bg=0x7f0201b3;
	public static final int tx_actionbar_msg_bk=0x7f0201b4;
	public static final int tx_actionbar_myspeak_bg=0x7f0201b5;
	public static final int tx_actionbar_share_bg=0x7f0201b6;
	public static final int tx_actionbar_speak_bg=0x7f0201b7;
	public static final int tx_adv_tkyyb=0x7f0201b8;
	public static final int tx_adv_xwyy=0x7f0201b9;
	public static final int tx_bean_icon=0x7f0201ba;
	public static final int tx_bean_small=0x7f0201bb;
	public static final int tx_btn_blue_style=0x7f0201bc;
	public static final int tx_btn_grey_style=0x7f0201bd;
	/**
	 * A stem sorts before its suffixed forms, so each month button holds three consecutive IDs in
	 * the order plain, normal, press. These are 0x1be to 0x1c0 for last and 0x1c1 to 0x1c3 for
	 * next, which makes every next_month ID the matching last_month ID plus 3.
	 */
	public static final int tx_btn_last_month=0x7f0201be;
	public static final int tx_btn_last_month_normal=0x7f0201bf;
	public static final int tx_btn_last_month_press=0x7f0201c0;
	public static final int tx_btn_next_month=0x7f0201c1;
	public static final int tx_btn_next_month_normal=0x7f0201c2;
	public static final int tx_btn_next_month_press=0x7f0201c3;
	public static final int tx_btn_pe_goto_exam=0x7f0201c4;
	public static final int tx_coin_adv_small=0x7f0201c5;
	public static final int tx_ee_do_hint=0x7f0201c6;
	public static final int tx_ee_option_correct=0x7f0201c7;
	public static final int tx_ee_option_select=0x7f0201c8;
	public static final int tx_ee_option_unselect=0x7f0201c9;
	public static final int tx_ee_option_wrong=0x7f0201ca;
	public static final int tx_elect_comment=0x7f0201cb;
	public static final int tx_elect_comment_bg=0x7f0201cc;
	public static final int tx_elect_country_press=0x7f0201cd;
	public static final int tx_elect_country_unpress=0x7f0201ce;
	public static final int tx_elect_explanation=0x7f0201cf;
	public static final int tx_elect_face_bg_blue=0x7f0201d0;
	public static final int tx_elect_header_func_bg=0x7f0201d1;
	public static final int tx_elect_join=0x7f0201d2;
	public static final int tx_elect_praise_press=0x7f0201d3;
	public static final int tx_elect_praise_unpress=0x7f0201d4;
	public static final int tx_elect_province_press=0x7f0201d5;
	public static final int tx_elect_province_unpress=0x7f0201d6;
	public static final int tx_elect_see_more=0x7f0201d7;
	public static final int tx_elect_user_next=0x7f0201d8;
	public static final int tx_elect_user_next_disable=0x7f0201d9;
	public static final int tx_elect_user_previous=0x7f0201da;
	public static final int tx_elect_user_previous_disable=0x7f0201db;
	public static final int tx_empty_list=0x7f0201dc;
	public static final int tx_eng_b_menu_bg=0x7f0201dd;
	public static final int tx_english2_expand=0x7f0201de;
	public static final int tx_english2_expandable_selector=0x7f0201df;
	public static final int tx_english2_unexpand=0x7f0201e0;
	public static final int tx_exam_bg=0x7f0201e1;
	public static final int tx_exam_delete=0x7f0201e2;
	public static final int tx_go_to_exam_bt=0x7f0201e3;
	/**
	 * Second-run entry at 0x2ab. The names on either side in the source, tx_go_to_exam_bt and
	 * tx_guid_enter_btn, hold the adjacent IDs 0x1e3 and 0x1e4, so this entry and the next two are
	 * numbered after the whole main run.
	 */
	public static final int tx_grey_btn_bg_dark=0x7f0202ab;
	public static final int tx_grey_btn_bg_light=0x7f0202ac;
	public static final int tx_grey_separate_line=0x7f0202ad;
	public static final int tx_guid_enter_btn=0x7f0201e4;
	public static final int tx_has_ee_icon=0x7f0201e5;
	public static final int tx_head_frame_grey=0x7f0201e6;
	public static final int tx_head_frame_white=0x7f0201e7;
	public static final int tx_icon=0x7f0201e8;
	public static final int tx_img_agree=0x7f0201e9;
	public static final int tx_img_agree_on=0x7f0201ea;
	public static final int tx_img_cloze_test=0x7f0201eb;
	public static final int tx_img_communication_english=0x7f0201ec;
	public static final int tx_img_composition=0x7f0201ed;
	public static final int tx_img_exercise_small=0x7f0201ee;
	public static final int tx_img_lesson_add=0x7f0201ef;
	public static final int tx_img_lesson_student_num=0x7f0201f0;
	public static final int tx_img_login_prompt=0x7f0201f1;
	public static final int tx_img_login_reg=0x7f0201f2;
	public static final int tx_img_new=0x7f0201f3;
	public static final int tx_img_new_blue=0x7f0201f4;
	public static final int tx_img_off_normal=0x7f0201f5;
	public static final int tx_img_on_normal=0x7f0201f6;
	public static final int tx_img_pe_goto_exam_disable=0x7f0201f7;
	public static final int tx_img_pe_goto_exam_normal=0x7f0201f8;
	public static final int tx_img_pe_goto_exam_press=0x7f0201f9;
	public static final int tx_img_reading_comprehension=0x7f0201fa;
	public static final int tx_img_share_friend=0x7f0201fb;
	public static final int tx_img_share_qq=0x7f0201fc;
	public static final int tx_img_share_sina=0x7f0201fd;
	public static final int tx_img_share_web=0x7f0201fe;
	public static final int tx_img_share_webchat=0x7f0201ff;
	public static final int tx_img_speak=0x7f020200;
	public static final int tx_item_select=0x7f020201;
	public static final int tx_item_unselect=0x7f020202;
	public static final int tx_lesson_icon_01=0x7f020203;
	public static final int tx_lesson_pe_totle_bg=0x7f020204;
	public static final int tx_lesson_refs_dir=0x7f020205;
	/**
	 * A stem precedes its own extension, and no other name falls between them. So doc_end is doc
	 * plus one (0x206 and 0x207), and video_end is video plus one (0x20b and 0x20c).
	 */
	public static final int tx_lesson_refs_doc=0x7f020206;
	public static final int tx_lesson_refs_doc_end=0x7f020207;
	public static final int tx_lesson_refs_exercise=0x7f020208;
	public static final int tx_lesson_refs_other=0x7f020209;
	public static final int tx_lesson_refs_ppt=0x7f02020a;
	public static final int tx_lesson_refs_video=0x7f02020b;
	public static final int tx_lesson_refs_video_end=0x7f02020c;
	public static final int tx_lesson_refs_word=0x7f02020d;
	public static final int tx_list_item_bg=0x7f02020e;
	public static final int tx_list_item_select_bg=0x7f02020f;
	public static final int tx_login_password=0x7f020210;
	public static final int tx_login_qq_icon=0x7f020211;
	public static final int tx_login_show_pwd_chk_style=0x7f020212;
	public static final int tx_login_username=0x7f020213;
	/**
	 * Second-run pair at 0x2ae and 0x2af, with press one above normal. The tx_menu names around
	 * them in the source, tx_menu_search and tx_menu_share, hold 0x214 and 0x215 in the main run.
	 */
	public static final int tx_menu_bg_normal=0x7f0202ae;
	public static final int tx_menu_bg_press=0x7f0202af;
	public static final int tx_menu_search=0x7f020214;
	public static final int tx_menu_share=0x7f020215;
	public static final int tx_more_clean_ino=0x7f020216;
	public static final int tx_more_icon_activity=0x7f020217;
	public static final int tx_more_icon_bean=0x7f020218;
	public static final int tx_more_icon_download=0x7f020219;
	public static final int tx_more_icon_feedback=0x7f02021a;
	public static final int tx_more_icon_order=0x7f02021b;
	public static final int tx_more_icon_pe=0x7f02021c;
	public static final int tx_more_icon_recommend=0x7f02021d;
	public static final int tx_more_icon_score=0x7f02021e;
	public static final int tx_more_icon_service=0x7f02021f;
	public static final int tx_more_icon_setting=0x7f020220;
	public static final int tx_more_icon_shop=0x7f020221;
	public static final int tx_more_icon_sign_done=0x7f020222;
	public static final int tx_more_icon_sign_normal=0x7f020223;
	public static final int tx_more_icon_study=0x7f020224;
	public static final int tx_more_icon_timetable=0x7f020225;
	public static final int tx_more_item_bg=0x7f020226;
	public static final int tx_more_prg_bar_bg=0x7f020227;
	/**
	 * The seven message icons run from 0x228 to 0x22e in ASCII order of their last word, with
	 * activity first and teach last.
	 */
	public static final int tx_msg_icon_activity=0x7f020228;
	public static final int tx_msg_icon_notice=0x7f020229;
	public static final int tx_msg_icon_pe=0x7f02022a;
	public static final int tx_msg_icon_school=0x7f02022b;
	public static final int tx_msg_icon_score=0x7f02022c;
	public static final int tx_msg_icon_system=0x7f02022d;
	public static final int tx_msg_icon_teach=0x7f02022e;
	public static final int tx_msg_menu_item_selector=0x7f02022f;
	public static final int tx_page_icon=0x7f020230;
	public static final int tx_pe_header_bg=0x7f020231;
	public static final int tx_radio_btn=0x7f020232;
	public static final int tx_rect_bg=0x7f020233;
	public static final int tx_refs_title_icon=0x7f020234;
	public static final int tx_reg_email=0x7f020235;
	public static final int tx_reg_password=0x7f020236;
	public static final int tx_search=0x7f020237;
	public static final int tx_select_has_tk=0x7f020238;
	public static final int tx_setting_about=0x7f020239;
	public static final int tx_setting_chpwd=0x7f02023a;
	public static final int tx_setting_guide=0x7f02023b;
	public static final int tx_setting_person=0x7f02023c;
	public static final int tx_shape_share_contact_btn=0x7f02023d;
	public static final int tx_share_contact_normal=0x7f02023e;
	public static final int tx_share_contact_press=0x7f02023f;
	/**
	 * false sorts before true, so this pair holds 0x240 and 0x241, and the true variant is always
	 * the false one plus one.
	 */
	public static final int tx_show_pwd_false=0x7f020240;
	public static final int tx_show_pwd_true=0x7f020241;
	public static final int tx_sign_result_bg=0x7f020242;
	public static final int tx_sign_result_ok=0x7f020243;
	public static final int tx_subject_db_video=0x7f020244;
	public static final int tx_subject_icon_analysis=0x7f020245;
	public static final int tx_subject_icon_reviewbook=0x7f020246;
	public static final int tx_subject_result_cell_correct=0x7f020247;
	public static final int tx_subject_result_cell_wrong=0x7f020248;
	public static final int tx_tab_bg_select=0x7f020249;
	public static final int tx_text_share_contact_btn=0x7f02024a;
	public static final int tx_translation_rom_chineseto_english=0x7f02024b;
	public static final int tx_two_dimensional_code=0x7f02024c;
	public static final int tx_vocabulary_structure=0x7f02024d;
	/**
	 * The four suffixes sort as disable, normal, press, style, so each web button holds four
	 * consecutive IDs. Every forward entry is its backward partner plus 4; for example,
	 * backward_disable at 0x24e maps to forward_disable at 0x252.
	 */
	public static final int tx_web_btn_backward_disable=0x7f02024e;
	public static final int tx_web_btn_backward_normal=0x7f02024f;
	public static final int tx_web_btn_backward_press=0x7f020250;
	public static final int tx_web_btn_backward_style=0x7f020251;
	public static final int tx_web_btn_forward_disable=0x7f020252;
	public static final int tx_web_btn_forward_normal=0x7f020253;
	public static final int tx_web_btn_forward_press=0x7f020254;
	public static final int tx_web_btn_forward_style=0x7f020255;
	/**
	 * Holds 0x2b0 and, together with its light partner at 0x2b1, closes the second run. 0x7f0202b1
	 * is the highest value here, so an int v is one of these fields exactly when 0x7f020000 <= v
	 * <= 0x7f0202b1.
	 */
	public static final int tx_yellow_btn_bg_dark=0x7f0202b0;
	public static final int tx_yellow_btn_bg_light=0x7f0202b1;
	/**
	 * Numbered 0x256, straight after tx_web_btn_forward_style at 0x255, because the '_' in tx_
	 * (0x5f) sorts below the 't' in txt (0x74). The second-run tx_yellow entries listed just above
	 * do not interrupt that sequence.
	 */
	public static final int txt=0x7f020256;
	public static final int txt_complete=0x7f020257;
	public static final int txt_edit=0x7f020258;
	/**
	 * The umeng_fb_ names form one block of 27 IDs from 0x259 to 0x273. Within each trio, normal
	 * comes first, and selected precedes selector because 'e' (0x65) sorts below 'o' (0x6f). For
	 * example, back_normal, back_selected and back_selector hold 0x25a to 0x25c.
	 */
	public static final int umeng_fb_arrow_right=0x7f020259;
	public static final int umeng_fb_back_normal=0x7f02025a;
	public static final int umeng_fb_back_selected=0x7f02025b;
	public static final int umeng_fb_back_selector=0x7f02025c;
	public static final int umeng_fb_btn_bg_selector=0x7f02025d;
	public static final int umeng_fb_conversation_bg=0x7f02025e;
	public static final int umeng_fb_gradient_green=0x7f02025f;
	public static final int umeng_fb_gradient_orange=0x7f020260;
	public static final int umeng_fb_gray_frame=0x7f020261;
	public static final int umeng_fb_list_item=0x7f020262;
	public static final int umeng_fb_list_item_pressed=0x7f020263;
	public static final int umeng_fb_list_item_selector=0x7f020264;
	public static final int umeng_fb_logo=0x7f020265;
	public static final int umeng_fb_point_new=0x7f020266;
	public static final int umeng_fb_point_normal=0x7f020267;
	public static final int umeng_fb_reply_right_bg=0x7f020268;
	public static final int umeng_fb_see_list_normal=0x7f020269;
	public static final int umeng_fb_see_list_pressed=0x7f02026a;
	public static final int umeng_fb_see_list_selector=0x7f02026b;
	public static final int umeng_fb_submit_selector=0x7f02026c;
	public static final int umeng_fb_tick_normal=0x7f02026d;
	public static final int umeng_fb_tick_selected=0x7f02026e;
	public static final int umeng_fb_tick_selector=0x7f02026f;
	public static final int umeng_fb_top_banner=0x7f020270;
	public static final int umeng_fb_write_normal=0x7f020271;
	public static final int umeng_fb_write_pressed=0x7f020272;
	public static final int umeng_fb_write_selector=0x7f020273;
	public static final int underline=0x7f020274;
	public static final int underline_selector=0x7f020275;
	public static final int unqualified=0x7f020276;
	public static final int user_count_icon=0x7f020277;
	/**
	 * Placed at 0x278, between user_count_icon at 0x277 and video_capture at 0x279, because '_'
	 * sorts below 'i'.
	 */
	public static final int v_medal_1=0x7f020278;
	public static final int video_capture=0x7f020279;
	public static final int vip_pop_exam=0x7f02027a;
	public static final int vip_pop_search=0x7f02027b;
	public static final int vip_share_btn=0x7f02027c;
	public static final int wave_bottom_bg=0x7f02027d;
	public static final int wave_one_bottom=0x7f02027e;
	public static final int wave_one_top=0x7f02027f;
	public static final int wave_top_bg=0x7f020280;
	public static final int welcome=0x7f020281;
	public static final int wheel_bg=0x7f020282;
	public static final int wheel_val=0x7f020283;
	public static final int white_background_shape=0x7f020284;
	public static final int white_point=0x7f020285;
	public static final int white_point_alpha=0x7f020286;
	public static final int whiteshape=0x7f020287;
	public static final int whiteshapecorner=0x7f020288;
	public static final int word=0x7f020289;
	public static final int xsearch_loading=0x7f02028a;
	public static final int xsearch_msg_pull_arrow_down=0x7f02028b;
	public static final int xuebao=0x7f02028c;
	/**
	 * As with panda_fly, text order splits the levels: y_lv1 is 0x28d, y_lv10 to y_lv15 are 0x28e
	 * to 0x293, and y_lv2 to y_lv9 are 0x294 to 0x29b. So y_lv2 equals y_lv1 plus 7, and level n
	 * cannot be reached by adding n - 1.
	 */
	public static final int y_lv1=0x7f02028d;
	public static final int y_lv10=0x7f02028e;
	public static final int y_lv11=0x7f02028f;
	public static final int y_lv12=0x7f020290;
	public static final int y_lv13=0x7f020291;
	public static final int y_lv14=0x7f020292;
	public static final int y_lv15=0x7f020293;
	public static final int y_lv2=0x7f020294;
	public static final int y_lv3=0x7f020295;
	public static final int y_lv4=0x7f020296;
	public static final int y_lv5=0x7f020297;
	public static final int y_lv6=0x7f020298;
	public static final int y_lv7=0x7f020299;
	public static final int y_lv8=0x7f02029a;
	public static final int y_lv9=0x7f02029b;
	/**
	 * yellow_selector at 0x29c precedes yellowshape at 0x29d because '_' (0x5f) sorts below 's'
	 * (0x73).
	 */
	public static final int yellow_selector=0x7f02029c;
	/**
	 * Ends the main run at index 669, its 670th entry. The next ID, 0x29e, belongs to
	 * notification_template_icon_bg far up the list, so adding one to the last sorted name leaves
	 * the alphabetical sequence.
	 */
	public static final int yellowshape=0x7f02029d;
}
